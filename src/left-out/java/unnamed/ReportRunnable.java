/*
 * Defers a call that passes key and value to one of two c methods.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public final byte kind;
    public final String key;
    public final String value;

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls c.c; every other kind calls d.c with the same arguments.
        switch (this.kind) {
            case 0:
                com.mbridge.msdk.config.component.common.util.c.c(this.key, this.value);
                return;
            default:
                com.mbridge.msdk.config.component.common.util.d.c(this.key, this.value);
                return;
        }
    }

    public ReportRunnable(byte kind, String key, String value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }
}
