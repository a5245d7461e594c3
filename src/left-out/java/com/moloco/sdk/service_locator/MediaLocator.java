/*
 * Lazily provides the media renderer and media config. Each is built once by a tagged
 * DataAssetType initializer and unwrapped with a cast by its getter.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRenderer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MediaLocator {
    public static final Lazy mediaConfigLazy = LazyKt.lazy(new DataAssetType((byte) 6));
    public static final Lazy mediaRendererLazy = LazyKt.lazy(new DataAssetType((byte) 7));

    /**
     * The first call triggers construction, and later calls return that same instance.
     */
    public static MediaRenderer getMediaRenderer() {
        return (MediaRenderer) mediaRendererLazy.getValue();
    }

    public static MediaConfig getMediaConfig() {
        return (MediaConfig) mediaConfigLazy.getValue();
    }
}
