/*
 * Holds one SDK handle, set once in the constructor and never changed.
 */
package unnamed;

public final class SdkHandleHolder {
 
  public final ads_mobile_sdk.yg2 sdkHandle;

  public SdkHandleHolder(ads_mobile_sdk.yg2 sdkHandle) {
    this.sdkHandle = sdkHandle;
  }
}
