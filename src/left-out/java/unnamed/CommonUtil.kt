/*
 * Groups static helpers of four kinds: composable UI pieces, byte and buffer utilities, media
 * metadata parsers, and math on two floats packed into one Long. Every composable follows the same
 * sequence: it opens a restart group with composer.c0, builds a dirty bitmask from `changed` plus
 * composer comparisons, lets composer.R decide whether to run or skip (composer.U), and finally
 * stores a restart lambda in the scope returned by composer.t(). The atom parsers share one read
 * order on a zx5 reader: a size value, then a type compared to the data atom type, then a skip,
 * then the payload. XMP parsing walks an XmlPullParser until the closing x:xmpmeta tag and
 * delegates container directories to parseXmpDirectory. Packed offsets keep x in the high 32 bits
 * and y in the low 32 bits, which packFloats, the offset helpers and lerpOffset all rely on.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.media3.common.ParserException
import com.elsavik.peepreader.line.R
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException

object CommonUtil {
    /**
     * Picks a color resource from the status ordinal, giving each case its own group key in he1.e.
     * Any ordinal other than 0, 1 or 2 opens and closes an empty group with key 52626562, calls
     * vm0.h(), and yields 0L.
     */
    @JvmStatic
    fun getStatusColor(status: Status, composer: wa3): Long {
        return when (status.ordinal) {
            0 -> he1.e(composer, 52628385, R.color.orange, composer, false)
            1 -> he1.e(composer, 52630879, R.color.blue, composer, false)
            2 -> he1.e(composer, 52633349, R.color.green_dark, composer, false)
            else -> {
                composer.a0(52626562)
                composer.r(false)
                vm0.h()
                0L
            }
        }
    }
    /**
     * Runs two passes: the first sums the sizes and rejects an overflowing total, and the second
     * copies each array at a running offset. For example, sizes 3 and 5 give an 8-byte result with
     * the arrays at offsets 0 and 3. An empty vararg returns an empty array, and a rejected total
     * returns null after r69.v.
     */
    @JvmStatic
    fun concatByteArrays(vararg arrays: ByteArray): ByteArray? {
        var totalLength = 0
        for (array in arrays) {
            // Written as a subtraction so the test cannot overflow itself, whereas totalLength +
            // array.size could wrap negative and pass.
            if (totalLength > Integer.MAX_VALUE - array.size) {
                r69.v("exceeded size limit")
                return null
            }
            totalLength += array.size
        }
        val result = ByteArray(totalLength)
        var offset = 0
        for (array in arrays) {
            System.arraycopy(array, 0, result, offset, array.size)
            offset += array.size
        }
        return result
    }
    /**
     * Math.round(Float) rounds half up, so 2.5f gives 3 and -2.5f gives -2, and out-of-range
     * floats saturate to the Int bounds. NaN goes to uc.l and falls back to 0.
     */
    @JvmStatic
    fun roundFloatToInt(f: Float): Int {
        return if (!java.lang.Float.isNaN(f)) {
            Math.round(f)
        } else {
            uc.l("Cannot round NaN value.")
            0
        }
    }
    /**
     * Reports whether the map holds the entry's key with an equal value. A null lookup cannot tell
     * a key mapped to null from an absent key, so containsKey settles it: with {a=null}, the entry
     * (a, null) matches, but (b, null) does not.
     */
    @JvmStatic
    fun entryMatches(map: u3, entry: Map.Entry<*, *>): Boolean {
        val obj = map.get(entry.key)
        return if (obj != null) obj == entry.value else entry.value == null && map.containsKey(entry.key)
    }
    /**
     * Hand-built continuation state machine that runs action once with the collector and cause.
     * Label 0 stores the cause in the frame, sets label 1 and invokes action, returning the
     * suspension marker if action suspends and ko8.a if it completes. Label 1 is the resume path:
     * it restores the cause from the frame, passes the result to sia.a0 and returns ko8.a. A
     * throwable from either path is passed with the cause to ut4.d (unless the two are the same
     * object) and then rethrown. Any other label goes to uc.p and returns null.
     */
    @JvmStatic
    fun invokeSuspendBlock(collector: tb8, action: t93, cause: Throwable?, continuation: dl1): Any? {
        val frame: n13
        // The frame is reused only when it is an n13 and has the sign bit set. Checking both keeps
        // a caller's unrelated continuation from being treated as this function's frame.
        if (continuation is n13 && (continuation.v and Int.MIN_VALUE) != 0) {
            // resumed call: clear the marker bit of the existing frame
            continuation.v = continuation.v - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = n13(continuation)
        }
        val result = frame.u
        var currentCause = cause
        val error: Throwable = when (frame.v) {
            0 -> {
                sia.a0(result)
                try {
                    frame.t = currentCause
                    // The label is advanced before the call, so a resumption after suspension
                    // lands in branch 1 and does not invoke action a second time.
                    frame.v = 1
                    if (action.invoke(collector, currentCause, frame) === qm1.COROUTINE_SUSPENDED) {
                        return qm1.COROUTINE_SUSPENDED
                    }
                    return ko8.a
                } catch (e: Throwable) {
                    e
                }
            }
            1 -> {
                currentCause = frame.t
                try {
                    sia.a0(result)
                    return ko8.a
                } catch (e: Throwable) {
                    e
                }
            }
            else -> {
                uc.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The identity check keeps the error from being paired with itself when action rethrows
        // the very cause it was given.
        if (currentCause != null && currentCause !== error) {
            ut4.d(error, currentCause)
        }
        throw error
    }
    /**
     * Needs a no-argument constructor. A missing one, or an InstantiationException or
     * IllegalAccessException, is reported through ai6.m and yields null, whereas a non-public
     * constructor throws RuntimeException. The cast throws ClassCastException when the class is
     * not an rv8, and exceptions raised inside the constructor are not caught here.
     */
    @JvmStatic
    fun createInstance(type: Class<*>): rv8? {
        val declaredConstructor: Constructor<*>
        try {
            declaredConstructor = type.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            ai6.m("Cannot create an instance of ", type, e)
            return null
        }
        if (Modifier.isPublic(declaredConstructor.modifiers)) {
            try {
                return declaredConstructor.newInstance() as rv8
            } catch (e: InstantiationException) {
                ai6.m("Cannot create an instance of ", type, e)
                return null
            } catch (e: IllegalAccessException) {
                ai6.m("Cannot create an instance of ", type, e)
                return null
            }
        } else {
            throw RuntimeException("Cannot create an instance of $type")
        }
    }
    /**
     * Converts each pair of hex characters into one byte. Character.digit accepts both letter
     * cases, so "0aFf" gives the bytes 10 and -1. An empty string gives an empty array, while odd
     * length or a non-hex character yields null after uc.l.
     */
    @JvmStatic
    fun hexToBytes(s: String): ByteArray? {
        if (s.length % 2 != 0) {
            uc.l("Expected a string of even length")
            return null
        }
        val length = s.length / 2
        val bytes = ByteArray(length)
        for (i in 0 until length) {
            val i2 = i * 2
            val digit = Character.digit(s[i2], 16)
            val digit2 = Character.digit(s[i2 + 1], 16)
            if (digit == -1 || digit2 == -1) {
                uc.l("input is not hexadecimal")
                return null
            }
            // digit * 16 + digit2 lies between 0 and 255, and toByte keeps the low 8 bits, so 0xFF
            // (255) is stored as -1.
            bytes[i] = (digit * 16 + digit2).toByte()
        }
        return bytes
    }
    /**
     * parseIntAtom returns -1 on failure, so any negative result here means the parse failed.
     * clampToOne turns every value of 1 or more into 1 and leaves -1 untouched: for example, 5
     * becomes "1". isBoolean chooses m98 with a single-item list, and otherwise ya1 is built from
     * "und", the name and the text.
     */
    @JvmStatic
    fun createUint8Attribute(type: Int, name: String, atom: zx5, isBoolean: Boolean, clampToOne: Boolean): up3? {
        var parseIntAtom = parseIntAtom(atom)
        if (clampToOne) {
            parseIntAtom = Math.min(1, parseIntAtom)
        }
        return if (parseIntAtom >= 0) {
            if (isBoolean) {
                m98(name, null, ws3.z(parseIntAtom.toString()))
            } else {
                ya1("und", name, parseIntAtom.toString())
            }
        } else {
            wl8.e0("MetadataUtil", "Failed to parse uint8 attribute: " + yy.d(type))
            null
        }
    }
    @kotlin.jvm.Throws(
        IOException::class,
        XmlPullParserException::class
    )
    /**
     * Requires the first event to be an x:xmpmeta start tag, otherwise it throws ParserException,
     * and then scans events until the matching end tag. Non-numeric attribute values throw
     * NumberFormatException from toInt or toLong. The result pairs the timestamp j with the item
     * list, or is null when the list is empty.
     */
    @JvmStatic
    fun parseXmpMetadata(s: String): s85? {
        val newPullParser = XmlPullParserFactory.newInstance().newPullParser()
        newPullParser.setInput(StringReader(s))
        newPullParser.next()
        if (!i07.n(newPullParser, "x:xmpmeta")) {
            throw ParserException.a("Couldn't find xmp metadata", null)
        }
        // Only a micro-video offset key or a container directory replaces this starting value.
        var position: qq6 = qq6.e
        // -9223372036854775807L marks an unset presentation timestamp
        var j = -9223372036854775807L
        do {
            newPullParser.next()
            // A Description must carry one of the four keys in colorHighlightKeys. The first key
            // present decides, and a missing key or any value other than 1 makes the whole parse
            // return null.
            if (i07.n(newPullParser, "rdf:Description")) {
                var i = 0
                while (true) {
                    if (i < 4) {
                        val attributeValue = i07.g(newPullParser, colorHighlightKeys[i])
                        if (attributeValue != null) {
                            if (attributeValue.toInt() != 1) {
                                return null
                            }
                            // Takes the first present key from colorHighlightOffsetKeys. The two
                            // arrays are scanned independently, so a MicroVideo flag can still
                            // pick up a MotionPhoto timestamp.
                            var i2 = 0
                            while (true) {
                                if (i2 < 4) {
                                    val attributeValue2 = i07.g(newPullParser, colorHighlightOffsetKeys[i2])
                                    if (attributeValue2 != null) {
                                        j = attributeValue2.toLong()
                                        // A stored -1 is translated into the same unset sentinel
                                        // that is used when no timestamp key exists.
                                        if (j == -1L) {
                                            j = -9223372036854775807L
                                        }
                                        break
                                    }
                                    i2++
                                } else {
                                    j = -9223372036854775807L
                                    break
                                }
                            }
                            var i3 = 0
                            while (true) {
                                if (i3 >= 2) {
                                    position = qq6.e
                                    break
                                }
                                val attributeValue3 = i07.g(newPullParser, offsetOnlyKeys[i3])
                                if (attributeValue3 != null) {
                                    val parseLong = attributeValue3.toLong()
                                    // With only an offset, two items are synthesized: the JPEG
                                    // with length 0, and an MP4 whose length field takes the
                                    // offset value, both with padding 0. In parseXmpDirectory the
                                    // r85 arguments are mime, length and padding.
                                    position = ws3.A(r85("image/jpeg", 0L, 0L), r85("video/mp4", parseLong, 0L))
                                    break
                                }
                                i3++
                            }
                            // Leaves the key loop after the first flagged key, so any later flag
                            // keys in the same Description are not read.
                            break
                        }
                        i++
                    } else {
                        return null
                    }
                }
            } else {
                // A directory result overwrites whatever position an earlier Description produced,
                // and the last directory seen wins.
                if (i07.n(newPullParser, "Container:Directory")) {
                    position = parseXmpDirectory(newPullParser, "Container", "Item")
                } else if (i07.n(newPullParser, "GContainer:Directory")) {
                    position = parseXmpDirectory(newPullParser, "GContainer", "GContainerItem")
                }
            }
        } while (!i07.l(newPullParser, "x:xmpmeta"))
        // An empty item list gives null even when a Description carried a timestamp.
        return if (position.isEmpty()) null else s85(j, position)
    }
    @kotlin.jvm.Throws(
        IOException::class,
        XmlPullParserException::class
    )
    /**
     * Collects one r85 for each "$s:Item" start tag until the "$s:Directory" end tag, reading
     * attributes under the s2 prefix. For example, s = "GContainer" and s2 = "GContainerItem" read
     * "GContainerItem:Mime". A missing Mime or Semantic on any item discards the whole directory
     * and returns qq6.e. Length and Padding default to 0, and Semantic is checked only for
     * presence.
     */
    @JvmStatic
    fun parseXmpDirectory(parser: XmlPullParser, s: String, s2: String): qq6 {
        val builder = ws3.s()
        val sb = "$s:Item"
        val sb2 = "$s:Directory"
        do {
            parser.next()
            if (i07.n(parser, sb)) {
                val sb3 = "$s2:Mime"
                val sb4 = "$s2:Semantic"
                val sb5 = "$s2:Length"
                val sb6 = "$s2:Padding"
                val attributeValue = i07.g(parser, sb3)
                val attributeValue2 = i07.g(parser, sb4)
                val attributeValue3 = i07.g(parser, sb5)
                val attributeValue4 = i07.g(parser, sb6)
                if (attributeValue == null || attributeValue2 == null) {
                    return qq6.e
                }
                builder.a(
                    r85(
                        attributeValue,
                        if (attributeValue3 != null) attributeValue3.toLong() else 0L,
                        if (attributeValue4 != null) attributeValue4.toLong() else 0L
                    )
                )
            }
        } while (!i07.l(parser, sb2))
        return builder.g()
    }
    /**
     * Flag keys, tried in array order, where the first present key wins.
     */
    @JvmField
    val colorHighlightKeys = arrayOf("Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo")
    /**
     * Timestamp keys, also tried in order, and not paired by index with the flag keys.
     */
    @JvmField
    val colorHighlightOffsetKeys = arrayOf("Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs")
    /**
     * Keys whose value becomes the MP4 length when a Description has no directory.
     */
    @JvmField
    val offsetOnlyKeys = arrayOf("Camera:MicroVideoOffset", "GCamera:MicroVideoOffset",)
    /**
     * The first g() result serves as the atom size and the second as its type. After G(8), size
     * minus 16 bytes are read as the value, so a size of 21 leaves a 5-character string. Any other
     * type logs through wl8.e0 with yy.d(type) and returns null.
     */
    @JvmStatic
    fun createTextAttribute(type: Int, atom: zx5, name: String): m98? {
        val parseFullAtom: Int = atom.g()
        // 1684108385 is the 'data' atom type
        return if (atom.g() == 1684108385) {
            atom.G(8)
            val valueString = atom.p(parseFullAtom - 16)
            m98(name, null, ws3.z(valueString))
        } else {
            wl8.e0("MetadataUtil", "Failed to parse text attribute: " + yy.d(type))
            null
        }
    }
    /**
     * After the size and type, a third g() supplies flags, and the mask 16777215 keeps their low
     * 24 bits. Flag 13 means JPEG and 14 means PNG, and any other value is logged and gives null.
     * After G(4), size minus 16 bytes become the picture data.
     */
    @JvmStatic
    fun parseCoverArtAtom(atom: zx5): tr? {
        val parseFullAtom = atom.g()
        return if (atom.g() == 1684108385) {
            val fullAtomFlags = atom.g() and 16777215
            val mimeType: String? = when (fullAtomFlags) {
                13 -> "image/jpeg"
                14 -> "image/png"
                else -> {
                    null
                }
            }
            if (mimeType == null) {
                jl4.u(fullAtomFlags, "Unrecognized cover art flags: ", "MetadataUtil")
                null
            } else {
                atom.G(4)
                val pictureData = ByteArray(parseFullAtom - 16)
                // The buffer is sized from the atom size, so a size below 16 makes ByteArray throw
                // NegativeArraySizeException.
                atom.e(pictureData, 0, pictureData.size)
                tr(mimeType, null, 3, pictureData)
            }
        } else {
            wl8.e0("MetadataUtil", "Failed to parse cover art attribute")
            null
        }
    }
    /**
     * Needs a data atom with a size of at least 22. It skips 10 and then reads a value and a count
     * through z(). A positive count is appended as "/count", so a value of 3 with a count of 12
     * ends with "/12", and a count of 0 leaves the value text alone. A value of 0 or less falls
     * through to the failure log and returns null.
     */
    @JvmStatic
    fun parseIndexCountAtom(type: Int, atom: zx5, name: String): m98? {
        val parseFullAtom = atom.g()
        if (atom.g() == 1684108385 && parseFullAtom >= 22) {
            atom.G(10)
            val value = atom.z()
            if (value > 0) {
                var valueText = x89.m(value, "")
                val count = atom.z()
                if (count > 0) {
                    valueText += "/$count"
                }
                return m98(name, null, ws3.z(valueText))
            }
        }
        wl8.e0("MetadataUtil", "Failed to parse index/count attribute: " + yy.d(type))
        return null
    }
    /**
     * The payload length, size minus 16, selects the reader: 1 uses t(), 2 uses z(), 3 uses w()
     * and 4 uses x(). Any other length, a non-data type, or a 4-byte value with its top bit set
     * logs the failure and returns -1, which callers test for with a value below 0.
     */
    @JvmStatic
    fun parseIntAtom(atom: zx5): Int {
        val parseFullAtom = atom.g()
        if (atom.g() == 1684108385) {
            atom.G(8)
            when (parseFullAtom - 16) {
                1 -> return atom.t()
                2 -> return atom.z()
                3 -> return atom.w()
                // The top bit is checked on atom.a at index atom.b directly, without calling a
                // read method, so the reader has not advanced when the method bails out.
                4 -> {
                    // only values that fit into a signed int are accepted
                    if ((atom.a[atom.b].toInt() and 0x80) == 0) return atom.x()
                }
            }
        }
        wl8.e0("MetadataUtil", "Failed to parse data atom to int")
        return -1
    }
    /**
     * Always throws UnsupportedOperationException.
     */
    @JvmStatic
    fun invalidOp() {
        throw UnsupportedOperationException()
    }
    /**
     * Draws the launcher foreground resource in preview mode. Otherwise it draws the installed
     * application icon, converting it to a bitmap painter once and keeping it in the composition
     * slot. Both branches use a 48-unit size through cn7.j. The restart lambda receives iconSize,
     * which is 48 after a run and the caller's value after a skip.
     */
    @JvmStatic
    fun AppIconContent(size: Float, composer: wa3, changed: Int) {
        var iconSize = size
        composer.c0(-540501488)
        val dirty = changed or 6
        if (composer.R(dirty and 1, (dirty and 3) != 2)) {
            val inPreview = composer.j(yx3.a) as Boolean
            val modifier = i75.a
            if (inPreview) {
                composer.a0(-247359918)
                rka.b(as1.E(R.drawable.ic_launcher_foreground, composer), null, cn7.j(modifier, 48.0f), null, null, 0.0f, null,
                    composer, 56, 120)
                composer.r(false)
            } else {
                composer.a0(-247189914)
                val context = composer.j(ej.b) as Context
                var painter: Any? = composer.M()
                // When composer.M() returns we1.a, the painter is built and stored with k0, and
                // later recompositions reuse the stored painter instead of calling the
                // PackageManager again.
                if (painter === we1.a) {
                    val applicationIcon: Drawable = context.packageManager.getApplicationIcon(context.packageName)
                    val intrinsicWidth = applicationIcon.intrinsicWidth
                    val intrinsicHeight = applicationIcon.intrinsicHeight
                    // A BitmapDrawable whose bitmap size differs from its intrinsic size is
                    // rescaled with filtering so the painter matches the intrinsic dimensions. A
                    // null bitmap returns before any restart scope is set.
                    val bitmap = if (applicationIcon is BitmapDrawable) {
                        if (applicationIcon.bitmap == null) {
                            uc.l("bitmap is null")
                            return
                        } else if (intrinsicWidth != applicationIcon.bitmap.width || intrinsicHeight != applicationIcon.bitmap.height) {
                            Bitmap.createScaledBitmap(applicationIcon.bitmap, intrinsicWidth, intrinsicHeight, true)
                        } else {
                            applicationIcon.bitmap
                        }
                    } else {
                        // Other drawables are rendered into a new ARGB_8888 bitmap. Their bounds
                        // are saved, moved to the origin at intrinsic size for the draw, and then
                        // restored so the shared drawable keeps its original placement.
                        val bounds: Rect = applicationIcon.bounds
                        val left = bounds.left
                        val top = bounds.top
                        val right = bounds.right
                        val bottom = bounds.bottom
                        val bitmap2 = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                        applicationIcon.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        applicationIcon.draw(Canvas(bitmap2))
                        applicationIcon.setBounds(left, top, right, bottom)
                        bitmap2
                    }
                    painter = ue0(ok(bitmap))
                    composer.k0(painter)
                }
                rka.b(painter as ue0, null, cn7.j(modifier, 48.0f), null, null, 0.0f, null, composer, 56, 120)
                composer.r(false)
            }
            iconSize = 48.0f
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = rn4(iconSize, changed, 1.toByte())
        }
    }
    /**
     * Maps 0 to CLAMP, 1 to REPEAT and 2 to MIRROR. Mode 3 becomes DECAL, which exists only on API
     * 31 and later, and falls back to CLAMP on older devices. Every unknown value also gives
     * CLAMP.
     */
    @JvmStatic
    fun toTileMode(i: Int): Shader.TileMode {
        return when (i) {
            0 -> Shader.TileMode.CLAMP
            1 -> Shader.TileMode.REPEAT
            2 -> Shader.TileMode.MIRROR
            3 -> {
                if (Build.VERSION.SDK_INT >= 31) {
                    Shader.TileMode.DECAL
                } else Shader.TileMode.CLAMP
            }
            else -> Shader.TileMode.CLAMP
        }
    }
    /**
     * When orientation is set, spec must be non-null, or spec!! throws. spec.a = 1 takes the x
     * half of event.g and 2 takes the y half, and that float is placed on the orientation's axis
     * with the other axis at 0. For example, with g = (3f, 4f), spec.a = 2 and Horizontal, the
     * value becomes (4f, 0f). The projected value and computeScaledOffset are combined by en5.h,
     * and the result is returned only when force is true or event.i is false, otherwise 0L.
     */
    @JvmStatic
    fun resolveOffsetWithSpan(event: rv3, orientation: ar5?, spec: qv3?, force: Boolean): Long {
        var value = event.g
        if (orientation != null) {
            val f: Float? = when (spec!!.a) {
                1 -> Float.fromBits((value shr 32).toInt())
                2 -> Float.fromBits((value and 4294967295L).toInt())
                else -> null
            }
            if (f != null) {
                value = if (orientation == ar5.Horizontal) {
                    packFloats(f, 0.0f)
                } else {
                    packFloats(0.0f, f)
                }
            }
        }
        val offset = computeScaledOffset(event, orientation, spec)
        val pack2 = en5.h(offset, value)
        return if (force || !event.i) {
            pack2
        } else {
            0L
        }
    }
    /**
     * Stores x's raw bits in the high 32 bits and y's in the low 32 bits. The mask matters because
     * toLong sign-extends: -1.0f has the bits 0xBF800000, which widen to 0xFFFFFFFFBF800000 and
     * would otherwise overwrite x. So (1f, -1f) packs to 0x3F800000BF800000.
     */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long {
        val floatToRawIntBits = java.lang.Float.floatToRawIntBits(x).toLong()
        val floatToRawIntBits2 = java.lang.Float.floatToRawIntBits(y).toLong()
        return (floatToRawIntBits shl 32) or (floatToRawIntBits2 and 4294967295L)
    }
    /**
     * Applies the same axis projection as resolveOffsetWithSpan, but to event.c. A null
     * orientation or a spec.a other than 1 or 2 returns event.c unchanged.
     */
    @JvmStatic
    fun computeScaledOffset(event: rv3, orientation: ar5?, spec: qv3?): Long {
        if (orientation == null) {
            return event.c
        }
        val f = when (spec!!.a) {
            1 -> Float.fromBits((event.c shr 32).toInt())
            2 -> Float.fromBits((event.c and 4294967295L).toInt())
            else -> {
                return event.c
            }
        }
        return if (orientation == ar5.Horizontal) {
            packFloats(f, 0.0f)
        } else {
            packFloats(0.0f, f)
        }
    }
    /**
     * Clamps before rounding, because Math.round(Double) returns a Long and toInt on an
     * out-of-range value would wrap. For example, 3e9 gives Int.MAX_VALUE and -3e9 gives
     * Int.MIN_VALUE, while in range 2.5 gives 3 and -2.5 gives -2. NaN goes to uc.l and falls back
     * to 0.
     */
    @JvmStatic
    fun roundToInt(d: Double): Int {
        return if (!java.lang.Double.isNaN(d)) {
            if (d > 2.147483647E9) {
                Integer.MAX_VALUE
            } else if (d < -2.147483648E9) {
                Integer.MIN_VALUE
            } else {
                Math.round(d).toInt()
            }
        } else {
            uc.l("Cannot round NaN value.")
            0
        }
    }

    /**
     * Math.round(Double) already saturates at the Long bounds, so only NaN needs handling, and it
     * falls back to 0L after uc.l.
     */
    @JvmStatic
    fun roundToLong(d: Double): Long {
        return if (!java.lang.Double.isNaN(d)) {
            Math.round(d)
        } else {
            uc.l("Cannot round NaN value.")
            0L
        }
    }
    /**
     * Follows the cause chain past CancellationException wrappers and returns the first cause that
     * is not a cancellation. For example, a CancellationException caused by an IOException yields
     * the IOException. The original e is returned when a cancellation is its own cause or when the
     * chain ends in a null cause, and an input that is not a cancellation comes back unchanged.
     */
    @JvmStatic
    fun unwrapCancellation(e: Throwable): Throwable {
        var current: Throwable? = e
        while (current is CancellationException) {
            val cancellation = current as CancellationException
            if (current == cancellation.cause) return e
            current = cancellation.cause
        }
        return current ?: e
    }
    /**
     * XORs length bytes from the current positions of first and second into output. All three
     * buffers advance by length. When the lengths fail validation, uc.l is called and no position
     * moves.
     */
    @JvmStatic
    fun xorBuffers(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            uc.l("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            return
        }
        for (i in 0 until length) {
            output.put((first.get().toInt() xor second.get().toInt()).toByte())
        }
    }
    /**
     * XORs x, starting at offset, with y, starting at 0, into a new array. For example, x = [1, 2,
     * 3], offset 1, y = [-1, 15] and length 2 give [-3, 12]. A length that would run past either
     * array gives null after uc.l.
     */
    @JvmStatic
    fun xorByteArrays(x: ByteArray, offset: Int, y: ByteArray, length: Int): ByteArray? {
        if (length < 0 || x.size - length < offset || y.size - length < 0) {
            uc.l("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            return null
        }
        val result = ByteArray(length)
        for (i in 0 until length) {
            result[i] = (x[i + offset].toInt() xor y[i].toInt()).toByte()
        }
        return result
    }
    /**
     * Each parameter takes a 2-bit slot in dirty: onConfirm at 0x6 and onDismiss at 0x30. When the
     * caller has not already decided a slot, composer.h sets it to changed or unchanged. (dirty
     * shr 3) and 0xe moves onDismiss's slot into AppDialog's first slot. The defaults value 224 is
     * 0x20 + 0x40 + 0x80, so AppDialog uses its defaults for the extra button, the order flag and
     * the icon.
     */
    @JvmStatic
    fun ConfirmDeleteAllDialog(onConfirm: b93, onDismiss: b93, composer: wa3, changed: Int) {
        composer.c0(-1948706411)
        var dirty = if ((changed and 6) == 0) (if (composer.h(onConfirm)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
        }
        if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
            AppDialog(
                onDismiss, ry6.r(R.string.recent_chat_list__confirm_delete_all_chat_dialog_title, composer), fb9.b,
                h13.z0(1386628488, wr(onConfirm, 5.toByte()), composer), h13.z0(1689515879, wr(onDismiss, 6.toByte()), composer), null,
                false, null, composer, ((dirty shr 3) and 0xe) or 0x6d80, 224
            )
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = mh1(onConfirm, onDismiss, changed, 0.toByte())
        }
    }
    /**
     * Here defaults bits 4, 0x10, 0x20, 0x40 and 0x80 mark body, dismissButton, extraButton,
     * confirmFirst and icon as omitted. An omitted parameter has its dirty slot filled without a
     * comparison and its value reset to null or false when the group runs. title is compared with
     * f() and confirmFirst with g(), and every lambda is compared with h(). The restart lambda
     * gets the possibly reset values together with the original changed and defaults.
     */
    @JvmStatic
    fun AppDialog(
        onDismiss: b93,
        title: String,
        body: r93?,
        confirmButton: ld1?,
        dismissButton: r93?,
        extraButton: r93?,
        confirmFirst: Boolean,
        icon: r93?,
        composer: wa3,
        changed: Int,
        defaults: Int,
    ) {
        var confirmContent = confirmButton
        composer.c0(-466866948)
        var dirty = if ((changed and 6) == 0) (if (composer.h(onDismiss)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(title)) 32 else 16)
        }
        val bodyDefault = defaults and 4
        var bodyContent = body
        if (bodyDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(body)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(confirmButton)) 2048 else 1024)
        }
        val dismissDefault = defaults and 0x10
        var dismissContent = dismissButton
        if (dismissDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(dismissButton)) 16384 else 8192)
        }
        val extraDefault = defaults and 0x20
        var extraContent = extraButton
        if (extraDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(extraButton)) 131072 else 65536)
        }
        val orderDefault = defaults and 0x40
        var confirmFirstValue = confirmFirst
        if (orderDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.g(confirmFirst)) 1048576 else 524288)
        }
        val iconDefault = defaults and 0x80
        if (iconDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.h(icon)) 8388608 else 4194304)
        }
        val iconContent: r93?
        if (composer.R(dirty and 1, (dirty and 0x492493) != 4793490)) {
            if (bodyDefault != 0) {
                bodyContent = null
            }
            if (dismissDefault != 0) {
                dismissContent = null
            }
            if (extraDefault != 0) {
                extraContent = null
            }
            if (orderDefault != 0) {
                confirmFirstValue = false
            }
            iconContent = if (iconDefault != 0) null else icon
            val containerColor = sia.y(R.color.white, composer)
            // with an extra button, the buttons are combined into one row
            if (extraContent != null && confirmFirstValue) {
                composer.a0(-1328412996)
                confirmContent = h13.z0(1843064461, tz5(confirmButton, extraContent, dismissContent), composer)
                composer.r(false)
            } else if (extraContent != null) {
                composer.a0(-1328121069)
                confirmContent = h13.z0(-1431406602, tz5(extraContent, dismissContent, confirmButton), composer)
                composer.r(false)
            } else {
                composer.a0(-1982501175)
                composer.r(false)
            }
            // The dismiss slot is null whenever an extra button exists, because dismissContent
            // already sits inside the wrapped confirm content. In the flags, (dirty shr 9) and
            // 0xe000 moves the icon slot 0xc00000 to 0x6000, and (dirty shl 12) and 0x380000 moves
            // the body slot 0x180 to 0x180000.
            k2a.a(
                onDismiss, confirmContent, null, if (extraContent == null) dismissContent else null, iconContent,
                h13.z0(1983312456, ur(title, 6.toByte()), composer), bodyContent, null, containerColor, 0L,
                0L, 0L, null, composer,
                (dirty and 0xe) or 0x30000 or ((dirty shr 9) and 0xe000) or ((dirty shl 12) and 0x380000)
            )
        } else {
            composer.U()
            iconContent = icon
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = uz5(onDismiss, title, bodyContent, confirmButton, dismissContent, extraContent, confirmFirstValue, iconContent, changed, defaults)
        }
    }
    /**
     * Unlike the sibling buttons, it compares both text and onClick on every call, whatever is
     * already set in changed. The text is drawn in black_87 on a full-width clickable modifier
     * that calls onClick.
     */
    @JvmStatic
    fun ClickableListText(text: String, onClick: b93, composer: wa3, changed: Int) {
        composer.c0(1976788622)
        val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)
        if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = xn1.P(di1.t(cn7.b(i75.a, 1.0f), false, null, wy6(0), onClick, 11), 24.0f, 16.0f)
            val style = ev.a.k
            x98.b(text, modifier, sia.y(R.color.black_87, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty and 0xe, 0, 131064)
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = w(text, onClick, changed, 4.toByte())
        }
    }
    /**
     * Wraps the text content built from sz5 with tag 2 in lg0.t. (dirty shr 3) and 0xe moves
     * onClick's slot into the callee's first slot. The restart lambda w carries tag 1.
     */
    @JvmStatic
    fun SecondaryActionContent(text: String, onClick: b93, composer: wa3, changed: Int) {
        composer.c0(1581447831)
        val dirty = (if (composer.f(text)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
        if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
            lg0.t(
                onClick, null, false, null, null, null, h13.z0(-1918467270, sz5(text, 2.toByte()), composer), composer,
                ((dirty shr 3) and 0xe) or 0x30000000, 510
            )
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = w(text, onClick, changed, 1.toByte())
        }
    }
    /**
     * Same structure as SecondaryActionContent, but with its own group key and tags: 0 for the sz5
     * content and 2 for the restart lambda.
     */
    @JvmStatic
    fun TextActionButton(text: String, onClick: b93, composer: wa3, changed: Int) {
        composer.c0(-1526970099)
        val dirty = (if (composer.f(text)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
        if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
            lg0.t(
                onClick, null, false, null, null, null, h13.z0(-731917904, sz5(text, 0.toByte()), composer), composer,
                ((dirty shr 3) and 0xe) or 0x30000000, 510
            )
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = w(text, onClick, changed, 2.toByte())
        }
    }
    /**
     * Renders a full-width lg0.c button whose colors come from zi0.a with green_dark. onClick's
     * slot is shifted into the callee's first slot in the same way.
     */
    @JvmStatic
    fun PrimaryActionButton(text: String, onClick: b93, composer: wa3, changed: Int) {
        composer.c0(589883541)
        val dirty = (if (composer.f(text)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
        if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = cn7.b(i75.a, 1.0f)
            lg0.c(
                onClick, modifier, false, null, zi0.a(sia.y(R.color.green_dark, composer), 0L, composer, 14), null, null, null,
                h13.z0(1425945253, sz5(text, 1.toByte()), composer), composer, ((dirty shr 3) and 0xe) or 0x30000030, 492
            )
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = w(text, onClick, changed, 3.toByte())
        }
    }
    /**
     * Defaults bit 2 marks label as omitted, and it then becomes null when the group runs. The
     * restart lambda uj receives the resolved label along with the original changed and defaults.
     */
    @JvmStatic
    fun LabeledContentButton(onClick: b93, label: String?, content: ld1?, composer: wa3, changed: Int, defaults: Int) {
        composer.c0(2069420321)
        var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
        val labelDefault = defaults and 2
        if (labelDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(content)) 256 else 128)
        }
        val labelValue: String?
        if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
            labelValue = if (labelDefault != 0) null else label
            lg0.h(onClick, null, h13.z0(2083523960, rz5(labelValue, content, 0.toByte()), composer), composer, (dirty and 0xe) or 0x180, 2)
        } else {
            composer.U()
            labelValue = label
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = uj(onClick, labelValue, content, changed, defaults, 2.toByte())
        }
    }
    /**
     * Uses two dirty words because the parameters need more 3-bit slots than one Int holds. dirty
     * covers list through content, and dirty1 covers extraContent through budget, including two
     * slots compared against null. The 0xc00000 slot compares the constant 0f. The arrangement and
     * the sf4 item builder are cached in slots and rebuilt only when their inputs' slots report a
     * change.
     */
    @JvmStatic
    fun ItemGroupContent(
        list: List<*>?,
        query: String?,
        onQueryChange: d93,
        headerContent: ld1?,
        modifier: l75?,
        listState: cd4?,
        assetId: rs5?,
        searchQuery: Placement?,
        content: d93?,
        extraContent: d93?,
        trailingContent: d93?,
        titleSuffix: t93?,
        budget: dk?,
        composer: wa3,
        changed: Int,
        changed1: Int,
    ) {
        composer.c0(-279169494)
        var dirty = if ((changed and 6) == 0) (if (composer.f(list)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(query)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onQueryChange)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(headerContent)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.f(listState)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.f(assetId)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.c(0.0f)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.d(searchQuery?.ordinal ?: -1)) 67108864 else 33554432)
        }
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (composer.h(content)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(extraContent)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.h(trailingContent)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.h(null)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.h(titleSuffix)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composer.h(null)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if (composer.f(budget)) 131072 else 65536)
        }
        if (composer.R(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x12493 and dirty1) != 74898)) {
            composer.W()
            if ((changed and 1) != 0 && !composer.z()) {
                composer.U()
            }
            composer.s()
            // The slot reads 8388608 only when composer.c(0.0f) reported a change. The arrangement
            // mg9.c is then stored again, and otherwise the cached value is reused.
            val spacingChanged = (0x1c00000 and dirty) == 8388608
            var arrangement: Any? = composer.M()
            val empty = we1.a
            if (spacingChanged || arrangement === empty) {
                arrangement = mg9.c
                composer.k0(arrangement)
            }
            val vv1 = arrangement as vv
            // the item builder is recreated when any of its inputs changed
            val inputsChanged = (dirty1 and 0x380) == 256 || (dirty and 0xe) == 4 || (dirty and 0xe000000) == 67108864 ||
                (0x70000000 and dirty) == 536870912 || (dirty1 and 0xe) == 4 || (dirty1 and 0x70) == 32 ||
                (dirty and 0x380) == 256 || (dirty and 0x70) == 32 || (dirty and 0x1c00) == 2048 ||
                (dirty1 and 0x1c00) == 2048 || (0xe000 and dirty1) == 16384
            var itemBuilder: Any? = composer.M()
            if (inputsChanged || itemBuilder === empty) {
                itemBuilder = sf4(list, searchQuery, content, extraContent, trailingContent, onQueryChange, query, headerContent, titleSuffix)
                composer.k0(itemBuilder)
            }
            // (dirty shr 12) and 0x3fe moves modifier (0x6000), listState (0x30000) and assetId
            // (0x180000) down to 0x6, 0x30 and 0x180. (dirty1 shl 9) and 0xe000000 moves budget
            // from 0x30000 to 0x6000000.
            naa.b(
                ((dirty shr 12) and 0x3fe) or ((dirty1 shl 9) and 0xe000000), 232, budget, vv1, null, null, itemBuilder as d93,
                composer, listState, modifier, assetId, false, false
            )
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = tf4(list, query, onQueryChange, headerContent, modifier, listState, assetId, searchQuery, content, extraContent, trailingContent, titleSuffix, budget, changed, changed1)
        }
    }

    /**
     * Keeps the query text in state created through j1a.N with no inputs and the w14 initializer,
     * and forwards everything to ItemGroupContent together with a query updater. It otherwise
     * follows the same slot-and-skip scheme as ItemGroupContent, with one slot fewer in each word.
     */
    @JvmStatic
    fun ListContent(
        list: List<*>?,
        headerContent: ld1?,
        modifier: l75?,
        listState: cd4?,
        assetId: rs5?,
        searchQuery: Placement?,
        content: d93?,
        extraContent: d93?,
        trailingContent: d93?,
        titleSuffix: t93?,
        budget: dk?,
        composer: wa3,
        changed: Int,
        changed1: Int,
    ) {
        composer.c0(-1936338774)
        var dirty = if ((changed and 6) == 0) (if (composer.f(list)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(headerContent)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(listState)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(assetId)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.c(0.0f)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.d(searchQuery?.ordinal ?: -1)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.h(content)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(extraContent)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.h(trailingContent)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(null)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.h(titleSuffix)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.h(null)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.f(budget)) 2048 else 1024)
        }
        if (composer.R(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x493) != 1170)) {
            composer.W()
            if ((changed and 1) != 0 && !composer.z()) {
                composer.U()
            }
            composer.s()
            val inputs = arrayOfNulls<Any>(0)
            var initializer: Any? = composer.M()
            val empty = we1.a
            if (initializer === empty) {
                initializer = w14(22.toByte())
                composer.k0(initializer)
            }
            // the query text survives configuration changes
            val queryState = j1a.N(inputs, initializer as b93, composer) as wc5
            val value = queryState.value as String?
            val stateChanged = composer.f(queryState)
            var onQueryChange: Any? = composer.M()
            if (stateChanged || onQueryChange === empty) {
                onQueryChange = `in`(queryState, 8.toByte())
                composer.k0(onQueryChange)
            }
            val queryUpdater = onQueryChange as d93
            // ItemGroupContent places query and onQueryChange after list, which is two 3-bit
            // slots, so the later slots move up by 6. For example, headerContent moves from 0x30
            // to 0xc00.
            val shifted = dirty shl 6
            val shifted1 = dirty1 shl 6
            ItemGroupContent(
                list, value, queryUpdater, headerContent, modifier, listState, assetId, searchQuery, content, extraContent, trailingContent, titleSuffix, budget, composer,
                (dirty and 0xe) or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shifted and 0x1c00000) or (shifted and 0xe000000) or (shifted and 0x70000000),
                ((dirty shr 24) and 0x7e) or (shifted1 and 0x380) or (shifted1 and 0x1c00) or (shifted1 and 0xe000) or (shifted1 and 0x70000)
            )
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = rf4(list, headerContent, modifier, listState, assetId, searchQuery, content, extraContent, trailingContent, titleSuffix, budget, changed, changed1)
        }
    }

    /**
     * Returns the f51 cached in colorContainer.b0, or on the first call builds it from u91.c
     * lookups and stores it there. Several entries pass through j91.b with 0.38f, and three slots
     * use j91.h. Later changes to the container's colors are not reflected once b0 is set.
     */
    @JvmStatic
    fun getThemeColors(composer: wa3): f51 {
        val colorContainer = composer.j(u91.a) as s91
        val tileBuilderRef: f51? = colorContainer.b0
        if (tileBuilderRef != null) {
            return tileBuilderRef
        }

        val colorSet = j91.h
        val accentToken = j51.a
        val disabledToken = j51.b

        val colorList = f51(
            u91.c(colorContainer, j51.c),
            colorSet,
            u91.c(colorContainer, accentToken),
            colorSet,
            j91.b(u91.c(colorContainer, disabledToken), 0.38f),
            colorSet,
            j91.b(u91.c(colorContainer, disabledToken), 0.38f),
            u91.c(colorContainer, accentToken),
            u91.c(colorContainer, j51.f),
            j91.b(u91.c(colorContainer, disabledToken), 0.38f),
            j91.b(u91.c(colorContainer, j51.e), 0.38f),
            j91.b(u91.c(colorContainer, disabledToken), 0.38f)
        )
        colorContainer.b0 = colorList
        return colorList
    }
    /**
     * Codes below 126 index ys0.b, which must therefore hold at least 126 entries. Every other
     * character, including '~' (126), gives 0.
     */
    @JvmStatic
    fun lookupByteFromChar(c: Char): Byte {
        return if (c.code < 126) ys0.b[c.code] else 0.toByte()
    }
    /**
     * Turns a token byte into readable text for messages. The values 1, 2 and 4 to 10 name
     * structural tokens and 127 is "invalid token". Any unlisted value, such as 0 or 3, reads
     * "valid token".
     */
    @JvmStatic
    fun describeJsonToken(token: Byte): String {
        val str: String
        when (token.toInt()) {
            1 -> {
                str = "quotation mark '\"'"
            }
            2 -> {
                str = "string escape sequence '\\'"
            }
            4 -> {
                str = "comma ','"
            }
            5 -> {
                str = "colon ':'"
            }
            6 -> {
                str = "start of the object '{'"
            }
            7 -> {
                str = "end of the object '}'"
            }
            8 -> {
                str = "start of the array '['"
            }
            9 -> {
                str = "end of the array ']'"
            }
            10 -> {
                str = "end of the input"
            }
            127 -> {
                str = "invalid token"
            }
            else -> {
                str = "valid token"
            }
        }
        return str
    }
    /**
     * Lays out a full-width group from ga1.a with 4-unit spacing that holds two texts: the plan
     * prefix in the k style, and a line built by fg8.A from the plan's display name, " : " and the
     * formatted price in the h style. The node opened by e0 is closed by r(true) after both texts
     * are emitted.
     */
    @JvmStatic
    fun CurrentPlanSection(plan: CurrentPlan, composer: wa3, changed: Int) {
        composer.c0(-800875062)
        val dirty = changed or (if (composer.h(plan)) 4 else 2)
        if (composer.R(dirty and 1, (dirty and 3) != 2)) {
            val context = composer.j(ej.b) as Context
            val alignment = e47.o
            val arrangement = uv(4.0f, true, uc(12.toByte()))
            val modifier = xn1.Q(cn7.b(i75.a, 1.0f), 0.0f, 16.0f, 1)
            val measurePolicy = ga1.a(arrangement, alignment, composer, 54)
            val hashCode = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = gt1.w(composer, modifier)
            composer.e0()
            // create the node on first composition, reuse it afterwards
            if (composer.S) {
                composer.k(y94.S)
            } else {
                composer.n0()
            }
            // Supplies the measure policy, composition locals, compound hash and materialized
            // modifier to the node before its children are emitted.
            ow6.j(ij2.l, composer, measurePolicy)
            ow6.j(ij2.k, composer, locals)
            ow6.j(ij2.o, composer, hashCode)
            ow6.h(composer)
            ow6.j(ij2.i, composer, materialized)
            val prefix = ry6.r(R.string.premium__current_plan_prefix, composer)
            val typography = ev.a
            val prefixStyle = typography.k
            x98.b(prefix, null, sia.y(R.color.black_100, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, prefixStyle, composer, 0, 0, 131066)
            val planText = fg8.A(plan.c().a(context), " : ", plan.i.product.price.formatted)
            val planStyle = typography.h
            x98.b(planText, null, sia.y(R.color.black_100, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, planStyle, composer, 0, 0, 131066)
            composer.r(true)
        } else {
            composer.U()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = rq1(plan, changed, 0.toByte())
        }
    }
    /**
     * Shared zero-length array, so callers do not allocate a new one each time.
     */
    @JvmField
    val emptyStackTrace: Array<StackTraceElement> = arrayOf()
    /**
     * For each qa3 anchor, finds its group and reads the group's first slot, or we1.a when the
     * group has no slots, and assigns owner to it when that slot is a co6. An empty list returns
     * at once, and an element that is not a qa3 throws ClassCastException.
     */
    @JvmStatic
    fun setScopeOwner(reader: rn7, list: List<*>, owner: do6?) {
        if (list.isEmpty()) return
        for (i in list.indices) {
            val anchorIndex = reader.c(list[i] as qa3)
            val slotIndex = reader.O(reader.q(anchorIndex), reader.b)
            val groups = reader.b
            val slot: Any? = if (slotIndex < reader.f(reader.q(anchorIndex + 1), groups)) {
                reader.c[reader.g(slotIndex)]
            } else {
                we1.a
            }
            if (slot is co6) {
                slot.a = owner
            }
        }
    }
    /**
     * True only when h is false and d is true.
     */
    @JvmStatic
    fun isNotDetachedAndEnabled(event: rv3): Boolean {
        return !event.h && event.d
    }
    /**
     * True only when h is true and d is false. When h and d are both false, this and
     * isNotDetachedAndEnabled both return false, so the two are not complements.
     */
    @JvmStatic
    fun isDetachedOnly(event: rv3): Boolean {
        return event.h && !event.d
    }
    /**
     * Rounds each half of the packed position to pixels and lays out the view there at its
     * measured size. For example, (10.6f, 3.2f) with a width of 100 gives left 11, top 3 and right
     * 111.
     */
    @JvmStatic
    fun layoutAtPosition(view: jv8, node: y94) {
        val position = (node.F.d as zw3).M(0L)
        val x = Math.round(Float.fromBits((position shr 32).toInt()))
        val y = Math.round(Float.fromBits((position and 4294967295L).toInt()))
        view.layout(x, y, view.measuredWidth + x, view.measuredHeight + y)
    }
    /**
     * Interpolates x and y separately with k2a.r, unpacking them from the high and low halves, and
     * repacks the result with packFloats.
     */
    @JvmStatic
    fun lerpOffset(fraction: Float, start: Long, stop: Long): Long {
        val x = k2a.r(Float.fromBits((start shr 32).toInt()), Float.fromBits((stop shr 32).toInt()), fraction)
        val y = k2a.r(Float.fromBits((start and 4294967295L).toInt()), Float.fromBits((stop and 4294967295L).toInt()), fraction)
        return packFloats(x, y)
    }
    /**
     * Shared default instances built once with fixed tag bytes.
     */
    @JvmField
    val defaultBrushSpec: sy2 = sy2(0.toByte())
    @JvmField
    val defaultSizeSpec: ai4 = ai4(1.toByte())
    @JvmField
    val defaultAnimationSpec: cq9 = cq9(1.toByte())
    @JvmField
    val hiddenRetentionDefault: ld1 = ld1(244063195, no(14.toByte()), false)
    /**
     * A single NativeAdFields instance shared by all users of this object.
     */
    @JvmField
    val sharedHelper: NativeAdFields = NativeAdFields()
    const val ZERO_FLAGS = 0
    const val ZERO_MODE = 0
    @JvmField
    val visibleRetentionDefault: ld1 = ld1(-1759434350, vd1(6.toByte()), false)
    /**
     * Plain object whose only meaning is its identity.
     */
    @JvmField
    val lockObject: Any = Any()
}
