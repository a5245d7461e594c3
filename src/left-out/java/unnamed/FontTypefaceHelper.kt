/*
 * Builds Android typefaces from groups of font descriptions. createFromFontInfo turns the first
 * group into the main family through buildFontFamily and adds each later group as a custom
 * fallback. It takes the typeface style from the main family's font closest to the requested bold
 * and italic bits, using pickFont and styleDistance. The same class also creates, configures and
 * starts a MediaCodec inside trace sections, and saves and restores a ListPair as one flat list.
 * It also retries an exclusive file lock with growing waits as a suspend state machine, and maps
 * subscription and reward state to an access level. Only toString reads kind after construction.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.media.MediaCodec
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.elsavik.peepreader.line.R
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * Several overrides carry no state: start, release and both scroll callbacks do nothing, and
 * mapIndex and mapPosition return their argument unchanged.
 */
open class FontTypefaceHelper : SummaryProvider, ElapsedClock, ScrollFeedback, AnchorResolver, LookupSource,
    IndexMapper, PositionMapper, CodecAdapterFactory, ValueSaver, Startable, Releasable, ResourceHandle {

    /** Selects which of the merged behaviours this instance provides. */
    @JvmField
    val kind: Byte

    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            26 -> ConcurrentHashMap<Any, Any>()
            else -> {
                val defaults = DefaultSettingsHolder.SETTINGS
                val registry = DefaultRegistry.INSTANCE
            }
        }
    }

    override fun start() {}

    /**
     * The cast means any Preference other than a ListPreference throws ClassCastException. A null
     * or empty entry shows the not_set string instead of a blank summary.
     */
    override fun summaryFor(preference: Preference): CharSequence? {
        val preference1: ListPreference = preference as ListPreference
        return if (TextUtils.isEmpty(preference1.entry)) preference1.context.getString(R.string.not_set) else preference1.entry
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Ignores the request and always answers Anchor.START with the byte 5.
     */
    override fun anchorFor(request: AnchorRequest): AnchorSpec {
        return AnchorValue(Anchor.START, 5.toByte())
    }

    /**
     * Every key, including an empty one, gets the same shared EmptyLookup.INSTANCE.
     */
    override fun lookup(s: String): LookupResult {
        return EmptyLookup.INSTANCE
    }

    override fun mapIndex(i: Int): Int {
        return i
    }

    override fun release() {}

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        // Held outside the try so the catch blocks can release a codec that was created but failed
        // to configure or start.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Tracing.beginSection("configureCodec")
            // Flags 0 configures the codec as a decoder, since MediaCodec.CONFIGURE_FLAG_ENCODE is
            // not set.
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            Tracing.endSection()
            Tracing.beginSection("startCodec")
            codec.start()
            Tracing.endSection()
            // On success the started codec is handed to the adapter. If an IOException or
            // RuntimeException occurs after creation, the codec is released before the exception
            // is rethrown, so it is not left allocated.
            return CodecAdapterImpl(codec, 0.toByte())
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun mapPosition(i: Int): Int {
        return i
    }

    // Flattens the pair into [index, leading count, trailing count, leading items..., trailing items...].
    override fun save(scope: SaveScope, value: Any?): Any? {
        // Worked example: index 4 with leading [a, b] and trailing [c] becomes [4, 2, 1, a', b',
        // c'], where each primed item is the Savers.ITEM form. restore reads exactly this layout.
        val state = value as ListPair
        val list = ListFactory.newList()
        list.add(state.index)
        val leading = state.leading
        list.add(leading.size())
        val trailing = state.trailing
        list.add(trailing.size())
        val saver = Savers.ITEM
        for (i in 0 until leading.size()) {
            list.add(saver.save(scope, leading.get(i)))
        }
        for (i in 0 until trailing.size()) {
            list.add(saver.save(scope, trailing.get(i)))
        }
        return ListFactory.seal(list)
    }

    /**
     * Element 0 must be an Array<FontInfo> that yields at least one font, otherwise null is
     * returned. Later groups that load nothing are skipped. Any exception, including a bad cast,
     * an empty list or getSystemFont's UnsupportedOperationException, is logged and becomes null.
     */
    open fun createFromFontInfo(
        context: Context,
        fonts: List<*>,
        i: Int
    ): Typeface? {
        val resolver = context.contentResolver
        try {
            @Suppress("UNCHECKED_CAST")
            val family = buildFontFamily(fonts[0] as Array<FontInfo>, resolver) ?: return null
            val builder =
                Typeface.CustomFallbackBuilder(family)
            // This loop variable shadows the style parameter i. The pickFont call after the loop
            // therefore still receives the caller's style bits.
            for (i in 1 until fonts.size) {
                @Suppress("UNCHECKED_CAST")
                val currentFamily = buildFontFamily(fonts[i] as Array<FontInfo>, resolver)
                if (currentFamily != null) {
                    builder.addCustomFallback(currentFamily)
                }
            }
            // Example: Typeface.BOLD_ITALIC asks for weight 700 italic, and the style of the
            // closest font in the main family is applied to the whole typeface.
            val font = pickFont(family, i)
            return builder.setStyle(font.style).build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
        }
        return null
    }

    // Retries while the lock reports a deadlock, doubling the wait from 10 ms up to 60 s.
    @Throws(IOException::class)
    open fun acquireLock(stream: FileOutputStream, continuation: ContinuationHandle): Any? {
        val frame: LockContinuation
        // A LockContinuation whose label has its top bit set means this same call is being
        // resumed. The bit is cleared and the saved frame reused; otherwise a fresh frame wraps
        // the caller's continuation.
        if (continuation is LockContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = LockContinuation(this, continuation)
        }
        val result = frame.result
        var target: FileOutputStream
        var delay: Long
        // Label 0 is the first entry and starts at 10 ms. Label 1 is a resume after a wait: it
        // restores the stream and doubles the last wait, so waits go 10, 20, 40 ms and so on.
        when (frame.label) {
            0 -> {
                CoroutineSupport.rethrowFailure(result)
                target = stream
                delay = 10L
            }
            1 -> {
                val previous = frame.delay
                target = frame.stream
                CoroutineSupport.rethrowFailure(result)
                delay = previous * 2L
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The lock covers the whole file (position 0, length Long.MAX_VALUE) and is exclusive,
        // since shared is false. The largest wait is 40960 ms; doubling that gives 81920, which
        // ends the loop.
        while (delay <= 60000L) {
            try {
                val lock = target.channel.lock(0L, Long.MAX_VALUE, false)
                return lock
            } catch (e: IOException) {
                val message = e.message
                // Only an IOException whose message contains this deadlock text is retried. Any
                // other IOException, or one with a null message, propagates at once.
                if (message == null || !message.contains("Resource deadlock would occur", false)) {
                    throw e
                }
                // Stream, delay and label 1 are saved before delaying, so a resume re-enters the
                // when at label 1 with this state.
                frame.stream = target
                frame.delay = delay
                frame.label = 1
                val delayed = RuntimeHelpers.delayMillis(delay, frame)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // A suspended delay hands the marker up to the caller. A delay that finishes
                // immediately falls through and doubles the wait in place.
                if (delayed === suspended) {
                    return suspended
                }
                delay *= 2L
            }
        }
        // Once the waits are used up, this last attempt has no catch, so a further deadlock error
        // reaches the caller.
        val lock = target.channel.lock(0L, Long.MAX_VALUE, false)
        return lock
    }

    /**
     * Reads the layout written by save: positions 1 and 2 hold the counts that split the items.
     * For [4, 2, 1, a, b, c], leading comes from indices 3 and 4 and trailing from index 5. A list
     * too short for its counts, or elements of the wrong type, throws.
     */
    override fun restore(value: Any?): Any? {
        val list = value as List<*>
        val index = list[0] as Int
        val leadingCount = list[1] as Int
        val trailingCount = list[2] as Int
        val leadingItems = ListFactory.newList()
        var i = 3
        val saver = Savers.ITEM
        while (i < leadingCount + 3) {
            leadingItems.add(saver.restore(list[i]))
            i++
        }
        val leading = ListFactory.seal(leadingItems)
        val trailingItems = ListFactory.newList()
        while (i < leadingCount + trailingCount + 3) {
            trailingItems.add(saver.restore(list[i]))
            i++
        }
        val trailing = ListFactory.seal(trailingItems)
        return ListPair(index, leading, trailing)
    }

    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {}

    /**
     * Loads each FontInfo into a Font and collects them into one family. Entries with a null
     * descriptor or an IOException are logged or skipped, and the first loaded font seeds the
     * builder. null is returned only when no entry loaded.
     */
    open fun buildFontFamily(
        fonts: Array<FontInfo>,
        resolver: ContentResolver
    ): FontFamily? {
        var builder: FontFamily.Builder? = null
        for (fontInfo in fonts) {
            val font: Font?
            if (fontInfo.uri.scheme == "systemfont") {
                // The base getSystemFont always throws, and nothing in this loop catches that, so
                // one systemfont entry aborts the whole family unless a subclass overrides it.
                font = getSystemFont(fontInfo)
            } else {
                font = try {
                    val uri = fontInfo.uri
                    val variationSettings = fontInfo.variationSettings
                    // The descriptor is opened read-only, and use closes it when the block ends,
                    // whether building succeeds or throws.
                    resolver.openFileDescriptor(uri, "r", null).use { descriptor ->
                        if (descriptor == null) {
                            null
                        } else {
                            val fontBuilder = Font.Builder(descriptor)
                                .setWeight(fontInfo.weight)
                                .setSlant(if (fontInfo.isItalic) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
                                .setTtcIndex(fontInfo.ttcIndex)
                            // Null or empty settings are not passed, so the font keeps its default
                            // variation axes.
                            if (!TextUtils.isEmpty(variationSettings)) {
                                fontBuilder.setFontVariationSettings(variationSettings)
                            }
                            fontBuilder.build()
                        }
                    }
                } catch (e: IOException) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                    null
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = FontFamily.Builder(font)
                } else {
                    // FontFamily.Builder.addFont throws IllegalArgumentException if a font with
                    // the same style is already in the family.
                    builder.addFont(font)
                }
            }
        }
        return builder?.build()
    }

    open fun getSystemFont(fontInfo: FontInfo): Font {
        throw UnsupportedOperationException("Getting font from Typeface is not supported before API31")
    }

    /**
     * Kind 16 formats the hash code in base 16, so hash 255 becomes ff. It combines that with the
     * CreationExtras.Key@ prefix and ExtrasKeyType's simple name in angle brackets. Kinds 18 and
     * 20 return fixed names, and every other kind uses Object.toString.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            16 -> {
                val hashCode = hashCode()
                RuntimeHelpers.checkRadix(16)
                val s = Integer.toString(hashCode, 16)
                Outlines.concat(
                    "CreationExtras.Key@",
                    s,
                    "<",
                    ClassLookup.kotlinClass(ExtrasKeyType::class.java).simpleName,
                    ">"
                )
            }
            18 -> "SharingStarted.Eagerly"
            20 -> "ReusedSlotId"
            else -> super.toString()
        }
    }

    /**
     * Always sets kind 14; neither argument is kept.
     */
    constructor(source: OptionSource, i: Int) {
        kind = 14
    }

    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    companion object {
        @JvmField
        var instance: FontTypefaceHelper? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            // The codec is created by the exact name in codecInfo, and the trace section carries
            // that name. MediaCodec.createByCodecName throws IOException when the codec cannot be
            // created.
            val name = configuration.codecInfo.name
            Tracing.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Tracing.endSection()
            return codec
        }

        @JvmStatic
        fun pickFont(family: FontFamily, i: Int): Font {
            val wantStyle = FontStyle(
                if ((i and Typeface.BOLD) == 0) FontStyle.FONT_WEIGHT_NORMAL else FontStyle.FONT_WEIGHT_BOLD,
                if ((i and Typeface.ITALIC) == 0) FontStyle.FONT_SLANT_UPRIGHT else FontStyle.FONT_SLANT_ITALIC,
            )
            var bestFont = family.getFont(0)
            var bestScore = styleDistance(wantStyle, bestFont.style)
            for (i in 1 until family.size) {
                val candidate = family.getFont(i)
                val score = styleDistance(wantStyle, candidate.style)
                if (score < bestScore) {
                    bestFont = candidate
                    bestScore = score
                }
            }
            return bestFont
        }

        @JvmStatic
        fun styleDistance(wantedStyle: FontStyle, actualStyle: FontStyle): Int {
            return abs(wantedStyle.weight - actualStyle.weight) / 100 + if (wantedStyle.slant == actualStyle.slant) 0 else 2
        }

        @JvmStatic
        fun accessLevelFor(status: SubscriptionStatus, reward: RewardState): AccessLevel {
            if (status == SubscriptionStatus.Subscribed) {
                return AccessLevel.Premium
            }
            if (reward is RewardGranted) {
                return AccessLevel.Rewarded
            }
            if (status == SubscriptionStatus.Unavailable) {
                return AccessLevel.Unavailable
            }
            if (status == SubscriptionStatus.Unknown) {
                return AccessLevel.Unknown
            }
            return AccessLevel.None
        }
    }
}
