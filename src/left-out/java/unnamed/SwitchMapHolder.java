/*
 * Lookup table from ordinals of v01$d to case labels 1 through 5; ordinals not set here stay 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

/** Maps enum ordinals of {@code v01$d} to switch case labels. */
public abstract class SwitchMapHolder {
  public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

  static {
    // Each write is guarded, so a missing constant leaves its slot at 0 instead of failing class
    // initialization.
    try {
      $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
    } catch (NoSuchFieldError e) {
    }
  }
}
