/*
 * Builds a table with one int slot per v01$d constant, filled once when the class loads, so a
 * switch over those constants can branch on small case numbers.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class AdsMobileSwitchMapA {
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

    static {
        // Slots 3, 4, 2, 5 and 6 get codes 1 to 5 in that order, and every other slot keeps 0;
        // slot 2 reads 3 and slot 0 reads 0.
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
