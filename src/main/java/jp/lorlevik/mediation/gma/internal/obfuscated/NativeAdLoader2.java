/*
 * Loads a lorlevik native ad and maps it onto a Google Mobile Ads NativeAdMapper. The constructor
 * parses the "parameter" server value into a group and unit pair. load2 hands that pair to a
 * CoreLoader as a MediaId, and the loader reports its result through loaderCallback to
 * handleResult. A successful result carries a CoreSession, which is wrapped in MappedNativeAd and
 * passed to loadCallback.onSuccess. The mapper copies the session's cached assets into the mapper
 * fields and forwards click, impression, tracking and untracking events to the same session.
 */
package jp.lorlevik.mediation.gma.internal.obfuscated;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.lorlevik.fluctsdk.nativead.core.MediaId;
import jp.lorlevik.fluctsdk.nativead.core.shared.CachedAssets;
import jp.lorlevik.fluctsdk.nativead.core.shared.CoreLoader;
import jp.lorlevik.fluctsdk.nativead.core.shared.CoreSession;
import jp.lorlevik.fluctsdk.nativead.core.shared.InformationIconViewFactory;

import kotlin.NotImplementedError;

/**
 * ネイティブ広告ロード
 */
public class NativeAdLoader2 {

    /**
     * Null when "parameter" is missing or does not split into exactly two ids.
     */
    @Nullable
    public final BannerPlacementParams placement;
    @NonNull
    public final MediationNativeAdConfiguration configuration;
    /**
     * Receives the mapped ad on success; its return value is not kept.
     */
    @NonNull
    public final MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> loadCallback;

    public NativeAdLoader2(
            @NonNull MediationNativeAdConfiguration configuration,
            @NonNull MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        final String parameter = configuration.getServerParameters().getString("parameter");
        this.placement = parameter != null ? LorlevikMediationUtils.parseIdPair(parameter) : null;
    }

    /**
     * Creates a new CoreLoader on each call, using the configuration's context for loading.
     */
    public void load2() {
        if (placement != null) {
            final MediaId mediaId = new MediaId(placement.getGroupId(), placement.getUnitId());
            final CoreLoader loader = new CoreLoader(mediaId, loaderCallback);
            loader.load(configuration.getContext());
        } else {
            throw new NotImplementedError("TODO");
        }
    }

    /**
     * Kept as a field so that every loader created by load2 reports to the same handleResult.
     */
    public final CoreLoader.Callback loaderCallback = new CoreLoader.Callback() {
        @Override
        public void onResult(@NonNull CoreLoader.Result result) {
            handleResult(result);
        }
    };

    /**
     * Handles three cases by runtime type: Failed, Succeeded, and any other result.
     */
    public final void handleResult(@NonNull CoreLoader.Result result) {
        if (result instanceof CoreLoader.Result.Failed) {
            // TODO: handle Failed
            throw new NotImplementedError("TODO");
        } else if (result instanceof CoreLoader.Result.Succeeded) {
            final CoreSession session = ((CoreLoader.Result.Succeeded) result).getSession();
            for (CachedAssets.Media media : session.getAssets().getMedia()) {
                // NOP
            }
            // The mapper is built, and its assets copied, before onSuccess is called, so the
            // mediation side receives a fully filled mapper.
            loadCallback.onSuccess(new MappedNativeAd(configuration.getContext(), session));
        } else {
            // TODO: handle other Results
            throw new NotImplementedError("TODO");
        }
    }

    /**
     * Holds the CoreSession for its whole life. The overrides below call the base mapper first and
     * then the session.
     */
    public static class MappedNativeAd extends NativeAdMapper {
        @NonNull
        public final CoreSession session;
        /**
         * Starts false and is set on the first trackViews, so the session is started at most once
         * per mapper.
         */
        public boolean trackingStarted;

        public MappedNativeAd(@NonNull Context context, @NonNull CoreSession session) {
            this.session = session;

            populateAssets(context, session.getAssets());
        }

        /**
         * Body, call to action and headline are always set, even when null. Advertiser, price,
         * star rating and store are set only when present, and otherwise keep the mapper's
         * defaults.
         */
        public final void populateAssets(@NonNull Context context, @NonNull CachedAssets assets) {
            final String advertiser = assets.getAdvertiser();
            if (advertiser != null) {
                setAdvertiser(advertiser);
            }
            setBody(assets.getBody());
            setCallToAction(assets.getCallToAction());
            setHeadline(assets.getHeadline());

            final CachedAssets.Media.Image icon = assets.getIcon();
            if (icon != null) {
                setIcon(new ImageWrapper(icon));
            }
            final List<NativeAd.Image> images = new ArrayList<>();
            // Each media entry is cast to CachedAssets.Media.Image, so only image media are
            // expected in this list. An empty list still calls setImages with an empty list.
            for (CachedAssets.Media media : assets.getMedia()) {
                images.add(new ImageWrapper(((CachedAssets.Media.Image) media)));
            }
            setImages(images);

            final String price = assets.getPrice();
            if (price != null) {
                setPrice(price);
            }

            final Double starRating = assets.getStarRating();
            if (starRating != null) {
                setStarRating(starRating);
            }

            final String store = assets.getStore();
            if (store != null) {
                setStore(store);
            }

            final InformationIconViewFactory factory = new InformationIconViewFactory();
            // The AdChoices view is built from the same assets by InformationIconViewFactory with
            // the given context.
            setAdChoicesContent(factory.create(context, assets));

            // Declares the ad as image-only and leaves click and impression overriding off, so the
            // base mapper keeps its own handling alongside the session calls below.
            setHasVideoContent(false);
            setOverrideClickHandling(false);
            setOverrideImpressionRecording(false);
        }

        @Override
        public void handleClick(@NonNull View view) {
            super.handleClick(view);
            // The click goes to the session using the clicked view's context, not the context that
            // was used to build the mapper.
            session.handleClick(view.getContext());
        }

        @Override
        public void recordImpression() {
            super.recordImpression();
            // The session's own method decides whether an impression still has to be fired.
            session.fireImpressionIfNeeded();
        }

        @Override
        public void trackViews(
                @NonNull View view,
                @NonNull Map<String, View> clickableAssetViews,
                @NonNull Map<String, View> nonClickableAssetViews) {
            super.trackViews(view, clickableAssetViews, nonClickableAssetViews);
            // Repeated trackViews calls keep updating the base mapper but do not start the session
            // again.
            if (!trackingStarted) {
                trackingStarted = true;
                session.start();
            }
        }

        @Override
        public void untrackView(@NonNull View view) {
            super.untrackView(view);
            // Destroys the session but leaves trackingStarted true, so a later trackViews on this
            // mapper will not call session.start again.
            session.destroy();
        }

        /**
         * Adapts one cached image to NativeAd.Image by passing drawable, scale and URI straight
         * through to it.
         */
        public static class ImageWrapper extends NativeAd.Image {
            @NonNull
            public final CachedAssets.Media.Image image;

            public ImageWrapper(@NonNull CachedAssets.Media.Image image) {
                this.image = image;
            }

            @Nullable
            @Override
            public Drawable getDrawable() {
                return image.getDrawable();
            }

            @Override
            public double getScale() {
                return image.getScale();
            }

            @Nullable
            @Override
            public Uri getUri() {
                return image.getUri();
            }
        }
    }
}
