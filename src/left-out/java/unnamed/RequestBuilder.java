/*
 * Collects settings for an image load and turns them into an ImageLoadRequest, filling anything
 * left unset from defaults, the target view or the Context. A builder starts either empty with
 * shared default values, or as a copy of an existing request. A copy keeps explicitly set options
 * apart from values that were derived. build only reads fields and never assigns to them, so it
 * can be called again after further changes.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.LinkedHashMap;

public final class RequestBuilder {
    public final Context context;
    public Boolean allowHardware;
    public final HeadersHolder headers;
    public final TransformationList transformations;
    /**
     * Source of the bitmap config and the four dispatchers that build copies into the request.
     */
    public RequestDefaults request;
    public LoadTarget target;
    public Object data;
    public Lifecycle2 lifecycle;
    /**
     * Explicit size resolver and scale. The default pair below holds values derived for a copied
     * request.
     */
    public SizeProvider sizeResolver;
    public int scale;
    public SizeProvider defaultSizeResolver;
    public int defaultScale;
    public final LinkedHashMap parameters;
    public int precision;

    /**
     * Explicit options are copied from the source request's ImageOptions. Lifecycle, derived size
     * resolver and scale are reused only when the new Context is the same object. Otherwise they
     * are cleared so build derives them again for this Context.
     */
    public RequestBuilder(ImageLoadRequest request, Context context) {
        this.context = context;
        this.request = request.defaults;
        this.data = request.data;
        this.target = request.target;
        ImageOptions options = request.options;
        this.precision = options.precision;
        this.transformations = TransformationUtils.toList(request.transformations);
        this.parameters = CollectionUtils2.copyToLinkedMap(request.parameters.values);
        this.allowHardware = options.allowHardware;
        this.headers = new HeadersHolder(request.headers);
        this.sizeResolver = options.sizeResolver;
        this.scale = options.scale;
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.defaultSizeResolver = request.sizeResolver;
            this.defaultScale = request.scale;
        } else {
            this.lifecycle = null;
            this.defaultSizeResolver = null;
            this.defaultScale = 0;
        }
    }

    /**
     * Starts from the shared defaults. Null or 0 fields mean unset and are resolved in build.
     */
    public RequestBuilder(Context context) {
        this.context = context;
        this.request = DefaultRequestValues.DEFAULTS;
        this.data = null;
        this.target = null;
        this.precision = 0;
        this.transformations = null;
        this.parameters = null;
        this.allowHardware = null;
        this.headers = null;
        this.sizeResolver = null;
        this.scale = 0;
        this.lifecycle = null;
        this.defaultSizeResolver = null;
        this.defaultScale = 0;
    }

    public final ImageLoadRequest build() {
        Object data = this.data;
        // With no data set, the NONE placeholder stands in, so the request never carries null
        // data.
        if (data == null) {
            data = Genre2.NONE$image_loader_release;
        }
        Object obj = data;
        LoadTarget target = this.target;
        RequestDefaults requestDefaults = this.request;
        Bitmap.Config config = requestDefaults.bitmapConfig;
        int precision = this.precision;
        // 0 means unset and becomes 3.
        if (precision == 0) {
            precision = 3;
        }
        TransformationList entries = this.transformations;
        TransformationSet transformation = entries != null ? TransformationUtils.toSet(entries) : null;
        if (transformation == null) {
            transformation = Defaults.TRANSFORMATIONS;
        }
        LinkedHashMap linkedHashMap = this.parameters;
        RequestParameters parameters = linkedHashMap != null ? new RequestParameters(MapUtils.toReadOnlyMap(linkedHashMap)) : null;
        RequestParameters finalParameters = parameters == null ? RequestParameters.EMPTY : parameters;
        Boolean bool = this.allowHardware;
        // Hardware use defaults to true when not set.
        boolean allowHardware = bool != null ? bool.booleanValue() : true;
        RequestDefaults requestDefaults2 = this.request;
        Dispatcher mainDispatcher = requestDefaults2.mainDispatcher;
        Dispatcher loaderDispatcher = requestDefaults2.loaderDispatcher;
        Dispatcher fetcherDispatcher = requestDefaults2.fetcherDispatcher;
        Dispatcher decoderDispatcher = requestDefaults2.decoderDispatcher;
        Lifecycle2 lifecycleObject = this.lifecycle;
        Context context = this.context;
        // With no lifecycle set, the search starts from the target ImageView's context when there
        // is one, and otherwise from the builder's Context.
        if (lifecycleObject == null) {
            LoadTarget target2 = this.target;
            Context context2 = target2 instanceof ImageViewLoadTarget ? ((ImageViewLoadTarget) target2).view.getContext() : context;
            Lifecycle2 lifecycle2;
            // Unwrap the context until one of them provides a lifecycle
            while (true) {
                if (context2 instanceof LifecycleProvider) {
                    lifecycle2 = ((LifecycleProvider) context2).getLifecycle();
                    break;
                }
                // Each ContextWrapper is unwrapped to its base context. A context that is neither
                // a provider nor a wrapper ends the search with null, and DefaultLifecycle is then
                // used.
                if (context2 instanceof ContextWrapper) {
                    context2 = ((ContextWrapper) context2).getBaseContext();
                    continue;
                }
                lifecycle2 = null;
                break;
            }
            lifecycleObject = lifecycle2 == null ? DefaultLifecycle.INSTANCE : lifecycle2;
        }
        SizeProvider sizeResolver = this.sizeResolver;
        // The resolver is taken from the explicit value first, then the copied default, and is
        // derived only as a last resort. An ImageView target with CENTER or MATRIX scale type gets
        // an OriginalSizeProvider. Any other ImageView gets a resolver tied to that view. A target
        // that is not an ImageView gets one based on the Context.
        if (sizeResolver == null) {
            sizeResolver = this.defaultSizeResolver;
            if (sizeResolver == null) {
                LoadTarget target3 = this.target;
                if (target3 instanceof ImageViewLoadTarget) {
                    ImageView imageViewView = ((ImageViewLoadTarget) target3).view;
                    ImageView.ScaleType scaleType = imageViewView.getScaleType();
                    sizeResolver = scaleType != ImageView.ScaleType.CENTER && scaleType != ImageView.ScaleType.MATRIX ? new ImageViewSizeProvider(imageViewView) : new OriginalSizeProvider();
                } else {
                    sizeResolver = new DisplaySizeProvider(context);
                }
            }
        }
        int scale = this.scale;
        if (scale == 0) {
            scale = this.defaultScale;
            if (scale == 0) {
                // This reads the explicitly set resolver field, not the one derived above. When
                // that field is not an ImageViewSizeProvider, the target's ImageView is used
                // instead.
                SizeProvider sizeResolver2 = this.sizeResolver;
                ImageViewSizeProvider viewSizeResolver = sizeResolver2 instanceof ImageViewSizeProvider ? (ImageViewSizeProvider) sizeResolver2 : null;
                ImageView imageViewView2;
                if (viewSizeResolver != null) {
                    imageViewView2 = viewSizeResolver.view;
                } else {
                    LoadTarget target4 = this.target;
                    ImageViewLoadTarget imageViewTarget = target4 instanceof ImageViewLoadTarget ? (ImageViewLoadTarget) target4 : null;
                    imageViewView2 = imageViewTarget != null ? imageViewTarget.view : null;
                }
                if (imageViewView2 != null) {
                    ImageView.ScaleType scaleType = imageViewView2.getScaleType();
                    // A null scale type gives index -1 and so scale 1. With no view at all, the
                    // scale falls back to 2.
                    int index = scaleType == null ? -1 : ScaleTypeMap.$SwitchMap$android$widget$ImageView$ScaleType[scaleType.ordinal()];
                    // The first four mapped scale types give 2, every other one gives 1
                    scale = index != 1 && index != 2 && index != 3 && index != 4 ? 1 : 2;
                } else {
                    scale = 2;
                }
            }
        }
        HeadersHolder headersHolder = this.headers;
        // Headers become a read-only map of the holder's values, or EMPTY when none were set.
        RequestHeaders headers = headersHolder != null ? new RequestHeaders(MapUtils.toReadOnlyMap(headersHolder.values)) : null;
        if (headers == null) {
            headers = RequestHeaders.EMPTY;
        }
        // Stores the raw builder fields, still null or 0 where unset, so a builder later copied
        // from this request can tell explicit options from derived ones.
        ImageOptions imageOptions = new ImageOptions(this.sizeResolver, this.scale, this.precision, this.allowHardware);
        return new ImageLoadRequest(context, obj, target, config, precision, RequestConstants.DEFAULT, transformation, finalParameters, allowHardware, false, 1, 1, 1, mainDispatcher, loaderDispatcher, fetcherDispatcher, decoderDispatcher, lifecycleObject, sizeResolver, scale, headers, imageOptions, this.request);
    }
}
