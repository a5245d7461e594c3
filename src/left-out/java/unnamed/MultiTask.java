/*
 * Bundles many unrelated zero-argument actions into one Function0. The constructor stores a target
 * object and a mode byte, and invoke switches on mode, casts target to the type that mode expects
 * and runs one action on it, usually returning Unit. The larger cases read a list of strings from
 * a JSON config value, reload a loaded banner ad, decode a bitmap from a response body with
 * sampling, scaling, flip and rotation, and measure the window size for a view. Every throwable,
 * checked or not, leaves invoke unchanged through sneakyThrow. A target of the wrong type for its
 * mode fails with ClassCastException at the cast.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.inmobi.media.C0;
import com.inmobi.media.Ee;
import com.inmobi.media.Ej;
import com.ironsource.Ec;

import java.util.ArrayList;

public final class MultiTask implements Function0 {
    public final byte mode;
    public final Object target;

    public MultiTask(Object obj, byte mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            // Only case 19 assigns this, to the first Activity, InputMethodService or Application
            // found in the context chain.
            Context context = null;
            switch (this.mode) {
                case 0:
                    ((EventReceiver) this.target).onEvent(SignalEvent.INSTANCE);
                    return Unit.INSTANCE;
                case 1:
                    {
                        RewardSettings settings = (RewardSettings) this.target;
                        settings.getClass();
                        Object result;
                        try {
                            // The config value is parsed as a JSON object, and the array is looked
                            // up inside it under the same key; a null object or a missing array
                            // falls through to the empty list below.
                            JsonObjectNode root = (JsonObjectNode) new JsonMapper().fromJson(settings.config.getString("amazon_url_prefixes"), new TypeRef<>(JsonObjectNode.class));
                            if (root != null) {
                                JsonArrayNode prefixes = root.getArray("amazon_url_prefixes");
                                if (prefixes != null) {
                                    // CollectionUtils.sizeOrDefault supplies the initial capacity,
                                    // with 10 passed as its default.
                                    int capacity = CollectionUtils.sizeOrDefault(prefixes, 10);
                                    ArrayList list = new ArrayList<>(capacity);
                                    result = list;
                                    ArrayList elements = prefixes.elements;
                                    int size = elements.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object element = elements.get(index);
                                        index++;
                                        // Each element becomes a string through asString, so the
                                        // result keeps the array's order and length.
                                        list.add(((JsonNode) element).asString());
                                    }
                                    return result;
                                }
                            }
                        } catch (Throwable e) {
                            // A missing or malformed config falls back to an empty list
                        }
                        result = EmptyCollections.LIST;
                        return result;
                    }
                case 2:
                    return ((Density) this.target).dpToPx(125.0F);
                case 3:
                    // Cancels the target's coroutine scope with no cause.
                    CoroutineUtils.cancel(((ScopeOwner) this.target).scope, null);
                    return Unit.INSTANCE;
                case 4:
                    {
                        MutableState state = ((ToggleHolder) this.target).toggled;
                        // Flips the stored boolean and writes it back through setValue.
                        state.setValue(!((Boolean) state.getValue()).booleanValue());
                        return Unit.INSTANCE;
                    }
                case 5:
                    ListUtils.dispatch((KeyHolder) this.target);
                    return Unit.INSTANCE;
                case 6:
                    return ((Provider) this.target).get();
                case 7:
                    return Unit.INSTANCE;
                case 8:
                    return ListUtils.toList((Object[]) this.target);
                case 9:
                    ((Holder) this.target).value.getClass();
                    throw new ClassCastException();
                case 10:
                    {
                        // The click callback is optional; a null onClick still returns Unit.
                        Function0 onClick = ((BannerClickHandler) this.target).onClick;
                        if (onClick != null) {
                            onClick.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        BannerHost adSlot = (BannerHost) this.target;
                        // Only a slot that has finished loading and is not destroyed reloads; in
                        // any other state the call does nothing.
                        if (adSlot.loadState.flow.getValue() == LoadState.Loaded && !adSlot.destroyed) {
                            BannerAd bannerAd = adSlot.bannerAd;
                            if (bannerAd != null) {
                                // The callbacks are cleared before the ad is unregistered, so the
                                // discarded ad can no longer call back into this slot.
                                bannerAd.setAdEventCallback(null);
                                bannerAd.setBannerAdRefreshCallback(null);
                                adSlot.adHost.unregisterBannerAd();
                            }
                            adSlot.bannerAd = null;
                            // The state moves to Loading with no ad before requestLoad starts the
                            // new request.
                            adSlot.stateHolder.update(null, LoadState.Loading);
                            adSlot.requestLoad();
                            ConsentLog.INSTANCE.info("BannerAdSlot: reload requested");
                        }
                        return Unit.INSTANCE;
                    }
                case 12:
                    return (Wrapper) this.target;
                case 13:
                    {
                        DecodeRequest request = (DecodeRequest) this.target;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        DecodeOptions decodeOptions = request.options;
                        ResponseSource responseSource = ((ResponseBody) request.body).source();
                        ReadableSourceAdapter sourceAdapter = new ReadableSourceAdapter(responseSource, (byte) 0);
                        PeekingSourceAdapter peekingSource = new PeekingSourceAdapter(sourceAdapter);
                        // The first pass fills only outWidth, outHeight and outMimeType, reading
                        // from a peek of the source. The header parse uses another peek, and the
                        // full decode at the end reads peekingSource itself.
                        options.inJustDecodeBounds = true;
                        PeekingSourceAdapter boundsSource = peekingSource.peek();
                        BitmapFactory.decodeStream(new InputStreamAdapter(boundsSource, (byte) 3), null, options);
                        // Read failures surface on sourceAdapter.exception, so the field is
                        // checked after each pass over the source and rethrown before decoding
                        // goes on.
                        Exception exception = (Exception) sourceAdapter.exception;
                        if (exception != null) {
                            throw exception;
                        }
                        options.inJustDecodeBounds = false;
                        Paint paint = PaintHolder.DEFAULT_PAINT;
                        String outMimeType = options.outMimeType;
                        ((DecoderHost) request.decoder).getClass();
                        ImageInfo imageInfo;
                        // Only JPEG, WebP, HEIC and HEIF have their headers parsed for flip and
                        // rotation; any other or unknown type uses ImageInfo.DEFAULT.
                        if (outMimeType != null && (outMimeType.equals("image/jpeg")
                                || outMimeType.equals("image/webp") || outMimeType.equals("image/heic")
                                || outMimeType.equals("image/heif"))) {
                            boolean enabled = HeaderParser.ENABLED;
                            PeekingSourceAdapter headerSource = peekingSource.peek();
                            InputStreamAdapter headerStream = new InputStreamAdapter(headerSource, (byte) 3);
                            ContentDetector detector = new ContentDetector(headerStream, (byte) 1);
                            HeaderParser parser = new HeaderParser(detector);
                            boolean hasFlip = parser.isFlipped();
                            int degrees = parser.getRotationDegrees();
                            imageInfo = new ImageInfo(degrees, hasFlip, false);
                        } else {
                            imageInfo = ImageInfo.DEFAULT;
                        }
                        int rotation = imageInfo.rotationDegrees;
                        boolean flipped = imageInfo.isFlipped;
                        Exception exception2 = (Exception) sourceAdapter.exception;
                        if (exception2 != null) {
                            throw exception2;
                        }
                        // The decoded bitmap is immutable; the transform step below builds a new
                        // bitmap rather than editing this one.
                        options.inMutable = false;
                        OptionKey colorSpaceKey = DecodeKeys.COLOR_SPACE;
                        ColorSpace colorSpace = (ColorSpace) ListUtils.get(decodeOptions, colorSpaceKey);
                        Context decodeContext = decodeOptions.context;
                        // The preferred color space is set only when the options carry one, while
                        // premultiplication always follows the option.
                        if (colorSpace != null) {
                            options.inPreferredColorSpace = (ColorSpace) ListUtils.get(decodeOptions, colorSpaceKey);
                        }
                        options.inPremultiplied = (Boolean) ListUtils.get(decodeOptions, DecodeKeys.PREMULTIPLIED);
                        Bitmap.Config config = (Bitmap.Config) ListUtils.get(decodeOptions, DecodeKeys.BITMAP_CONFIG);
                        // The transform step creates a new bitmap with the decoded config and
                        // draws into it on a Canvas, so a flipped or rotated image needs a
                        // software config; ARGB_8888 replaces null or HARDWARE.
                        if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        // RGB_565 replaces ARGB_8888 only when the options allow it and the source
                        // is JPEG.
                        if ((Boolean) ListUtils.get(decodeOptions, DecodeKeys.ALLOW_RGB565) && config == Bitmap.Config.ARGB_8888
                                && ObjectUtils.areEqual(options.outMimeType, "image/jpeg")) {
                            config = Bitmap.Config.RGB_565;
                        }
                        Bitmap.Config outConfig = options.outConfig;
                        Bitmap.Config halfFloatConfig = Bitmap.Config.RGBA_F16;
                        // A source whose own config is RGBA_F16 keeps that config unless HARDWARE
                        // was requested, so half-float sources stay half-float.
                        options.inPreferredConfig = outConfig == halfFloatConfig && config != Bitmap.Config.HARDWARE ? halfFloatConfig
                                : config;
                        int outWidth = options.outWidth;
                        int outHeight;
                        // Without positive bounds, sampling and scaling are skipped, and the else
                        // branch decodes at full size.
                        if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                            // Swap to the dimensions after rotation; outWidth then holds the height
                            int srcWidth;
                            if (rotation != 90 && rotation != 270) {
                                srcWidth = outWidth;
                            } else {
                                srcWidth = outHeight;
                            }
                            if (rotation != 90 && rotation != 270) {
                                outWidth = outHeight;
                            }
                            Scale size = decodeOptions.size;
                            ScaleMode scaleMode = decodeOptions.scaleMode;
                            OptionKey scaleKey = SizeKeys.scaleKey;
                            // computeSize returns the target size packed into one long, with the
                            // width in the high 32 bits and the height in the low 32.
                            long dstSize = Scaling.computeSize(srcWidth, outWidth, size, scaleMode, (Scale) ListUtils.get(decodeOptions, scaleKey));
                            int dstWidth = (int) (dstSize >> 32);
                            int dstHeight = (int) (dstSize & 0xffffffffL);
                            // Sample factors are powers of two, rounded down. For example, a
                            // 4000x3000 source and a 1000x1000 target give 4 for width and 2 for
                            // height, so ordinal 0 picks 2 and ordinal 1 picks 4.
                            int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                            int heightSample = Integer.highestOneBit(outWidth / dstHeight);
                            // Ordinals 0 and 1 are the only handled scale modes; any other reports
                            // through ErrorReporter and returns null.
                            int ordinal = scaleMode.ordinal();
                            int sampleSize;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    ErrorReporter.report();
                                    return null;
                                }
                                sampleSize = Math.max(widthSample, heightSample);
                            } else {
                                sampleSize = Math.min(widthSample, heightSample);
                            }
                            // A target larger than the source gives a quotient of 0, and
                            // highestOneBit(0) is 0, so this clamps the sample to 1.
                            if (sampleSize < 1) {
                                sampleSize = 1;
                            }
                            options.inSampleSize = sampleSize;
                            double sample = sampleSize;
                            double sampledWidth = srcWidth / sample;
                            double sampledHeight = outWidth / sample;
                            Scale scale = (Scale) ListUtils.get(decodeOptions, scaleKey);
                            // Continuing the example with sample 2, the sampled size is 2000x1500
                            // and the ratios are 0.5 and about 0.667. Ordinal 0 takes the larger
                            // ratio and ordinal 1 the smaller, the reverse of their sample choice
                            // above.
                            double widthRatio = dstWidth / sampledWidth;
                            double heightRatio = dstHeight / sampledHeight;
                            int ordinal1 = scaleMode.ordinal();
                            double multiplier;
                            if (ordinal1 != 0) {
                                if (ordinal1 != 1) {
                                    ErrorReporter.report();
                                    return null;
                                }
                                multiplier = Math.min(widthRatio, heightRatio);
                            } else {
                                multiplier = Math.max(widthRatio, heightRatio);
                            }
                            // Pixel limits in the scale options cap the multiplier, so neither
                            // sampled side scales past that many pixels.
                            Dimension dimension = scale.width;
                            if (dimension instanceof PixelDimension) {
                                double limit = ((PixelDimension) dimension).value / sampledWidth;
                                if (multiplier > limit) {
                                    multiplier = limit;
                                }
                            }
                            Dimension dimension2 = scale.height;
                            if (dimension2 instanceof PixelDimension) {
                                double limit = ((PixelDimension) dimension2).value / sampledHeight;
                                if (multiplier > limit) {
                                    multiplier = limit;
                                }
                            }
                            // With INEXACT precision, the image is never scaled up beyond its
                            // sampled size.
                            if (decodeOptions.precision == PrecisionMode.INEXACT && multiplier > 1.0) {
                                multiplier = 1.0;
                            }
                            boolean unscaled;
                            if (multiplier == 1.0) {
                                unscaled = true;
                            } else {
                                unscaled = false;
                            }
                            // inScaled is true only when the multiplier is not exactly 1.0.
                            options.inScaled = !unscaled;
                            // BitmapFactory scales by inTargetDensity over inDensity, and pinning
                            // one side at Integer.MAX_VALUE keeps the ratio precise. For example,
                            // a multiplier of 0.5 gives an inTargetDensity of about 1073741824
                            // against MAX_VALUE.
                            if (!unscaled) {
                                if (multiplier > 1.0) {
                                    options.inDensity = CommonUtil.roundToInt(2.147483647E09 / multiplier);
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = CommonUtil.roundToInt(2.147483647E09 * multiplier);
                                }
                            }
                        } else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                        Bitmap decodeStream;
                        try {
                            // The full decode reads peekingSource itself. On failure, the catch
                            // closes it with the thrown error attached before rethrowing; on
                            // success, it is closed right after.
                            decodeStream = BitmapFactory.decodeStream(new InputStreamAdapter(peekingSource, (byte) 3), null, options);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseUtils.closeFinally(peekingSource, e);
                            }
                        }
                        peekingSource.close();
                        Exception exception3 = (Exception) sourceAdapter.exception;
                        if (exception3 != null) {
                            throw exception3;
                        }
                        if (decodeStream != null) {
                            // Setting the bitmap density to the display's densityDpi makes the
                            // BitmapDrawable draw at the decoded pixel size instead of rescaling
                            // it.
                            decodeStream.setDensity(decodeContext.getResources().getDisplayMetrics().densityDpi);
                            if (flipped || rotation > 0) {
                                Matrix matrix = new Matrix();
                                float width = decodeStream.getWidth() / 2.0f;
                                float height = decodeStream.getHeight() / 2.0f;
                                if (flipped) {
                                    // Flip and rotation both pivot on the bitmap centre, with the
                                    // flip applied first.
                                    matrix.postScale(-1.0f, 1.0f, width, height);
                                }
                                if (rotation > 0) {
                                    matrix.postRotate(rotation, width, height);
                                }
                                float bitmapWidth = decodeStream.getWidth();
                                float bitmapHeight = decodeStream.getHeight();
                                RectF rectF = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
                                // mapRect gives the transformed bounds, and translating by their
                                // top-left moves the result back to the origin. For example, a
                                // quarter turn of a 400x200 bitmap about its centre spans x from
                                // 100 to 300 and y from -100 to 300, so it shifts by -100 and
                                // +100.
                                matrix.mapRect(rectF);
                                float left = rectF.left;
                                if (left != 0.0f || rectF.top != 0.0f) {
                                    matrix.postTranslate(-left, -rectF.top);
                                }
                                Bitmap createBitmap;
                                // A quarter turn swaps the width and height of the new bitmap, and
                                // a null config falls back to ARGB_8888.
                                if (rotation != 90 && rotation != 270) {
                                    int width3 = decodeStream.getWidth();
                                    int height3 = decodeStream.getHeight();
                                    Bitmap.Config config3 = decodeStream.getConfig();
                                    createBitmap = Bitmap.createBitmap(width3, height3,
                                            config3 == null ? Bitmap.Config.ARGB_8888 : config3);
                                } else {
                                    int height2 = decodeStream.getHeight();
                                    int width2 = decodeStream.getWidth();
                                    Bitmap.Config config2 = decodeStream.getConfig();
                                    createBitmap = Bitmap.createBitmap(height2, width2,
                                            config2 == null ? Bitmap.Config.ARGB_8888 : config2);
                                }
                                new Canvas(createBitmap).drawBitmap(decodeStream, matrix, PaintHolder.DEFAULT_PAINT);
                                // The source bitmap is recycled once drawn, so only the
                                // transformed copy is kept.
                                decodeStream.recycle();
                                decodeStream = createBitmap;
                            }
                            // The drawable uses the decode context's resources, and
                            // MediaTypeParser.wrap turns it into the returned image.
                            Resources resources = decodeContext.getResources();
                            ImageHandle image = MediaTypeParser.wrap(new BitmapDrawable(resources, decodeStream));
                            // The result is flagged when the image was subsampled or
                            // density-scaled.
                            boolean sampled = options.inSampleSize > 1 || options.inScaled;
                            return new DecodeResult(image, sampled);
                        }
                        // A null bitmap with no recorded read error is reported as fatal; invoke
                        // returns null if fatal returns.
                        FatalLog.fatal("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        return null;
                    }
                case 14:
                    return (CachedResult) this.target;
                case 15:
                    return C0.b((C0) this.target);
                case 16:
                    {
                        Function0 onDismiss = ((OverscrollMenuListener) this.target).onDismiss;
                        if (onDismiss != null) {
                            onDismiss.invoke();
                        }
                        // Unlike the other callback cases, this one returns Boolean.TRUE, after
                        // calling onDismiss if one is set.
                        return Boolean.TRUE;
                    }
                case 17:
                    {
                        // Disposes the pending job, if there is one, passing a null cause.
                        Disposable job = (Disposable) ((SettingsUtil2) this.target).job;
                        if (job != null) {
                            job.dispose(null);
                        }
                        return Unit.INSTANCE;
                    }
                case 18:
                    return ArrayUtils.toArrayList((KeyValuePair) this.target);
                case 19:
                    {
                        ViewSizeSource sizeSource = (ViewSizeSource) this.target;
                        boolean unspecified = PackedSizes.equal(0L, 0L);
                        View view = sizeSource.view;
                        if (unspecified) {
                            Context viewContext = view.getContext();
                            ContextWrapper wrapper;
                            // Walk the wrapper chain to the hosting Activity, InputMethodService or Application
                            for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                                if (current instanceof Activity || current instanceof InputMethodService
                                        || current instanceof Application) {
                                    context = current;
                                    break;
                                }
                                wrapper = (ContextWrapper) current;
                                if (wrapper.getBaseContext() == null) {
                                    break;
                                }
                            }
                            if (context != null) {
                                WindowMetricsProvider.INSTANCE.getClass();
                                WindowDensityDefaults defaults = WindowDensityDefaults.INSTANCE;
                                DensityScope scope = WindowDensityDefaults.DEFAULT_SCOPE;
                                scope.getClass();
                                // API 34 and later use WindowMetricsApi34 and older releases use
                                // LegacyWindowMetrics, both computing from the context found
                                // above.
                                WindowMetricsInfo metrics = (Build.VERSION.SDK_INT >= 34 ? WindowMetricsApi34.INSTANCE : LegacyWindowMetrics.INSTANCE).compute(context, scope.value);
                                // Packs the bounds width into the high 32 bits and the height into
                                // the low 32, masking the height so a negative int cannot spill
                                // into the width.
                                long bounds = (long) metrics.bounds().width() << 32 | 0xffffffffL & metrics.bounds().height();
                                long pxSize = MapUtils.densityOf(context).toSize(ListUtils.toIntSize(bounds));
                                return new Size(bounds, pxSize);
                            }
                            // Without an Activity, InputMethodService or Application, the size
                            // comes from the configuration's screen dp values converted to pixels.
                            Configuration configuration = viewContext.getResources().getConfiguration();
                            Density density = MapUtils.densityOf(viewContext);
                            long dpSize = DpSize.of(configuration.screenWidthDp, configuration.screenHeightDp);
                            long pxSize = density.toPx(dpSize);
                            // Each half of pxSize holds float bits; they are read as floats,
                            // truncated to ints and repacked, so 1080.7 px becomes 1080.
                            long intSize = (long) (int) Float.intBitsToFloat((int) (pxSize >> 32)) << 32
                                    | 0xffffffffL & (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL));
                            return new Size(intSize, dpSize);
                        }
                        // When the check above fails, the result is a zero size in both forms.
                        long emptySize = MapUtils.densityOf(view.getContext()).toSize(ListUtils.toIntSize(0L));
                        return new Size(0L, emptySize);
                    }
                case 20:
                    return ((ContextHolder) this.target).open(":memory:");
                case 21:
                    return ((ScreenState) this.target).snapshot();
                case 22:
                    {
                        Sizes sizes = (Sizes) this.target;
                        return new AnimatedSize(sizes, 0.0f);
                    }
                case 23:
                    return ((Supplier) this.target).get();
                case 24:
                    ((Resource) this.target).close();
                    return Unit.INSTANCE;
                case 25:
                    {
                        Wrapper2 wrapper2 = (Wrapper2) this.target;
                        return new Delegate(wrapper2, (byte) 1);
                    }
                case 26:
                    return Ec.c((Ec) this.target);
                case 27:
                    return Ee.a((Ee) this.target);
                case 28:
                    return Ej.m((String) this.target);
                default:
                    {
                        XRequest xRequest = (XRequest) this.target;
                        // With no listener the result is Flags.NONE. Otherwise, SDK 31 and later
                        // resolve from the source, and older releases get Flags.FALLBACK.
                        if (xRequest.listener != null) {
                            return Build.VERSION.SDK_INT >= 31 ? PlatformHelper.resolve(xRequest.source) : Flags.FALLBACK;
                        }
                        return Flags.NONE;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions rethrown in case 13 also reach the caller through here,
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke()
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no runtime effect and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
