/*
 * A mutable holder that groups per-ad values: two nullable integer codes, a view state, media
 * info, an asset loader, view settings and click info. Every field starts null and is set on its
 * own through its setter; no method checks values or requires an order of calls. The class offers
 * setters but no getters for primaryCode and clickInfo.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.Nullable;

public final class NativeAdFields {
    /**
     * Boxed Integer lets null mean "not set", which a plain int could not tell apart from 0.
     */
    private Integer primaryCode;
    private Integer secondaryCode;
    private AdViewState viewState;
    private MediaInfo mediaInfo;
    private AssetLoader assetLoader;
    private ViewSettings viewSettings;
    private ClickInfo clickInfo;

    /**
     * Returns null until setAssetLoader has been called, so callers must handle the unset case.
     */
    @Nullable
    public AssetLoader getAssetLoader() {
        return this.assetLoader;
    }

    public void setAssetLoader(@Nullable final AssetLoader assetLoader) {
        this.assetLoader = assetLoader;
    }

    @Nullable
    public MediaInfo getMediaInfo() {
        return this.mediaInfo;
    }

    public void setMediaInfo(@Nullable final MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Nullable
    public Integer getSecondaryCode() {
        return this.secondaryCode;
    }

    @Nullable
    public ViewSettings getViewSettings() {
        return this.viewSettings;
    }

    public void setViewSettings(@Nullable final ViewSettings viewSettings) {
        this.viewSettings = viewSettings;
    }

    @Nullable
    public AdViewState getViewState() {
        return this.viewState;
    }

    public void setViewState(@Nullable final AdViewState viewState) {
        this.viewState = viewState;
    }

    public void setClickInfo(@Nullable final ClickInfo clickInfo) {
        this.clickInfo = clickInfo;
    }

    public void setPrimaryCode(@Nullable final Integer primaryCode) {
        this.primaryCode = primaryCode;
    }

    public void setSecondaryCode(@Nullable final Integer secondaryCode) {
        this.secondaryCode = secondaryCode;
    }
}
