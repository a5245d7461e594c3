/*
 * Interface for copying a sampler and sampling da4 data by region or by byte.
 */
package unnamed;

public interface Sampler {
    Sampler copy();

    ads_mobile_sdk.da4 sampleRegion(ads_mobile_sdk.da4 data, int targetWidth, int targetHeight);

    byte sampleByte(ads_mobile_sdk.da4 data, int offset);
}
