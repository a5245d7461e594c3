/*
 * Turns a converted ad response into a CachedAssets bundle and downloads every image asset up
 * front through the supplied ImageLoader. Image assets are fetched one by one in response order.
 * The first image that is not HTTP 200, or does not decode, makes the whole result null, so a
 * caller gets either all images or nothing. Non-image assets are skipped. Event trackers and the
 * click link are copied field by field, and the text fields pass through unchanged.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.nativead.core.shared.CachedAssets;

public class CachedAssetsFactory {

    @NonNull
    private final ImageLoader imageLoader;

    public CachedAssetsFactory(@NonNull ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Nullable
    public CachedAssets create(@NonNull AdResponse2 response, @NonNull Resources resources) throws IOException {
        List<CachedAssets.Media> mediaList = new ArrayList<>();
        for (AdResponse2.AssetItem assetItem : response.getAssets()) {
            if (!(assetItem instanceof AdResponse2.AssetItem.ImageAsset)) {
                continue;
            }
            AdResponse2.AssetItem.ImageAsset asset = (AdResponse2.AssetItem.ImageAsset) assetItem;
            ImageLoader.ImageResult result = imageLoader.load(new URL(asset.getUrl()));
            // Only an exact 200 is accepted: a 204 or a 304 also abandons the whole bundle, even
            // if some bytes arrived.
            if (result.getStatusCode() != 200) {
                return null;
            }
            @Nullable Bitmap bitmap = result.getBitmap();
            // The loader leaves the bitmap null when the Content-Type is not an image, when there
            // is no stream, or when decoding fails, so this one check covers all three.
            if (bitmap == null) {
                return null;
            }
            // Binding the drawable to the given Resources lets its density follow the device. The
            // URL is parsed again from the same string used for the download, and the last
            // argument is always 1.0 here.
            CachedAssets.Media.Image image = new CachedAssets.Media.Image(
                    new BitmapDrawable(resources, bitmap),
                    Uri.parse(asset.getUrl()),
                    1.0);
            mediaList.add(image);
        }

        List<CachedAssets.EventTracker> eventTrackers = new ArrayList<>();
        // Trackers keep the response order and are copied one to one; an empty tracker list gives
        // an empty list, not null.
        for (AdResponse2.TrackerItem trackerItem : response.getEventTrackers()) {
            CachedAssets.EventTracker eventTracker = new CachedAssets.EventTracker(trackerItem.getEvent(), trackerItem.getMethod(), trackerItem.getUrl());
            eventTrackers.add(eventTracker);
        }
        AdResponse2.ClickItem clickItem = response.getLink();
        CachedAssets.ClickLink clickLink = new CachedAssets.ClickLink(clickItem.getLandingUrl(), clickItem.getTrackingUrls(), clickItem.getClickUrl());
        return new CachedAssets(
                response.getTitle(),
                response.getDescription(),
                response.getSponsored(),
                mediaList,
                eventTrackers,
                clickLink,
                response.getCtaText(),
                response.getDisplayUrl()
        );
    }
}
