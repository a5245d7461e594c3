/*
 * Mutable click data: an optional click URL, a landing URL that defaults to the empty string, and
 * a tracking URL list that starts as a new empty list. Setters store references as given, so
 * getTrackingUrls returns the very list that was set, and changes to it by either side are shared.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ClickInfo {
    @Nullable
    private String clickUrl;
    @NonNull
    private String landingUrl = "";
    @NonNull
    private List<String> trackingUrls = new ArrayList<>();

    @Nullable
    public String getClickUrl() {
        return this.clickUrl;
    }

    @NonNull
    public List<String> getTrackingUrls() {
        return this.trackingUrls;
    }

    public void setLandingUrl(@NonNull final String landingUrl) {
        this.landingUrl = landingUrl;
    }

    @NonNull
    public String getLandingUrl() {
        return this.landingUrl;
    }

    public void setTrackingUrls(@NonNull final List<String> trackingUrls) {
        this.trackingUrls = trackingUrls;
    }

    public void setClickUrl(@Nullable final String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
