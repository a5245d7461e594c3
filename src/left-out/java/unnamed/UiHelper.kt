/*
 * Gathers static helpers with no shared flow between them. They cover attribute writing, null
 * checks, pointer consumption, view sizing, shadow interpolation, split-ratio checking, line
 * spacing and request-state copying. The mutable fields are global settings on this object and
 * none of the helpers here reads them. Each helper works only on its arguments.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView

object UiHelper {
    @JvmField var maxItems = 50
    @JvmField var pageSize = 10
    @JvmField var retryLimit = 10
    @JvmField var batchLimit = 10
    @JvmField var sharedConfig: SharedConfig? = null
    @JvmField var initialized = false
    @JvmField var version = 1
    @JvmField var bufferSize = 8192
    @JvmField var debugEnabled = false
    @JvmField var enabled = true

    @JvmStatic
    fun setNumberField(builder: AttributeBuilder, value: ads_mobile_sdk.z21, field: ads_mobile_sdk.fp3) {
        // The number is stored as its decimal string under the key derived from `field.a`.
        val text = value.number.toString()
        builder.put(FieldNames.keyOf(field.a), text)
    }

    @JvmStatic
    fun checkSet(instance: Any?, c: Class<*>) {
        // The error names the missing class by its canonical name, so the failure points at what
        // was not supplied.
        if (instance == null) throw IllegalStateException("${c.canonicalName} must be set")
    }

    @JvmStatic
    fun checkNotNullReturn(instance: Any?) {
        if (instance != null) {
            return
        }
        throw NullPointerException("Cannot return null from a non- @Provides method")
    }

    /** Consumes every change of each pointer event until no pointer is pressed any more. */
    @JvmStatic
    suspend fun awaitAndDispatch(scheduler: PointerEventScope) {
        var event = scheduler.awaitEvent(PointerPass.Main)
        while (true) {
            val changes = event.changes
            for (i in 0 until changes.size) {
                // Every change is consumed before the pressed check, so the final release event is
                // consumed as well.
                changes[i].consume()
            }
            var stillPressed = false
            for (i in 0 until changes.size) {
                if (changes[i].pressed) {
                    stillPressed = true
                    break
                }
            }
            // The gesture ends on the first event in which no pointer is pressed.
            if (!stillPressed) return
            event = scheduler.awaitEvent(PointerPass.Main)
        }
    }

    @JvmStatic
    fun resolveSize(s: Int, sp: Int, pd: Int): SizeDimension? {
        return when {
            s == ViewGroup.LayoutParams.WRAP_CONTENT -> Sizes.UNDEFINED
            (s - pd) > 0 -> PixelSize(s - pd)
            (sp - pd) > 0 -> PixelSize(sp - pd)
            else -> null
        }
    }

    @JvmStatic
    fun measureViewSize(view: ViewSizeResolver): ViewSize? {
        // A missing `layoutParams` counts as `MATCH_PARENT`, so sizing falls back to the view's
        // measured width.
        val widthParam = view.target.run { layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT }
        val paddingHorizontal = view.target.run { paddingLeft + paddingRight }
        // If either dimension cannot be resolved, the method returns null, for example when the
        // view has not been laid out yet and its width is 0.
        val wi = resolveSize(
            widthParam, view.target.width, paddingHorizontal
        ) ?: return null

        val heightParam = view.target.run { layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT }
        val paddingVertical = view.target.run { paddingTop + paddingBottom }
        val he = resolveSize(
            heightParam, view.target.height, paddingVertical
        ) ?: return null

        return ViewSize(wi, he)
    }

    @JvmStatic
    fun throwMissingState(key: String) {
        throw IllegalArgumentException(
            "No valid saved state was found for the key '$key'. " +
                    "It may be missing, null, or not of the expected type. " +
                    "This can occur if the value was saved with a different type or if " +
                    "the saved state was modified unexpectedly."
        )
    }

    @JvmStatic
    fun lerpMetrics(s: ShadowSpec, e: ShadowSpec, f: Float): ShadowSpec {
        val color = ColorMath.lerp(f, s.color, e.color)
        val offset = OffsetMath.lerp(f, s.offset, e.offset)
        // All three parts use the same fraction `f`, so 0 gives `s`'s values and 1 gives `e`'s
        // values.
        val blurRadius = FloatMath.lerp(s.blurRadius, e.blurRadius, f)
        return ShadowSpec(blurRadius, color, offset)
    }

    @JvmStatic
    fun ratioSpec(ratio: Float): SplitRatio {
        val logger = SpecLogger.DEFAULT
        val mode = VerificationMode.STRICT
        val valid = ValidSpecification(ratio, "ns7", mode, logger)
        var spec: Specification = valid
        val check = RatioCheck(ratio, 2.toByte())
        val value = valid.value
        // A ratio that fails the check is wrapped in a failed specification, which carries the
        // message about the open range (0.0, 1.0).
        if (!(check.invoke(value) as Boolean)) {
            spec = FailedSpecification(value, valid.tag,
                "Ratio must be in range (0.0, 1.0). Use SplitType.expandContainers() instead of 0 or 1.",
                valid.logger, valid.mode)
        }
        val result = spec.compute()
        val floatValue = (result as Number).toFloat()
        // The name embeds the computed float, so 0.5 gives "ratio:0.5".
        return SplitRatio("ratio:$floatValue", floatValue)
    }

    @JvmStatic
    fun setLineSpacingPx(vi: TextView, px: Int) {
        if (px >= 0) {
            // This returns the font's recommended line spacing in pixels.
            val fontMetrics = vi.paint.getFontMetricsInt(null)
            val originalSpacing = fontMetrics
            if (px != originalSpacing) {
                // Only the difference is added as extra spacing. For example, `px` 20 with a font
                // spacing of 17 adds 3.
                vi.setLineSpacing((px - originalSpacing).toFloat(), 1.0f)
            }
        } else {
            // A negative pixel value is rejected through `Checks.failNegative`.
            Checks.failNegative()
        }
    }

    @JvmStatic
    fun copyFrom(s: RequestState, other: RequestState) {
        s.kind = other.kind
        s.flags = other.flags
        s.updateContent(other.content)
        s.items = other.items
        s.start = other.start
        s.end = other.end
        // The attributes are copied into a new map, so `s` and `other` do not share it afterwards.
        // `attributeView` is then rebuilt over that new map.
        val attributes = AttributeMap()
        AttributeMaps.copyInto(attributes, other.attributes)
        s.attributes = attributes
        s.attributeView = AttributeView(attributes, 19.toByte())
        s.name = other.name
        s.tag = other.tag
    }
}
