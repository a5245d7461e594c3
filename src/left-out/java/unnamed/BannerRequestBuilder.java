/*
 * Builder contract for a banner ad request: set a BannerAdRequest or a BannerRequest, each setter
 * returning the builder for chaining, then build a BuiltBanner.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerRequest;

public interface BannerRequestBuilder extends BaseBuilder {
    BuiltBanner build();

    BannerRequestBuilder withAdRequest(BannerAdRequest bannerAdRequest);

    BannerRequestBuilder withRequest(BannerRequest bannerRequest);
}
