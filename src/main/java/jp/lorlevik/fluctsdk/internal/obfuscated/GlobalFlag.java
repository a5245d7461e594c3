/*
 * Process-wide switch, created lazily on the first getInstance call and shared afterwards; enabled
 * starts true until setEnabled changes it.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

public class GlobalFlag {

    private static GlobalFlag instance;

    private boolean enabled = true;

    public static GlobalFlag getInstance() {
        if (instance == null) {
            instance = new GlobalFlag();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
