/*
 * Collects unrelated static helpers alongside an abstract decode template: a Compose dialog with a
 * checkbox, request-key building, tiled Base64 view backgrounds, locale-aware date text for a
 * reward toast, Vorbis comment and header parsing over a ByteReader, char copying, and mapping
 * android.net.http exceptions onto Cronet types. On the abstract side, decode validates a
 * MetadataBuffer and passes its backing ByteBuffer to the subclass's decodeBuffer. Among the
 * helpers, readVorbisCommentHeader can call checkVorbisHeader first, rewardGrantedMessage builds
 * on formatDateTime, and copyChars recurses on itself; the companion keeps no fields, so the
 * helpers share no state.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.http.CallbackException
import android.net.http.HttpException
import android.net.http.NetworkException
import android.net.http.QuicException
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Base64
import android.view.View
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.elsavik.peepreader.line.R
import com.google.android.exoplayer2.ParserException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.chromium.net.CronetException

abstract class CommonUtils {
    /**
     * Implemented by subclasses; it receives the buffer together with its data ByteBuffer, which
     * decode has already checked to start at position 0 with a backing array at offset 0.
     */
    abstract fun decodeBuffer(buffer: MetadataBuffer, q: ByteBuffer): KeyValuePairList?

    open fun decode(c: MetadataBuffer): KeyValuePairList? {
        val q: ByteBuffer = c.data
        // A subclass can index the backing array directly only because position and array offset
        // are both zero; any other buffer, including a direct one with no array, is rejected here.
        Checks.checkArgument(q.position() == 0 && q.hasArray() && q.arrayOffset() == 0)
        // When the Int.MIN_VALUE flag bit is set, decodeBuffer is not called and the result is
        // null.
        return if (c.hasFlag(Int.MIN_VALUE)) null else this.decodeBuffer(c, q)
    }
    companion object {
        @Composable
        @JvmStatic
        fun showPermissionDialog(onConfirm: (Boolean) -> Unit, onDismiss: (Boolean) -> Unit) {
            // The checkbox state survives recomposition, and every callback reads checked.value
            // when it runs, so it passes the box's state at that moment rather than at
            // composition.
            val checked = remember { mutableStateOf(false) }
            // Rebuilt only when onDismiss changes; it captures the state holder, not its value, so
            // the dismiss request passed as the first argument still reports the current box
            // state.
            val dismissRequest = remember(onDismiss) { { onDismiss(checked.value) } }
            AppAlertDialog(
                dismissRequest,
                stringResource(R.string.chat__saf_permission_required_dialog_title),
                {
                    Checkbox(checked = checked.value, onCheckedChange = { checked.value = it })
                },
                {
                    TextButton(onClick = { onConfirm(checked.value) }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                {
                    // Cancel goes through onDismiss just as the dismiss request does, so the
                    // caller receives the checkbox value either way.
                    TextButton(onClick = { onDismiss(checked.value) }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
            )
        }


        /**
         * Builds a dot-joined key from l.n, a code derived from type, and the duration in whole
         * milliseconds, plus l.n0 and the optional integer only when l.n0 is non-empty. Type 0, or
         * any value outside 1 to 9, throws NullPointerException; a null l yields an empty string,
         * but only after the type 0 check has passed.
         */
        @JvmStatic
        fun buildRequestKey(l: ads_mobile_sdk.l2?, type: Int, l1: kotlin.time.Duration, integer: Int?): String {
            if (type == 0) {
                throw NullPointerException()
            } else if (l == null) {
                return ""
            } else {
                val n0: String = l.n0
                val n: String = l.n
                var i: Int
                // Types 1 to 7 map to one less than themselves, while 8 and 9 keep their own
                // value, so no type produces code 7.
                when (type) {
                    1 -> {
                        i = 0
                    }
                    2 -> {
                        i = 1
                    }
                    3 -> {
                        i = 2
                    }
                    4 -> {
                        i = 3
                    }
                    5 -> {
                        i = 4
                    }
                    6 -> {
                        i = 5
                    }
                    7 -> {
                        i = 6
                    }
                    8 -> {
                        i = 8
                    }
                    9 -> {
                        i = 9
                    }
                    else -> {
                        throw NullPointerException()
                    }
                }

                // Sub-millisecond parts are truncated, so 1500.9 ms becomes 1500.
                val e: Long = l1.inWholeMilliseconds
                // For example, n = "abc", type 3 and 1500 ms give "abc.2.1500"; with an empty n0
                // that is the final result and integer is ignored.
                var s: String = "$n.$i.$e"
                if (n0.isNotEmpty()) {
                    var s0: String = HashUtils.concat(s, ".", n0)
                    if (integer != null) {
                        // Appended only after the n0 part, so an integer of 7 adds ".7" at the
                        // very end of the key.
                        s0 = "$s0.$integer"
                    }
                    s = s0
                }

                return s
            }
        }


        @JvmStatic
        fun applyBase64Background(context: Context, view: View, s: String?) {
            // Interaction is turned off before any early return, so the view ends up neither
            // clickable nor focusable even when no background gets applied.
            view.isClickable = false
            view.isFocusable = false
            if (TextUtils.isEmpty(s)) return

            // Resources come from the application context when one is available, otherwise from
            // the given context.
            val safeContext = context.applicationContext ?: context
            val resources = safeContext.resources ?: return
            val displayMetrics = resources.displayMetrics ?: return

            val bytes = try {
                Base64.decode(s, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                return
            }

            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

            val drawable = BitmapDrawable(resources, bitmap).apply {
                // The image is scaled for the screen density and repeated in both directions, so a
                // small image fills the whole view as a pattern.
                setTargetDensity(displayMetrics.densityDpi)
                setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }

            view.background = drawable
        }

        @JvmStatic
        fun ceilToInt(f: Float): Int {
            // Ceil is applied first, then the already whole value is rounded to Int: 2.1 gives 3
            // and -2.7 gives -2.
            return Math.round(Math.ceil(f.toDouble()).toFloat())
        }

        @JvmStatic
        fun wrapSlice(i: Int, i1: Int, bs: ByteArray): ByteBufferWrapper {
            // The slice starts at bs[i] and holds i1 bytes while sharing the array: wrap(bs, 2, 5)
            // followed by slice gives capacity 5, index 0 equal to bs[2], and arrayOffset 2.
            val q = ByteBuffer.wrap(bs, i, i1).slice()
            return ByteBufferWrapper(q, 4.toByte())
        }

        @JvmStatic
        fun formatDateTime(instant: Instant): String {
            val locale = Locale.getDefault()
            val skeleton = "MdHm"
            // The skeleton asks for month, day, 24-hour hour and minute; the platform orders and
            // punctuates these for the locale, and the elvis branch supplies a fixed pattern if
            // none comes back.
            val pattern = DateFormat.getBestDateTimePattern(locale, skeleton)
                ?: "M/d HH:mm" // safety fallback

            // A new formatter is created on each call and uses the default time zone.
            val formatter = SimpleDateFormat(pattern, locale)

            return formatter.format(
                Date.from(instant)
            )
        }

        @JvmStatic
        fun rewardGrantedMessage(instant: Instant): ToastMessage {
            // Pairs the toast string resource with the time text produced by formatDateTime.
            return ToastMessage(
                R.string.premium__reward_granted_toast,
                formatDateTime(instant)
            )
        }


        @JvmStatic
        fun parseVorbisComments(list: List<String>): KeyValuePairList? {
            val list1 = ArrayList<Any>()
            for (i in list.indices) {
                val s = list[i]
                // The limit of 2 splits only at the first "=", so "TITLE=a=b" gives key TITLE and
                // value "a=b"; a string with no "=" yields a single part and is logged and
                // skipped.
                val ss = s.split("=", limit = 2)
                if (ss.size != 2) {
                    FatalLog.warn("VorbisUtil", "Failed to parse Vorbis comment: $s")
                } else if (ss[0] == "METADATA_BLOCK_PICTURE") {
                    // The picture value is Base64, and both decoding errors and parse errors
                    // arrive here as RuntimeException, so a bad picture is logged and skipped
                    // while the other comments are still collected.
                    try {
                        val bs = Base64.decode(ss[1], 0)
                        list1.add(PictureEntry.parse(ByteReader(bs)))
                    } catch (e: RuntimeException) {
                        FatalLog.warnWithCause("VorbisUtil", "Failed to parse vorbis picture", e)
                    }
                } else {
                    list1.add(VorbisComment(ss[0], ss[1]))
                }
            }
            // Returns null rather than an empty list when nothing parsed.
            return if (list1.isEmpty()) null else KeyValuePairList(list1)
        }

        @JvmStatic
        @Throws(ParserException::class)
        fun readVorbisCommentHeader(on: ByteReader, z: Boolean, z1: Boolean): CommentBlock {
            // When z is set, the data must first pass checkVorbisHeader for type 3 in its throwing
            // mode.
            if (z) {
                checkVorbisHeader(3, on, false)
            }
            // The first string is read and discarded; each string is preceded by its length as a
            // little-endian unsigned 32-bit value.
            on.readString(on.readUnsignedIntLe().toInt(), CharsetConstants.TEXT)
            // This count decides how many length-prefixed comment strings follow; they are read in
            // order into the array.
            val z2: Long = on.readUnsignedIntLe()
            val ss = arrayOfNulls<String>(z2.toInt())
            var i = 0
            while (i < z2) {
                ss[i] = on.readString(on.readUnsignedIntLe().toInt(), CharsetConstants.TEXT)
                i++
            }
            // When z1 is set, one more byte must follow and its lowest bit must be 1, otherwise
            // parsing fails.
            if (z1 && (on.readUnsignedByte() and 1) == 0) {
                throw ParserException.a("framing bit expected to be set", null)
            }
            return CommentBlock(ss)
        }

        @JvmStatic
        suspend fun computeFloatSuspending(n: MutationTarget, f: Float): Float {
            // FloatStepBlock receives t along with f and a null third argument, and t.value is
            // read only after the suspending mutate call has returned.
            val t = FloatResult()

            val t1 = FloatStepBlock(t, f, null)
            n.mutate(MutationPriority.Default, t1)

            return t.value
        }


        @JvmStatic
        fun copyChars(sequence: CharSequence, cs: CharArray, i: Int, i1: Int, i2: Int) {
            // A WrappedCharSequence is unwrapped and its source is copied using the same indices.
            if (sequence is WrappedCharSequence) {
                copyChars(sequence.source, cs, i, i1, i2)
                return
            }
            var i: Int = i
            var i1: Int = i1
            // Copies sequence[i1 until i2] into cs starting at index i: with i = 2, i1 = 1 and i2
            // = 4, chars 1, 2 and 3 go to cs[2], cs[3] and cs[4]. Nothing is copied when i1 >= i2.
            while (i1 < i2) {
                cs[i] = sequence[i1]
                i1++
                i++
            }
        }

        /**
         * Checks that the reader holds header type i followed by the six signature bytes; z
         * selects a quiet mode that returns false instead of throwing ParserException. Bytes are
         * consumed as they are compared and the && chain stops at the first mismatch, so after a
         * failure the reader position depends on how far the match got.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun checkVorbisHeader(i: Int, on: ByteReader, z: Boolean): Boolean {
            // Seven bytes are needed: one for the type and six for the signature.
            return if (on.bytesLeft() < 7) {
                if (z) {
                    false
                } else {
                    throw ParserException.a("too short header: " + on.bytesLeft(), null)
                }
            } else if (on.readUnsignedByte() != i) {
                if (z) {
                    false
                } else {
                    throw ParserException.a(
                        "expected header type " + Integer.toHexString(i), null
                    )
                }
            } else
                // Bytes spell "vorbis"
                if (on.readUnsignedByte() == 118 && on.readUnsignedByte() == 111 && on.readUnsignedByte() == 114 && on.readUnsignedByte() == 98 && on.readUnsignedByte() == 105 && on.readUnsignedByte() == 115
            ) {
                true
            } else if (z) {
                false
            } else {
                throw ParserException.a("expected characters 'vorbis'", null)
            }
        }

        /**
         * Maps android.net.http exceptions onto Cronet adapter types; anything that is not an
         * HttpException is rejected with IllegalArgumentException.
         */
        @JvmStatic
        fun toCronetException(e: Exception): CronetException {
            if (e !is HttpException) {
                throw IllegalArgumentException("Not an Android Cronet exception", e)
            } else if (e is QuicException) {
                return QuicExceptionAdapter(e)
            } else if (e is NetworkException) {
                return NetworkExceptionAdapter(e, false)
            } else {
                // A CallbackException is passed on as only its message and cause, while any other
                // HttpException is wrapped whole.
                if (e as? CallbackException != null) {
                    val callbackException = e as CallbackException
                    return CallbackExceptionAdapter(callbackException.message, callbackException.cause)
                }
                return HttpExceptionAdapter(e.message, e)
            }
        }
    }
}
