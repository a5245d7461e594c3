/*
 * Single function object whose variant byte picks one of four behaviours over three captured
 * objects and one long. It can draw a painting at an offset, write per-character bounding boxes of
 * a paragraph into a shared float array, or log a rewarded-ad preload or load-failure event and
 * update the ad status. Each constructor fixes the variant and what the captured slots hold.
 * invoke casts the slots back by variant, so a slot's type depends on the constructor used.
 */
package unnamed;

import android.text.Layout;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.Locale;

public final class RewardAdEventAction implements ContentFunction {

    /**
     * Variant 0 passes it to the draw call, variant 1 uses it as the packed text range to cover,
     * and the other variants subtract it from the event timestamp to get latency.
     */
    public final long capturedLong;

    /**
     * 0 draws, 1 fills character boxes, 2 logs a preload, and any other value takes the
     * load-failure path.
     */
    public final byte variant;

    public final Object capturedFirst;

    public final Object capturedSecond;

    public final Object capturedThird;

    /**
     * Builds the character-box variant: the float array receives the boxes, the flow holder tracks
     * the write index, and the offset holder keeps the running vertical offset.
     */
    public RewardAdEventAction(long j, float[] fArr, FlowHolder flowHolder, OffsetHolder offsetHolder) {
        this.variant = 1;
        this.capturedLong = j;
        this.capturedFirst = fArr;
        this.capturedSecond = flowHolder;
        this.capturedThird = offsetHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.capturedThird;
        Object obj3 = this.capturedSecond;
        Object obj4 = this.capturedFirst;
        long j = this.capturedLong;
        switch (this.variant) {
            case 0:
                Offset offset = (Offset) obj4;
                ResultHolder resultHolder = (ResultHolder) obj3;
                Paint paint = (Paint) obj2;
                DrawScope drawScope = (DrawScope) obj;
                drawScope.prepare();
                float f = offset.x;
                float f2 = offset.y;
                DrawContext drawContext = drawScope.drawContext;
                ((Matrix) drawContext.transform.matrix).translate(f, f2);
                try {
                    Painter.draw$default(drawScope, (Painting) resultHolder.value, j, 0L, 0.0f, paint, 0, 890);
                    return unit;
                } finally {
                    ((Matrix) drawContext.transform.matrix).translate(-f, -f2);
                }
            case 1:
                float[] fArr = (float[]) obj4;
                FlowHolder flowHolder = (FlowHolder) obj3;
                OffsetHolder offsetHolder = (OffsetHolder) obj2;
                LayoutRange layoutRange = (LayoutRange) obj;
                int i = flowHolder.index;
                int i2 = layoutRange.b;
                Paragraph paragraph = layoutRange.a;
                int i3 = layoutRange.c;
                // Clamps this range's bounds to the captured range; for example, bounds 10..30
                // with captured range 15..40 become 15..30.
                if (i2 <= RangeUtils.start(j)) {
                    i2 = RangeUtils.start(j);
                }
                if (i3 >= RangeUtils.end(j)) {
                    i3 = RangeUtils.end(j);
                }
                // Converts the clamped bounds with toOffset and packs them into one long for the
                // checks below.
                long pack = Ranges.pack(layoutRange.toOffset(i2), layoutRange.toOffset(i3));
                TextLayout textLayout = paragraph.layout;
                int start = RangeUtils.start(pack);
                int end = RangeUtils.end(pack);
                Layout layout = textLayout.layout;
                int length = layout.getText().length();
                if (start < 0) {
                    Preconditions.fail("startOffset must be > 0");
                }
                if (start >= length) {
                    Preconditions.fail("startOffset must be less than text length");
                }
                if (end <= start) {
                    Preconditions.fail("endOffset must be greater than startOffset");
                }
                if (end > length) {
                    Preconditions.fail("endOffset must be smaller or equal to text length");
                }
                // Each character needs four floats (left, top, right, bottom), so 3 characters
                // need 12 slots from the write index.
                int i4 = (end - start) * 4;
                if (fArr.length - i < i4) {
                    Preconditions.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                }
                int lineForOffset = textLayout.lineForOffset(start);
                // end - 1 is the last included character, so a range that ends exactly at a line
                // start does not pull in that line.
                int lineForOffset2 = textLayout.lineForOffset(end - 1);
                CharPositions charPositions = new CharPositions(textLayout);
                if (lineForOffset <= lineForOffset2) {
                    while (true) {
                        int lineStart = layout.getLineStart(lineForOffset);
                        int lineEnd = textLayout.lineEnd(lineForOffset);
                        int max = Math.max(start, lineStart);
                        int min = Math.min(end, lineEnd);
                        float lineTop = textLayout.lineTop(lineForOffset);
                        float lineBottom = textLayout.lineBottom(lineForOffset);
                        // Android's Layout returns 1 here for a left-to-right paragraph.
                        boolean z = layout.getParagraphDirection(lineForOffset) == 1;
                        for (int i5 = max; i5 < min; i5++) {
                            boolean isRtlCharAt = layout.isRtlCharAt(i5);
                            float left;
                            float right;
                            // For a right-to-left character, the position at its start offset is
                            // its right edge, so left and right swap. The third argument is true
                            // only when the character's direction matches the paragraph's
                            // direction.
                            if (z && !isRtlCharAt) {
                                left = charPositions.position(false, false, true, i5);
                                right = charPositions.position(true, true, true, i5 + 1);
                            } else if (z && isRtlCharAt) {
                                right = charPositions.position(false, false, false, i5);
                                left = charPositions.position(true, true, false, i5 + 1);
                            } else if (!z && isRtlCharAt) {
                                right = charPositions.position(false, false, true, i5);
                                left = charPositions.position(true, true, true, i5 + 1);
                            } else {
                                left = charPositions.position(false, false, false, i5);
                                right = charPositions.position(true, true, false, i5 + 1);
                            }
                            fArr[i] = left;
                            fArr[i + 1] = lineTop;
                            fArr[i + 2] = right;
                            fArr[i + 3] = lineBottom;
                            i += 4;
                        }
                        if (lineForOffset == lineForOffset2) {
                            break;
                        }
                        lineForOffset++;
                    }
                }
                int i6 = flowHolder.index;
                // Example: a write index of 8 and a range of 3 characters give length2 = 20. The
                // tops at 9, 13 and 17 and the bottoms at 11, 15 and 19 get the running offset.
                int length2 = (RangeUtils.length(pack) * 4) + i6;
                for (int i7 = flowHolder.index; i7 < length2; i7 += 4) {
                    int i8 = i7 + 1;
                    fArr[i8] = fArr[i8] + offsetHolder.value;
                    int i9 = i7 + 3;
                    fArr[i9] = fArr[i9] + offsetHolder.value;
                }
                // Advancing the index and adding this paragraph's height lets the next call append
                // its boxes after these and stack them below this paragraph.
                flowHolder.index = length2;
                offsetHolder.value += paragraph.height;
                return unit;
            case 2:
                RewardedAdPreloadController rewardedAdPreloadController = (RewardedAdPreloadController) obj4;
                ResponseInfo responseInfo = (ResponseInfo) obj3;
                RewardEvent rewardEvent = (RewardEvent) obj2;
                long j2 = rewardEvent.timestamp;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Only a non-stale event seen while isRetrying is false counts as first ready.
                // Setting the flag makes later events report false and leave out latency.
                boolean z2 = !booleanValue && !rewardedAdPreloadController.isRetrying;
                if (z2) {
                    rewardedAdPreloadController.isRetrying = true;
                }
                UserRepository userRepository = rewardedAdPreloadController.settings;
                String resolveAdapterName = RewardedAdPreloadController.resolveAdapterName(responseInfo);
                // Latency is the event timestamp minus the captured start; for example, 1450 -
                // 1000 = 450 ms. It is reported only for the first-ready event.
                Long valueOf = Long.valueOf(j2 - j);
                Long l = z2 ? valueOf : null;
                boolean z3 = rewardEvent.foreground;
                userRepository.getClass();
                // Locale.ROOT keeps the event name's lowercase form the same under every device
                // locale.
                String lowerCase = "REWARDED_AD_PRELOADED".toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                ParamMap paramMap = new ParamMap();
                paramMap.put("ad_source", resolveAdapterName);
                paramMap.put("is_first_ready", UserRepository.toFlagString(z2));
                if (l != null) {
                    paramMap.put("latency_ms", l.longValue());
                }
                paramMap.put("is_foreground", UserRepository.toFlagString(z3));
                paramMap.put("is_stale", UserRepository.toFlagString(booleanValue));
                userRepository.logEvent(BundleFactory.create(paramMap.build()), lowerCase);
                if (!booleanValue) {
                    Long l2 = rewardedAdPreloadController.retryDelayMs;
                    // Keeps the larger of the stored value (0 when unset) and this event's
                    // timestamp, so the stored value never moves backwards.
                    rewardedAdPreloadController.retryDelayMs = Long.valueOf(Math.max(l2 != null ? l2.longValue() : 0L, j2));
                    rewardedAdPreloadController.updateStatus(AdStatus.Unknown);
                }
                return unit;
            default:
                RewardedAdPreloadController rewardedAdPreloadController2 = (RewardedAdPreloadController) obj4;
                KeyValuePair[] pairs = new KeyValuePair[4];
                LoadAdError loadAdError = (LoadAdError) obj3;
                RewardEvent rewardEvent2 = (RewardEvent) obj2;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                UserRepository userRepository2 = rewardedAdPreloadController2.settings;
                String errorCode = loadAdError.getCode().name();
                // Unlike the preload path, this path always logs latency.
                long latency = rewardEvent2.timestamp - j;
                boolean foreground = rewardEvent2.foreground;
                String lowerCase2 = "REWARDED_AD_LOAD_FAILED".toLowerCase(Locale.ROOT);
                pairs[0] = new KeyValuePair("error_code", errorCode);
                pairs[1] = new KeyValuePair("latency_ms", Long.valueOf(latency));
                pairs[2] = new KeyValuePair("is_foreground", UserRepository.toFlagString(foreground));
                pairs[3] = new KeyValuePair("is_stale", UserRepository.toFlagString(booleanValue2));
                userRepository2.logEvent(BundleFactory.create(MapFactory.fromPairs(pairs)), lowerCase2);
                // Stale failures are logged but leave the status unchanged.
                if (!booleanValue2) {
                    rewardedAdPreloadController2.updateStatus(AdStatus.Unavailable);
                }
                return unit;
        }
    }

    /**
     * Builds the drawing variant; the long goes straight to the draw call.
     */
    public RewardAdEventAction(Offset offset, ResultHolder resultHolder, long j, Paint paint) {
        this.variant = 0;
        this.capturedFirst = offset;
        this.capturedSecond = resultHolder;
        this.capturedLong = j;
        this.capturedThird = paint;
    }

    /**
     * Builds the ad-event variants. Per the casts in invoke, the second object is a ResponseInfo
     * for variant 2 and a LoadAdError otherwise.
     */
    public RewardAdEventAction(RewardedAdPreloadController rewardedAdPreloadController, Object obj, RewardEvent rewardEvent, long j, byte variant) {
        this.variant = variant;
        this.capturedFirst = rewardedAdPreloadController;
        this.capturedSecond = obj;
        this.capturedThird = rewardEvent;
        this.capturedLong = j;
    }
}
