/*
 * Gathers unrelated static helpers in the companion of an abstract class whose own instance
 * methods only report that record reflection is unavailable. The largest group reads and writes
 * binary dex profiles. readProfile and readMeta decode compressed bodies into DexProfileData, and
 * writeProfile encodes them again in one of several versions through serializeProfileData,
 * profileKey and the write helpers, using delta-encoded uint16 ids and per-flag method bitmaps.
 * storeAppLocales and loadAppLocales keep the application locale string in a private XML file, and
 * both hold localesLock while they work. Other helpers run database blocks in or out of
 * transactions through resumable continuation frames, emit Compose UI for plan choice and message
 * search, walk or edit slot tables, and cover rounding, overflow, colour contrast, toasts, HTTP
 * mapping and intents.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.util.Xml
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.elsavik.peepreader.line.R

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URISyntaxException
import java.nio.charset.StandardCharsets
import java.text.NumberFormat
import java.util.Arrays
import java.util.BitSet
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.regex.Pattern

import kotlin.math.abs

import org.xmlpull.v1.XmlPullParserException

/**
 * The base instance methods give the "no records" answer: isRecordClass returns false for every
 * class, and the three lookups throw UnsupportedOperationException. A caller must therefore check
 * isRecordClass before asking for component names, an accessor or a constructor. A subclass that
 * makes isRecordClass return true also has to override the three lookups, or they still throw.
 */
abstract class ProfileLocaleUtils {

    open fun getRecordComponentsNames(clazz: Class<*>): Array<String>? {
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")
    }

    open fun isRecordClass(clazz: Class<*>): Boolean {
        return false
    }

    open fun getRecordAccessorMethod(clazz: Class<*>, field: Field?): Method? {
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")
    }

    open fun getRecordConstructorValue(clazz: Class<*>): Constructor<*>? {
        throw UnsupportedOperationException("Records are not supported on this JVM, this method should not be called")
    }

    companion object {
        const val zeroFlag: Int = 0

        /**
         * This mutable static slot, like secondInstance and lazyInstance below, starts null and is
         * never assigned in this class, so any reader must cope with null until other code sets
         * it.
         */
        @JvmField
        var firstInstance: SharedInstance? = null

        @JvmField
        var secondInstance: SharedInstance? = null

        @JvmField
        var lazyInstance: LazyInstance? = null

        const val DEFAULT_VALUE: Int = 0

        /**
         * This single monitor is shared by storeAppLocales and loadAppLocales, so opening,
         * writing, parsing and deleting the locales file never interleave between threads of this
         * process. Any new code that touches that file should take the same lock.
         */
        @JvmField
        val localesLock: Any = Any()

        @JvmField
        val defaultBlock: ComposableContentBlock = ComposableContentBlock(-1854708795, ContentLambda(27.toByte()), false)

        @JvmField
        val defaultCallback: DefaultCallback = DefaultCallback(9.toByte())

        @JvmField
        val defaultAction: DefaultAction = DefaultAction(23.toByte())

        @JvmField
        val profMagic: ByteArray = byteArrayOf(112, 114, 111, 0)

        @JvmField
        val profMetaMagic: ByteArray = byteArrayOf(112, 114, 109, 0)

        /**
         * This zero-length array is shared. Having no elements, it can be returned from many
         * places without a fresh allocation or a defensive copy.
         */
        @JvmField
        val EMPTY_STACK: Array<StackTraceElement> = arrayOf()

        @JvmField
        val defaultHandler: DefaultHandler = DefaultHandler(4.toByte())

        @JvmField
        val defaultListener: DefaultListener = DefaultListener(9.toByte())

        /**
         * Computes the base-2 logarithm of a power of two. The rounding mode is fixed at
         * UNNECESSARY, so an x that is not an exact power of two raises ArithmeticException
         * instead of being rounded. For a valid x, the exponent is read from the count of leading
         * zero bits.
         */
        @JvmStatic
        fun log2(x: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            if (x > 0) {
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        // x has to be a power of two
                        if (((if (x > 0) 1 else 0) and (if ((x - 1 and x) != 0) 0 else 1)) == 0) {
                            // This throw is reached when x - 1 and x is nonzero. Clearing the
                            // lowest set bit leaves 0 only when a single bit is set. For x = 8, 7
                            // and 8 gives 0 and the check passes; for x = 12, 11 and 12 gives 8
                            // and the exception is thrown.
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                    }
                    RoundingMode.DOWN, RoundingMode.FLOOR -> {
                    }
                    RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val leadingZeros = Integer.numberOfLeadingZeros(x)
                        return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - x) ushr 31)
                    }
                    else -> {
                        Failures.unexpectedCase()
                        return 0
                    }
                }
                // The index of the highest set bit is 31 minus the leading zeros: x = 8 has 28
                // leading zeros, giving 3, and x = 1 gives 0.
                return 31 - Integer.numberOfLeadingZeros(x)
            }
            // This line is reached for x of zero or below. The message built by
            // StringConcat.wrapInt embeds x and is handed to SharedUtils.throwIllegalArgument.
            SharedUtils.throwIllegalArgument(StringConcat.wrapInt(x, "x (", ") must be > 0"))
            return 0
        }

        /**
         * Runs block synchronously for the given database. The work is a PerformBlockingTask that
         * carries the database, both flags and block; it goes through Blocking.runTask, and its
         * result is returned unchanged.
         */
        @JvmStatic
        fun performBlocking(db: Database, isReadOnly: Boolean, inTransaction: Boolean, block: Callback1): Any? {
            // Both assert calls run before any context lookup or task creation, so their checks
            // happen before any work is set up.
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            // A context stored in db.suspendingTransactionContext is passed on to the blocking
            // task. When none is stored, EmptyScopeContext.instance is passed instead.
            val context = db.suspendingTransactionContext.get() as ScopeContext?
            val blockingContext = if (context == null) EmptyScopeContext.instance else context
            return Blocking.runTask(PerformBlockingTask(blockingContext, db, inTransaction, isReadOnly, block, null))
        }

        /**
         * Runs block inside a database transaction as a resumable step machine. frame.label
         * records which call was pending when this function last returned COROUTINE_SUSPENDED, and
         * re-entry with the same frame continues from there. Label 1 is the compatibility-mode
         * transaction, label 3 waits for transactionContext, and label 4 is the final
         * runWithContext. Each result that arrives is checked by throwOnFailure before it is used
         * or returned.
         */
        @JvmStatic
        fun performInTransactionSuspending(db: Database, block: SuspendBlock, continuation: ContinuationRef): Any? {
            var database: Database? = db
            var transactionBlock: SuspendBlock? = block
            val frame: TransactionFrame
            // A TransactionFrame whose label has its sign bit set means this function is being
            // resumed. The bit is cleared and the saved label decides where to continue. Any other
            // continuation, including a frame without that bit, is wrapped in a new frame that
            // starts at label 0.
            if (continuation is TransactionFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = TransactionFrame(continuation)
            }
            var result = frame.result
            val label = frame.label
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            // Labels 1, 2 and 4 were waiting for their final value, so the delivered result is
            // returned directly. Label 3 falls through to run the block. Any other non-zero label
            // means resume came without a start, and it is reported as an illegal state.
            if (label != 0) {
                if (label == 1) {
                    KtSupport.throwOnFailure(result)
                    return result
                }
                if (label == 2) {
                    KtSupport.throwOnFailure(result)
                    return result
                }
                if (label != 3) {
                    if (label == 4) {
                        KtSupport.throwOnFailure(result)
                        return result
                    }
                    SharedUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Before waiting, label 3 stashed the database and block in the frame. They are
                // read back here, because the frame is what carries state across the wait.
                transactionBlock = frame.block
                database = frame.database
                KtSupport.throwOnFailure(result)
            } else {
                KtSupport.throwOnFailure(result)
                // In compatibility mode the whole block goes to
                // TransactionSupport.runCompatTransaction as a CompatTransactionTask, and this
                // path ends here. Label 1 is set first, so a suspended result resumes straight
                // into returning its value.
                if (db.inCompatibilityMode()) {
                    val task = CompatTransactionTask(0.toByte(), null, block, db)
                    frame.label = 1
                    val taskResult = TransactionSupport.runCompatTransaction(frame, task, db)
                    if (taskResult === suspended) {
                        return suspended
                    }
                    return taskResult
                }
                if (db.inCompatibilityMode() && db.isOpenInternal && db.inTransaction()) {
                    val task = ConnectionTask(1.toByte(), null, block, db)
                    frame.label = 2
                    val connectionResult = db.useConnection(false, task, frame)
                    if (connectionResult === suspended) {
                        return suspended
                    }
                    return connectionResult
                }
                // Database and block are saved in the frame, and label 3 is set, before
                // transactionContext is called. If that step's result comes back as
                // COROUTINE_SUSPENDED, the resumed call can then restore them.
                frame.database = db
                frame.block = block
                frame.label = 3
                result = transactionContext(db, true, frame)
                if (result === suspended) {
                    return suspended
                }
            }
            // The transaction context, whether just computed or delivered on resume, becomes the
            // context in which a TransactionTask runs the block.
            val context = result as ScopeContext
            val task = TransactionTask(null, transactionBlock, database)
            // The frame drops its references to the database and block before the last call, so a
            // frame parked at label 4 does not keep them reachable.
            frame.database = null
            frame.block = null
            frame.label = 4
            val contextResult = KtSupport.runWithContext(context, task, frame)
            if (contextResult !== suspended) {
                return contextResult
            }
            return suspended
        }

        /**
         * Runs block against the database from a coroutine, optionally read-only and optionally
         * inside a transaction. It uses the same resumable-frame scheme as
         * performInTransactionSuspending: label 1 waits on db.useConnection, label 2 on
         * transactionContext and label 3 on the final runWithContext. Both flags and the block are
         * saved in the frame across the label 2 wait.
         */
        @JvmStatic
        fun performSuspending(
            continuation: ContinuationBase,
            db: Database,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: Callback1
        ): Any? {
            var readOnly = isReadOnly
            var transaction = inTransaction
            val frame: PerformFrame
            if (continuation is PerformFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = PerformFrame(continuation)
            }
            var result = frame.result
            val label = frame.label
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val performBlock: Callback1?
            val database: Database?
            if (label != 0) {
                if (label == 1) {
                    KtSupport.throwOnFailure(result)
                    return result
                }
                if (label != 2) {
                    if (label == 3) {
                        KtSupport.throwOnFailure(result)
                        return result
                    }
                    SharedUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resuming at label 2 restores the flags, block and database that were saved
                // before the wait. The db and block parameters are not used on this path.
                transaction = frame.inTransaction
                readOnly = frame.readOnly
                performBlock = frame.block as Callback1?
                database = frame.database
                KtSupport.throwOnFailure(result)
            } else {
                KtSupport.throwOnFailure(result)
                // When the database is in compatibility mode, open and already inside a
                // transaction, the block runs as a PerformTask. It uses a connection obtained with
                // the readOnly flag, and the connection result is returned as it is.
                if (db.inCompatibilityMode() && db.isOpenInternal && db.inTransaction()) {
                    val task = PerformTask(transaction, readOnly, db, null, block, 1.toByte())
                    frame.label = 1
                    val connectionResult = db.useConnection(readOnly, task, frame)
                    if (connectionResult === suspended) {
                        return suspended
                    }
                    return connectionResult
                }
                // Everything needed after transactionContext is saved first, and label 2 is set,
                // so a suspended result can resume with the same values.
                database = db
                frame.database = db
                frame.block = block
                frame.readOnly = readOnly
                frame.inTransaction = transaction
                frame.label = 2
                val context: Any? = transactionContext(db, transaction, frame)
                if (context === suspended) {
                    return suspended
                }
                performBlock = block
                result = context
            }
            val context = result as ScopeContext
            // PerformInContextTask receives the database, both flags and the block, and runs in
            // the chosen context. The frame's database and block are cleared before this last
            // call.
            val task = PerformInContextTask(null, database, readOnly, transaction, performBlock)
            frame.database = null
            frame.block = null
            frame.label = 3
            val contextResult = KtSupport.runWithContext(context, task, frame)
            if (contextResult !== suspended) {
                return contextResult
            }
            return suspended
        }

        /**
         * Saves the application locale string, or deletes the stored file when the string is
         * empty, all while holding localesLock. If the file cannot be opened for writing, this is
         * logged and the call returns without writing. A serializer failure is also logged. The
         * stream is closed in every case, and any failure while closing is ignored.
         */
        @JvmStatic
        fun storeAppLocales(appContext: Context, appLocalesData: String) {
            synchronized(localesLock) {
                if (appLocalesData != "") {
                    val stream: FileOutputStream = try {
                        // Mode 0 is Context.MODE_PRIVATE, so each store replaces the previous file
                        // contents instead of appending to them.
                        appContext.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0)
                    } catch (e: FileNotFoundException) {
                        Log.w(
                            "AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing "
                        )
                        return
                    }
                    // The document is a single element, locales, whose application_locales
                    // attribute holds the string exactly as passed. loadAppLocales reads back that
                    // same element and attribute.
                    val serializer = Xml.newSerializer()
                    try {
                        try {
                            serializer.setOutput(stream, null)
                            serializer.startDocument("UTF-8", true)
                            serializer.startTag(null, "locales")
                            serializer.attribute(null, "application_locales", appLocalesData)
                            serializer.endTag(null, "locales")
                            serializer.endDocument()
                        } catch (e: Exception) {
                            Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e)
                        }
                    } finally {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                            // closing failures are ignored
                        }
                    }
                    return
                }
                // An empty string clears the setting. The next loadAppLocales call then finds no
                // file and returns the empty string.
                appContext.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            }
        }

        /**
         * Closes groups in the slot-table writer until index lies inside the current parent group,
         * meaning parent < index < currentGroupEnd, or until both parent and index are 0 at the
         * root. Take a writer whose parent is 2 and whose currentGroupEnd is 10: index 5 stops at
         * once, while index 12 ends that parent and then checks the enclosing group.
         */
        @JvmStatic
        fun endGroupsUntil(writer: SlotTableWriter, applier: NodeApplier, index: Int) {
            while (true) {
                val parent = writer.parent
                if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
                    return
                }
                // Each pass moves to the group's end, then moves the node applier up one level if
                // the parent group is a node, and only then ends the group. The node check must
                // come before endGroup, because ending the group changes writer.parent.
                writer.skipToGroupEnd()
                if (writer.isNode(writer.parent)) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        /**
         * Reads count class ids, each stored as a uint16 delta from the previous id, starting at
         * 0, and returns their running sums. Deltas 3, 2 and 5 give ids 3, 5 and 10. A count of 0
         * reads nothing and returns an empty array. writeMethodsAndClasses and the classes section
         * of writeProfile write the same delta form.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readClassIds(stream: ByteArrayInputStream, count: Int): IntArray {
            val classIds = IntArray(count)
            var lastId = 0
            for (index in 0 until count) {
                lastId += StreamCodec.readUInt(stream, 2).toInt()
                classIds[index] = lastId
            }
            return classIds
        }

        /**
         * Reads the stored application locale string while holding localesLock. A missing file
         * yields the empty string without touching storage. Parse and read errors are logged and
         * also give the empty string. Whenever the result is empty the file is deleted, so an
         * unreadable file does not survive to the next call. The stream is closed in every case.
         */
        @JvmStatic
        fun loadAppLocales(appContext: Context): String {
            var localeString = ""
            synchronized(localesLock) {
                localeString = ""
                // Only a missing file leaves through this early return, and in that case nothing
                // is deleted.
                val stream: FileInputStream = try {
                    appContext.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                } catch (e: FileNotFoundException) {
                    return ""
                }
                try {
                    try {
                        val parser = Xml.newPullParser()
                        parser.setInput(stream, "UTF-8")
                        // This records the depth at the start of parsing. An end tag at or above
                        // this depth means the document's content has ended.
                        val depth = parser.depth
                        while (true) {
                            val tagType = parser.next()
                            // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 3 is END_TAG
                            // and 4 is TEXT. The loop leaves at the end of the document or at a
                            // closing tag at the starting depth. It skips end tags, text and any
                            // element not named locales, and it reads the attribute from the first
                            // locales element before leaving.
                            if (tagType != 1 && (tagType != 3 || parser.depth > depth)) {
                                if (tagType == 3 || tagType == 4 || !parser.name.equals("locales")) {
                                    continue
                                }
                                localeString = parser.getAttributeValue(null, "application_locales")
                            }
                            break
                        }
                    } catch (e: XmlPullParserException) {
                        Log.w(
                            "AppLocalesStorageHelper",
                            "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                        )
                    } catch (e: IOException) {
                        Log.w(
                            "AppLocalesStorageHelper",
                            "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                        )
                    }
                } finally {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        // closing failures are ignored
                    }
                }
                // Deletion happens inside the lock, so a concurrent storeAppLocales cannot write
                // between the failed read and this delete.
                if (localeString.isEmpty()) {
                    appContext.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                }
            }
            return localeString
        }

        /**
         * Reads a metadata file whose version is metadataVersion and attaches its class data to
         * profiles that were already read for desiredVersion. Both supported metadata versions
         * share one header shape: an entry count (1 byte for the single version, 2 for the multi
         * version), then the uncompressed and compressed lengths as uint32, then the compressed
         * body. That body is inflated and parsed from memory. Any other metadata version is
         * reported as unsupported.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMeta(
            stream: FileInputStream,
            metadataVersion: ByteArray,
            desiredVersion: ByteArray,
            profiles: Array<DexProfileData>
        ): Array<DexProfileData>? {
            val metadataSingle = ProfileVersions.metadataVersionSingle
            if (Arrays.equals(metadataVersion, metadataSingle)) {
                // The single metadata version cannot serve a profile that targets
                // versionCompressedSections, so that pairing is rejected before anything is read.
                if (!Arrays.equals(ProfileVersions.versionCompressedSections, desiredVersion)) {
                    if (Arrays.equals(metadataVersion, metadataSingle)) {
                        val count = StreamCodec.readUInt(stream, 1).toInt()
                        val uncompressedSize = StreamCodec.readUInt(stream, 4)
                        val contents = StreamCodec.readCompressed(stream, StreamCodec.readUInt(stream, 4).toInt(), uncompressedSize.toInt())
                        // The compressed body must be the last thing in the stream: read() must
                        // return -1 or a zero byte. Anything else is reported as content after the
                        // end of file.
                        if (stream.read() <= 0) {
                            ByteArrayInputStream(contents).use { contentStream ->
                                return readMetadataSingle(contentStream, count, profiles)
                            }
                        }
                        SharedUtils.throwIllegalState("Content found after the end of file")
                        return null
                    }
                    SharedUtils.throwIllegalState("Unsupported meta version")
                    return null
                }
                SharedUtils.throwIllegalState("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher")
                return null
            }
            // The multi version reads a 2-byte count and matches entries to profiles by name
            // rather than by position.
            if (Arrays.equals(metadataVersion, ProfileVersions.metadataVersionMulti)) {
                val count = StreamCodec.readUInt(stream, 2).toInt()
                val uncompressedSize = StreamCodec.readUInt(stream, 4)
                val contents = StreamCodec.readCompressed(stream, StreamCodec.readUInt(stream, 4).toInt(), uncompressedSize.toInt())
                if (stream.read() <= 0) {
                    ByteArrayInputStream(contents).use { contentStream ->
                        return readMetadataMulti(contentStream, desiredVersion, count, profiles)
                    }
                }
                SharedUtils.throwIllegalState("Content found after the end of file")
                return null
            }
            SharedUtils.throwIllegalState("Unsupported meta version")
            return null
        }

        /**
         * Fills classSetSize and classIds of each profile from single-version metadata, matching
         * entries to profiles strictly by position. An empty body returns an empty array rather
         * than the profiles. A count that differs from profiles.size is reported before anything
         * more is read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataSingle(stream: ByteArrayInputStream, count: Int, profiles: Array<DexProfileData>): Array<DexProfileData>? {
            val available = stream.available()
            if (available == 0) {
                return arrayOf()
            }
            if (count == profiles.size) {
                val names = arrayOfNulls<String>(count)
                val sizes = IntArray(count)
                // All entry headers (name length, class count, name bytes) come before any class
                // ids. The names and sizes are therefore collected in one pass and the id lists
                // read in a second.
                for (index in 0 until count) {
                    val nameLength = StreamCodec.readUInt(stream, 2).toInt()
                    sizes[index] = StreamCodec.readUInt(stream, 2).toInt()
                    names[index] = String(StreamCodec.readBytes(stream, nameLength), StandardCharsets.UTF_8)
                }
                for (index in 0 until count) {
                    val profile = profiles[index]
                    // Entry i must name the same dex as profiles[i]. If profiles holds classes.dex
                    // then classes2.dex but the metadata lists them the other way round, the first
                    // comparison fails and nothing is assigned.
                    if (!profile.dexName.equals(names[index])) {
                        SharedUtils.throwIllegalState("Order of dexfiles in metadata did not match baseline")
                        return null
                    }
                    profile.classSetSize = sizes[index]
                    profile.classIds = readClassIds(stream, profile.classSetSize)
                }
                return profiles
            }
            SharedUtils.throwIllegalState("Mismatched number of dex files found in metadata")
            return null
        }

        /**
         * Reads multi-version metadata, where each entry carries its own name, a type-id count and
         * a class list. Each entry finds its profile by name, so entry order need not match the
         * profiles. typeIdCount is stored on every matched profile, but class ids replace the
         * profile's own only when desiredVersion is versionPlain.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadataMulti(
            stream: ByteArrayInputStream,
            desiredVersion: ByteArray,
            count: Int,
            profiles: Array<DexProfileData>
        ): Array<DexProfileData>? {
            if (stream.available() == 0) {
                return arrayOf()
            }
            if (count == profiles.size) {
                for (index in 0 until count) {
                    // This 2-byte field is read and discarded before the name.
                    StreamCodec.readUInt(stream, 2)
                    val nameLength = StreamCodec.readUInt(stream, 2).toInt()
                    val name = String(StreamCodec.readBytes(stream, nameLength), StandardCharsets.UTF_8)
                    val typeIdCount = StreamCodec.readUInt(stream, 4)
                    val classCount = StreamCodec.readUInt(stream, 2).toInt()
                    var profile: DexProfileData? = null
                    if (profiles.size > 0) {
                        // The lookup key is the text after the first '!', or after the first ':'
                        // when there is no '!'. A separator at position 0, or no separator, leaves
                        // the whole name. So base.apk!classes2.dex and base.apk:classes2.dex both
                        // look up classes2.dex.
                        var separatorIndex = name.indexOf("!")
                        if (separatorIndex < 0) {
                            separatorIndex = name.indexOf(":")
                        }
                        val key: String
                        if (separatorIndex > 0) {
                            separatorIndex++
                            key = name.substring(separatorIndex)
                        } else {
                            key = name
                        }
                        // The first profile whose dexName equals the key wins. A name with no
                        // match is reported together with the full entry name.
                        for (candidate in profiles.indices) {
                            if (profiles[candidate].dexName.equals(key)) {
                                profile = profiles[candidate]
                                break
                            }
                        }
                    }
                    if (profile == null) {
                        SharedUtils.throwIllegalState("Missing profile key: " + name)
                        return null
                    }
                    profile.typeIdCount = typeIdCount
                    // The class list is read even when it is not kept, because the next entry
                    // starts right after it.
                    val classIds = readClassIds(stream, classCount)
                    if (Arrays.equals(desiredVersion, ProfileVersions.versionPlain)) {
                        profile.classSetSize = classCount
                        profile.classIds = classIds
                    }
                }
                return profiles
            }
            SharedUtils.throwIllegalState("Mismatched number of dex files found in metadata")
            return null
        }

        /**
         * Reads a profile whose version must be versionCompressedA. The layout is a 1-byte dex
         * count, the uncompressed and compressed body lengths as uint32, then the compressed body,
         * after which no further content may follow. apkName is attached to every DexProfileData
         * built from the body. Any other version is reported as unsupported.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readProfile(stream: FileInputStream, version: ByteArray, apkName: String): Array<DexProfileData>? {
            if (Arrays.equals(version, ProfileVersions.versionCompressedA)) {
                val count = StreamCodec.readUInt(stream, 1).toInt()
                val uncompressedSize = StreamCodec.readUInt(stream, 4)
                val contents = StreamCodec.readCompressed(stream, StreamCodec.readUInt(stream, 4).toInt(), uncompressedSize.toInt())
                if (stream.read() <= 0) {
                    ByteArrayInputStream(contents).use { contentStream ->
                        return readUncompressedBody(contentStream, apkName, count)
                    }
                }
                SharedUtils.throwIllegalState("Content found after the end of file")
                return null
            }
            SharedUtils.throwIllegalState("Unsupported version")
            return null
        }

        /**
         * Decodes an inflated profile body into count DexProfileData records, each tagged with
         * apkName. The body holds every line header first and then every line's data in the same
         * order: hot methods, class ids, then the method bitmap. An empty body yields an empty
         * array regardless of count.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readUncompressedBody(stream: ByteArrayInputStream, apkName: String, count: Int): Array<DexProfileData>? {
            if (stream.available() == 0) {
                return arrayOf()
            }
            // In the first pass, each header holds the name length and class count as uint16, then
            // the hot-method region size, checksum and method-id count as uint32, then the name.
            // writeLineHeader writes the same order. Each record starts with an empty class array
            // of classSetSize and an empty TreeMap of methods.
            val profiles = arrayOfNulls<DexProfileData>(count)
            for (index in 0 until count) {
                val nameLength = StreamCodec.readUInt(stream, 2).toInt()
                val classSetSize = StreamCodec.readUInt(stream, 2).toInt()
                val hotMethodRegionSize = StreamCodec.readUInt(stream, 4)
                val checksum = StreamCodec.readUInt(stream, 4)
                val numMethodIds = StreamCodec.readUInt(stream, 4)
                profiles[index] = DexProfileData(
                    apkName,
                    String(StreamCodec.readBytes(stream, nameLength), StandardCharsets.UTF_8),
                    checksum,
                    classSetSize,
                    hotMethodRegionSize.toInt(),
                    numMethodIds.toInt(),
                    IntArray(classSetSize),
                    TreeMap<Int, Int>()
                )
            }
            // In the second pass, each line's hot-method region must take up exactly
            // hotMethodRegionSize bytes. This is measured by how far stream.available() falls.
            for (index in 0 until count) {
                val profile = profiles[index]!!
                val available = stream.available()
                val hotMethodRegionSize = profile.hotMethodRegionSize
                val numMethodIds = profile.numMethodIds
                val methods = profile.methods
                // This is the byte count expected to remain once this line's hot-method region is
                // consumed. With 200 bytes available and a 12-byte region, the loop runs until 188
                // remain.
                val endAvailable = available - hotMethodRegionSize
                var methodId = 0
                while (stream.available() > endAvailable) {
                    // Method ids are uint16 deltas from the previous hot method of this line. Each
                    // hot method gets flag 1 in the map.
                    methodId += StreamCodec.readUInt(stream, 2).toInt()
                    methods.put(methodId, 1)
                    // inline caches are skipped
                    var inlineCacheCount = StreamCodec.readUInt(stream, 2).toInt()
                    while (inlineCacheCount > 0) {
                        StreamCodec.readUInt(stream, 2)
                        // Entries whose count is 6 or 7 carry no per-dex list. Any other count is
                        // followed by that many dex entries. Each dex entry is a skipped 1-byte
                        // value, then a 1-byte class count, then that many uint16 values.
                        var dexCount = StreamCodec.readUInt(stream, 1).toInt()
                        if (dexCount != 6 && dexCount != 7) {
                            while (dexCount > 0) {
                                StreamCodec.readUInt(stream, 1)
                                var classCount = StreamCodec.readUInt(stream, 1).toInt()
                                while (classCount > 0) {
                                    StreamCodec.readUInt(stream, 2)
                                    classCount--
                                }
                                dexCount--
                            }
                        }
                        inlineCacheCount--
                    }
                }
                // Ending past the region boundary means a region size or inline-cache count did
                // not match the data, and the line is rejected.
                if (stream.available() != endAvailable) {
                    SharedUtils.throwIllegalState("Read too much data during profile line parse")
                    return null
                }
                profile.classIds = readClassIds(stream, profile.classSetSize)
                // The bitmap has two bits per method id, rounded up to whole bytes: 5 method ids
                // give 10 bits, (10 + 7) and not 7 gives 16, so 2 bytes. Bits 0 to numMethodIds -
                // 1 mark flag 2, and the next numMethodIds bits mark flag 4, in the low-bit-first
                // order of BitSet.valueOf.
                val bitmap = BitSet.valueOf(StreamCodec.readBytes(stream, (numMethodIds * 2 + 7 and 7.inv()) / 8))
                for (methodIndex in 0 until numMethodIds) {
                    var flags = if (bitmap.get(methodIndex)) 2 else 0
                    if (bitmap.get(methodIndex + numMethodIds)) {
                        flags = flags or 4
                    }
                    // Bitmap flags are OR-ed into any flag already recorded. A hot method whose
                    // bit is set in both halves ends with 1 | 2 | 4 = 7. Methods with neither bit
                    // set are not added.
                    if (flags != 0) {
                        var existing = methods.get(methodIndex)
                        if (existing == null) {
                            existing = 0
                        }
                        methods.put(methodIndex, flags or existing)
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return profiles as Array<DexProfileData>
        }

        /**
         * Returns executor unchanged when it is DirectExecutorRef.INSTANCE. Any other executor is
         * wrapped, together with future, in a new RejectionPropagatingExecutor, so each such call
         * creates a fresh wrapper.
         */
        @JvmStatic
        fun rejectionPropagating(executor: Executor, future: PendingFuture): Executor {
            if (executor === DirectExecutorRef.INSTANCE) {
                return executor
            }
            return RejectionPropagatingExecutor(executor, future)
        }

        /**
         * Clears the slot that belongs to index and checks that it held expected. The slot is set
         * to ComposeSentinels.EMPTY before the comparison, so it is cleared even when the mismatch
         * is then passed to ComposeErrors.runtimeError. The comparison is by identity, so an equal
         * but distinct object counts as a mismatch.
         */
        @JvmStatic
        fun clearSlot(writer: SlotTableWriter, index: Int, expected: Any?) {
            val slotIndex = writer.dataIndex(index)
            val slots = writer.slots
            val previous = slots[slotIndex]
            slots[slotIndex] = ComposeSentinels.EMPTY
            if (expected === previous) {
                return
            }
            ComposeErrors.runtimeError("Slot table is out of sync (expected " + expected + ", got " + previous + ")")
        }

        /**
         * Removes entries while their position is below newPosition. It starts at the entry whose
         * position is spanStart, or where such an entry would be inserted. entries must be sorted
         * by position for the binary search to work. With positions [2, 5, 9], spanStart 6 and
         * newPosition 10, the search gives -3, the start becomes 2, and only the entry at 9 is
         * removed.
         */
        @JvmStatic
        fun removeEntriesBelow(entries: MutableList<PositionEntry>, spanStart: Int, newPosition: Int) {
            var index = binarySearchByPosition(spanStart, entries)
            // A negative search result is minus (insertion point + 1). Adding one and negating
            // recovers the insertion point, so -3 becomes 2.
            if (index < 0) {
                index++
                index = -index
            }
            // Removing at a fixed index shifts the next entry into that index, so the index is
            // never advanced.
            while (index < entries.size && entries[index].position < newPosition) {
                entries.removeAt(index)
            }
        }

        /**
         * Shows a centered custom-view toast with the text and, when isFromLine is true, the
         * launcher icon. Text width is capped so the toast stays within 80% of the screen width
         * after padding and icon space are taken off. A duration of 1 (Toast.LENGTH_LONG) is kept,
         * and any other value becomes 0 (LENGTH_SHORT).
         */
        @JvmStatic
        fun showCustomToast(context: Context, text: String, isFromLine: Boolean, duration: Int) {
            val view = LayoutInflater.from(context).inflate(R.layout.toast_with_icon, null, false)
            val imageAppIcon = view.findViewById<ImageView>(R.id.image_app_icon)
            if (isFromLine) {
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon takes no layout space and
                // needs no width allowance.
                imageAppIcon.setVisibility(0)
                imageAppIcon.setImageResource(R.mipmap.ic_launcher)
            } else {
                imageAppIcon.setVisibility(8)
            }

            // This is the width reserved for the icon: its width plus its end margin when shown,
            // and 0 otherwise.
            val iconWidth = if (isFromLine) context.getResources().getDimensionPixelSize(R.dimen.width_toast_icon) + context.getResources().getDimensionPixelSize(R.dimen.margin_end_toast_icon) else 0
            val textToastBody = view.findViewById<TextView>(R.id.text_toast_body)
            textToastBody.setText(text)
            // On a 1080-pixel-wide screen, 0.8 gives 864. After padding of 24 on each side and an
            // icon allowance of 56, the text may use 760 pixels.
            textToastBody.setMaxWidth((textToastBody.getResources().getDisplayMetrics().widthPixels * 0.8F).toInt() - view.getPaddingStart() - view.getPaddingEnd() - iconWidth)
            val toast = Toast(context.getApplicationContext())
            toast.setView(view)
            var var7: Int
            if (duration != 1) {
                var7 = 0
            } else {
                var7 = duration
            }

            toast.setDuration(var7)
            // 17 is Gravity.CENTER, and the zero offsets keep the toast exactly centered.
            toast.setGravity(17, 0, 0)
            toast.show()
        }

        /**
         * Maps a flag word onto showCustomToast. The icon is shown when bit 2 is clear. The toast
         * is short (0) when bit 8 is set and long (1) otherwise. flags 10 sets both bits, giving
         * no icon and a short toast; flags 0 gives the icon and a long toast.
         */
        @JvmStatic
        fun showToastFlags(context: Context, flags: Int, text: String) {
            showCustomToast(context, text, (flags and 2) == 0, if ((flags and 8) != 0) 0 else 1)
        }

        /**
         * Copies the status code, both timestamps and the raw response into a ResponseData.
         * Headers are regrouped by name, and the body source is wrapped when there is one.
         */
        @JvmStatic
        fun toResponseData(response: RawResponse): ResponseData {
            val code = response.code
            val sentRequestAt = response.sentRequestAt
            val receivedResponseAt = response.receivedResponseAt
            val headers = response.headers
            val grouped = LinkedHashMap<String, Any?>()
            val iterator = headers.iterator()
            while (true) {
                val pairs = iterator as PairIterator
                if (!pairs.hasNext()) {
                    break
                }
                val pair = pairs.next() as NamedValue
                val name = pair.first as String
                val value = pair.second as String
                // Names are lowercased with Locale.ROOT, so "Set-Cookie" and "set-cookie" fall
                // under one key, with their values kept in arrival order. ROOT keeps the result
                // independent of the device locale.
                val key = name.lowercase(Locale.ROOT)
                var values = grouped[key]
                if (values == null) {
                    values = ArrayList<Any?>()
                    grouped[key] = values
                }
                @Suppress("UNCHECKED_CAST")
                (values as MutableList<Any?>).add(value)
            }
            // The LinkedHashMap keeps first-seen name order. It is passed through
            // MapUtils.readOnlyCopy before it goes into HeaderMap.
            val headerMap = HeaderMap(MapUtils.readOnlyCopy(grouped))
            val body = response.body
            val bodySource: BodySource?
            val source = body?.source()
            // A BodySource is created only when both the body and its source are present;
            // otherwise the field is null.
            if (body != null && source != null) {
                bodySource = BodySource(source)
            } else {
                bodySource = null
            }
            return ResponseData(code, sentRequestAt, receivedResponseAt, headerMap, bodySource, response)
        }

        /**
         * Builds an OutgoingRequest from requestData using the continuation-frame scheme seen
         * elsewhere in this class. Label 0 starts a RequestBuilder with the URL and method from
         * requestData and no body, then copies every header value onto it.
         */
        @JvmStatic
        fun toRequest(requestData: RequestData, continuation: ContinuationRef): OutgoingRequest? {
            val frame: RequestFrame
            if (continuation is RequestFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = RequestFrame(continuation)
            }
            val result = frame.result
            val label = frame.label
            var builder: RequestBuilder? = null
            val body: BodyPayload?
            val source: RequestData?
            val targetBuilder: RequestBuilder?
            val method: String?
            if (label != 0) {
                if (label != 1) {
                    SharedUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                KtSupport.throwOnFailure(result)
                val bytes = result as ByteStringRef?
                if (bytes != null) {
                    body = BodyPayload(bytes, null)
                    source = null
                    targetBuilder = null
                    method = null
                } else {
                    targetBuilder = null
                    method = null
                    source = null
                    body = null
                }
            } else {
                KtSupport.throwOnFailure(result)
                builder = RequestBuilder()
                builder.url(requestData.url)
                method = requestData.method
                targetBuilder = builder
                source = requestData
                body = null
            }
            builder!!.method(method, body)
            val headers = source!!.headers
            // Headers are flattened into alternating name and value strings. A name with three
            // values appears three times, each time followed by one value passed through
            // Strings.trim. HeaderUtils.checkName runs on the name before each value is added.
            val namesAndValues = ArrayList<String>(20)
            for (entry in headers.map.entries) {
                val key = entry.key as String
                @Suppress("UNCHECKED_CAST")
                for (value in entry.value as List<String>) {
                    HeaderUtils.checkName(key)
                    namesAndValues.add(key)
                    namesAndValues.add(Strings.trim(value).toString())
                }
            }
            val headerList = HeaderList(namesAndValues.toTypedArray())
            // The flattened list becomes a HeaderList. A builder made from it replaces the request
            // builder's headers before the request is wrapped.
            targetBuilder!!.headersBuilder = HeaderUtils.newBuilder(headerList)
            return OutgoingRequest(targetBuilder)
        }

        /**
         * Writes profiles in the format chosen by version and returns true. It returns false
         * without writing anything when the version is none of the five known ones.
         * versionCompressedSections produces a section table followed by section bodies.
         * versionCompressedA and versionCompressedB write a count and lengths, then one compressed
         * body from serializeProfileData. versionPlainWithFlags and versionPlain write
         * uncompressed lines with absolute method and class ids.
         */
        @JvmStatic
        fun writeProfile(stream: ByteArrayOutputStream, version: ByteArray, profiles: Array<DexProfileData>): Boolean {
            val versionPlain = ProfileVersions.versionPlain
            val versionPlainWithFlags = ProfileVersions.versionPlainWithFlags
            val versionSections = ProfileVersions.versionCompressedSections
            val isSections = Arrays.equals(version, versionSections)
            // In the sectioned layout, all three sections are built fully in memory first, because
            // the table that comes before them needs each one's final, possibly compressed,
            // length.
            if (isSections) {
                val sections = ArrayList<ProfileSection>(3)
                val contents = ArrayList<ByteArray>(3)
                // dex files section
                val dexFilesSection = ByteArrayOutputStream().use { out ->
                    StreamCodec.writeUInt16(out, profiles.size)
                    // The expected size starts at 2 for the dex count. Each profile then adds 14
                    // bytes of fixed fields (three uint32 values and the key length) plus its key
                    // bytes. A mismatch with the bytes actually produced throws
                    // IllegalStateException.
                    var expectedSize = 2
                    for (index in profiles.indices) {
                        val profile = profiles[index]
                        StreamCodec.writeUInt(out, profile.checksum, 4)
                        StreamCodec.writeUInt(out, profile.typeIdCount, 4)
                        StreamCodec.writeUInt(out, profile.numMethodIds.toLong(), 4)
                        val key = profileKey(profile.apkName, versionSections, profile.dexName)
                        expectedSize += 14
                        val charset = StandardCharsets.UTF_8
                        val length = key.toByteArray(charset).size
                        StreamCodec.writeUInt16(out, length)
                        expectedSize += length
                        out.write(key.toByteArray(charset))
                    }
                    val bytes = out.toByteArray()
                    if (expectedSize != bytes.size) {
                        throw IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + bytes.size)
                    }
                    // The dex-file section is type 1 and is stored uncompressed.
                    ProfileSection(bytes, 1, false)
                }
                sections.add(dexFilesSection)
                // class ids section
                val classesSection = ByteArrayOutputStream().use { out ->
                    var expectedSize = 0
                    // For each profile, this writes its index and class count as uint16 (4 bytes),
                    // then classSetSize uint16 deltas. The size check therefore assumes classIds
                    // has exactly classSetSize entries.
                    for (index in profiles.indices) {
                        val profile = profiles[index]
                        StreamCodec.writeUInt16(out, index)
                        expectedSize += 4
                        StreamCodec.writeUInt16(out, profile.classSetSize)
                        expectedSize += profile.classSetSize * 2
                        val classIds = profile.classIds
                        var lastId = 0
                        for (classId in classIds) {
                            StreamCodec.writeUInt16(out, classId - lastId)
                            lastId = classId
                        }
                    }
                    val bytes = out.toByteArray()
                    if (expectedSize != bytes.size) {
                        throw IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + bytes.size)
                    }
                    // The class section is type 3 and is stored compressed.
                    ProfileSection(bytes, 3, true)
                }
                sections.add(classesSection)
                // methods section
                val methodsSection = ByteArrayOutputStream().use { out ->
                    var expectedSize = 0
                    for (index in profiles.indices) {
                        val profile = profiles[index]
                        val iterator = profile.methods.entries.iterator()
                        // flags is the union of every method's flags in this profile. It decides
                        // which bitmap regions writeMethodBitmap emits, and it is written as this
                        // profile's flag word.
                        var flags = 0
                        while (iterator.hasNext()) {
                            flags = flags or iterator.next().value
                        }
                        val bitmap = ByteArrayOutputStream().use { bitmapStream ->
                            writeMethodBitmap(bitmapStream, flags, profile)
                            bitmapStream.toByteArray()
                        }
                        val hotMethods = ByteArrayOutputStream().use { hotStream ->
                            writeHotMethods(hotStream, profile)
                            hotStream.toByteArray()
                        }
                        StreamCodec.writeUInt16(out, index)
                        // The section size counts the 2-byte flag word plus the bitmap and
                        // hot-method bytes. With a 3-byte bitmap and two hot methods (8 bytes), it
                        // is 13. The expected total adds 6 more for the index and this size field.
                        val sectionSize = bitmap.size + 2 + hotMethods.size
                        expectedSize += 6
                        StreamCodec.writeUInt(out, sectionSize.toLong(), 4)
                        StreamCodec.writeUInt16(out, flags)
                        out.write(bitmap)
                        out.write(hotMethods)
                        expectedSize += sectionSize
                    }
                    val bytes = out.toByteArray()
                    if (expectedSize != bytes.size) {
                        throw IllegalStateException("Expected size " + expectedSize + ", does not match actual size " + bytes.size)
                    }
                    // The method section is type 4 and is stored compressed.
                    ProfileSection(bytes, 4, true)
                }
                sections.add(methodsSection)
                // Offsets are absolute. The first body starts after 12 bytes plus 16 per table
                // entry, which is 60 for three sections, so 8 bytes are counted before the section
                // count written here. Each entry's stored length then advances the offset for the
                // next one.
                var offset = 12L + sections.size * 16
                StreamCodec.writeUInt(stream, sections.size.toLong(), 4)
                for (index in sections.indices) {
                    val section = sections[index]
                    val type = section.type
                    val sectionContents = section.contents
                    // Section types 1 to 5 are written as ids 0 to 4. Any other type throws
                    // NullPointerException.
                    val typeId = when (type) {
                        1 -> 0
                        2 -> 1
                        3 -> 2
                        4 -> 3
                        5 -> 4
                        else -> throw NullPointerException()
                    }
                    StreamCodec.writeUInt(stream, typeId.toLong(), 4)
                    StreamCodec.writeUInt(stream, offset, 4)
                    val length: Int
                    // Compressed sections record the compressed size, then the uncompressed size.
                    // Uncompressed sections record their size, then 0 in the second field.
                    if (section.compressed) {
                        val uncompressedLength = sectionContents.size.toLong()
                        val compressed = StreamCodec.compress(sectionContents)
                        contents.add(compressed)
                        StreamCodec.writeUInt(stream, compressed.size.toLong(), 4)
                        StreamCodec.writeUInt(stream, uncompressedLength, 4)
                        length = compressed.size
                    } else {
                        contents.add(sectionContents)
                        StreamCodec.writeUInt(stream, sectionContents.size.toLong(), 4)
                        StreamCodec.writeUInt(stream, 0L, 4)
                        length = sectionContents.size
                    }
                    offset += length.toLong()
                }
                // Bodies are appended in table order, which is what makes the running offsets
                // above correct.
                for (index in contents.indices) {
                    stream.write(contents[index])
                }
            } else {
                val versionCompressedA = ProfileVersions.versionCompressedA
                // Compressed formats A and B differ only in the body that serializeProfileData
                // builds. Both write the dex count as a single byte, followed by the uncompressed
                // and compressed lengths.
                if (Arrays.equals(version, versionCompressedA)) {
                    val body = serializeProfileData(profiles, versionCompressedA)
                    StreamCodec.writeUInt(stream, profiles.size.toLong(), 1)
                    StreamCodec.writeUInt(stream, body.size.toLong(), 4)
                    val compressed = StreamCodec.compress(body)
                    StreamCodec.writeUInt(stream, compressed.size.toLong(), 4)
                    stream.write(compressed)
                    return true
                }
                // A plain-with-flags line holds the key length, the class count, the method-region
                // size (4 bytes per method) and the checksum. Then come the key, each method id as
                // an absolute uint16 followed by a zero uint16, and the absolute class ids.
                if (Arrays.equals(version, versionPlainWithFlags)) {
                    StreamCodec.writeUInt(stream, profiles.size.toLong(), 1)
                    for (profile in profiles) {
                        val methodsSize = profile.methods.size * 4
                        val key = profileKey(profile.apkName, versionPlainWithFlags, profile.dexName)
                        val charset = StandardCharsets.UTF_8
                        StreamCodec.writeUInt16(stream, key.toByteArray(charset).size)
                        StreamCodec.writeUInt16(stream, profile.classIds.size)
                        StreamCodec.writeUInt(stream, methodsSize.toLong(), 4)
                        StreamCodec.writeUInt(stream, profile.checksum, 4)
                        stream.write(key.toByteArray(charset))
                        // Method ids are written in the map's key order, so a TreeMap from
                        // readUncompressedBody yields them ascending.
                        for (methodId in profile.methods.keys) {
                            StreamCodec.writeUInt16(stream, methodId)
                            StreamCodec.writeUInt16(stream, 0)
                        }
                        val classIds = profile.classIds
                        for (classId in classIds) {
                            StreamCodec.writeUInt16(stream, classId)
                        }
                    }
                } else {
                    val versionCompressedB = ProfileVersions.versionCompressedB
                    if (Arrays.equals(version, versionCompressedB)) {
                        val body = serializeProfileData(profiles, versionCompressedB)
                        StreamCodec.writeUInt(stream, profiles.size.toLong(), 1)
                        StreamCodec.writeUInt(stream, body.size.toLong(), 4)
                        val compressed = StreamCodec.compress(body)
                        StreamCodec.writeUInt(stream, compressed.size.toLong(), 4)
                        stream.write(compressed)
                        return true
                    }
                    // Only versionPlain remains. Any other version returns false before a byte is
                    // written.
                    if (!Arrays.equals(version, versionPlain)) {
                        return false
                    }
                    // Plain lines differ in three ways: a uint16 dex count, a method count in
                    // place of a region size, and method ids written without a trailing zero.
                    StreamCodec.writeUInt16(stream, profiles.size)
                    for (profile in profiles) {
                        val apkName = profile.apkName
                        val methods = profile.methods
                        val key = profileKey(apkName, versionPlain, profile.dexName)
                        val charset = StandardCharsets.UTF_8
                        StreamCodec.writeUInt16(stream, key.toByteArray(charset).size)
                        StreamCodec.writeUInt16(stream, methods.size)
                        StreamCodec.writeUInt16(stream, profile.classIds.size)
                        StreamCodec.writeUInt(stream, profile.checksum, 4)
                        stream.write(key.toByteArray(charset))
                        for (methodId in methods.keys) {
                            StreamCodec.writeUInt16(stream, methodId)
                        }
                        val classIds = profile.classIds
                        for (classId in classIds) {
                            StreamCodec.writeUInt16(stream, classId)
                        }
                    }
                }
            }
            return true
        }

        /**
         * Maps each of the eight primitive classes to its boxed counterpart, for example int to
         * Integer, and void to Void. Every other class, including already-boxed ones, is returned
         * unchanged.
         */
        @JvmStatic
        fun wrapperClass(clazz: Class<*>): Class<*> {
            if (clazz == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (clazz == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (clazz == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (clazz == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (clazz == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (clazz == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (clazz == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (clazz == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            return if (clazz == Void.TYPE) Void::class.java else clazz
        }

        /**
         * Writes the data part of one line in the layout readUncompressedBody expects after the
         * headers. The order is hot methods, then delta-encoded class ids, then a bitmap of 2 ×
         * numMethodIds bits. In that bitmap, bit id marks flag 2 and bit id + numMethodIds marks
         * flag 4.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeMethodsAndClasses(stream: ByteArrayOutputStream, profile: DexProfileData) {
            writeHotMethods(stream, profile)
            val numMethodIds = profile.numMethodIds
            val classIds = profile.classIds
            var lastId = 0
            for (classId in classIds) {
                StreamCodec.writeUInt16(stream, classId - lastId)
                lastId = classId
            }
            // With numMethodIds 10 the bitmap needs 20 bits, rounded up to 24, so 3 bytes. A
            // method 3 carrying flags 6 sets bit 3 (byte 0) and bit 13 (byte 1, bit 5).
            val bitmap = ByteArray((numMethodIds * 2 + 7 and 7.inv()) / 8)
            for (entry in profile.methods.entries) {
                val methodId = entry.key
                val flags = entry.value
                if ((flags and 2) != 0) {
                    // Every method id must be below numMethodIds, or this index, or the one for
                    // the flag-4 half, falls outside the array.
                    bitmap[methodId / 8] = (bitmap[methodId / 8].toInt() or (1 shl methodId % 8)).toByte()
                }
                if ((flags and 4) != 0) {
                    val bit = methodId + numMethodIds
                    val index = bit / 8
                    val current = bitmap[index]
                    bitmap[index] = ((1 shl bit % 8) or current.toInt()).toByte()
                }
            }
            stream.write(bitmap)
        }

        /**
         * Writes one line header: the key length and classSetSize as uint16, then
         * hotMethodRegionSize, checksum and numMethodIds as uint32, then the UTF-8 key. That is 16
         * bytes plus the key, which serializeProfileData counts as its header size.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLineHeader(stream: ByteArrayOutputStream, profile: DexProfileData, key: String) {
            val charset = StandardCharsets.UTF_8
            StreamCodec.writeUInt16(stream, key.toByteArray(charset).size)
            StreamCodec.writeUInt16(stream, profile.classSetSize)
            StreamCodec.writeUInt(stream, profile.hotMethodRegionSize.toLong(), 4)
            StreamCodec.writeUInt(stream, profile.checksum, 4)
            StreamCodec.writeUInt(stream, profile.numMethodIds.toLong(), 4)
            stream.write(key.toByteArray(charset))
        }

        /**
         * Emits one selectable plan row. The row holds a radio icon, a weighted column with the
         * title, an optional badge, the description and the total price, and a trailing price
         * column from planPriceRow. A plan is enabled when it is not current and
         * plan.matches(activePlan) holds. A click is live when the plan is enabled and not already
         * selected, and it calls onSelect. The returned scope keeps a PlanOptionRecompose built
         * from the same arguments.
         */
        @JvmStatic
        fun planOptionItem(
            plan: PlanOption,
            accentColor: Long,
            selected: Boolean,
            activePlan: PlanOption?,
            onSelect: Callback0,
            composer: ComposerState,
            changed: Int
        ) {
            val rcPackage = plan.rcPackage
            val isCurrent = plan.isCurrent
            composer.startRestartGroup(-730259537)
            // dirty holds one 3-bit slot per parameter, in argument order, starting at bit 1,
            // OR-ed over the caller's changed bits. plan uses 4 for changed and 2 for same,
            // accentColor 32 or 16, selected 256 or 128, activePlan 2048 or 1024, and onSelect
            // 16384 or 8192.
            val dirty = changed or (if (composer.changedInstance(plan)) 4 else 2) or (if (composer.changedLong(accentColor)) 32 else 16) or
                (if (composer.changedBoolean(selected)) 256 else 128) or (if (composer.changedInstance(activePlan)) 2048 else 1024) or
                (if (composer.changedInstance(onSelect)) 16384 else 8192)
            // 0x2493 keeps bit 0 and the "same" bit of all five slots. The comparison with 9362 is
            // false when every slot says "same" and bit 0 is clear, which is the case where the
            // body may be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val enabled = !isCurrent && plan.matches(activePlan)
                val context = composer.consume(AndroidLocals.context) as Context
                val base = BaseModifier.companion
                val padded = LayoutModifiers.paddingEach(SizeModifiers.fillWidth(base, 1.0F), 16.0F, 0.0F, 16.0F, 0.0F, 10)
                // Selected rows get a border of width 3 in accentColor. Unselected rows get a
                // border of width 1, in black_87 when enabled and black_38 when not. The empty
                // replace group in the selected branch keeps a group at this position whichever
                // branch runs.
                val borderWidth = if (selected) 3.0F else 1.0F
                val borderColor: Long
                if (selected) {
                    composer.startReplaceGroup(-1152014572)
                    composer.endGroup(false)
                    borderColor = accentColor
                } else {
                    borderColor = if (enabled) ComposeHelpers.colorInGroup(composer, -1151962306, R.color.black_87, composer, false)
                    else ComposeHelpers.colorInGroup(composer, -1151903778, R.color.black_38, composer, false)
                }
                val bordered = DecorationModifiers.border(padded, borderWidth, borderColor, CornerShapes.rounded(8.0F))
                val groupKey: Int
                val backgroundRes: Int
                // Selected rows use the low surface-container colour and other rows use white. The
                // two branches use different group keys for the colour lookup.
                if (selected) {
                    groupKey = -1151742454
                    backgroundRes = R.color.light__surface_container_low
                } else {
                    groupKey = -1151664799
                    backgroundRes = R.color.white
                }
                val background = DecorationModifiers.background(bordered, ComposeHelpers.colorInGroup(composer, groupKey, backgroundRes, composer, false), CornerShapes.rounded(8.0F))
                val clickEnabled = enabled && !selected
                // When (dirty and 0xe000) equals 16384, onSelect's slot says "changed" and the
                // remembered CallbackWrapper is rebuilt. Otherwise the stored wrapper is reused.
                val onSelectChanged = (dirty and 0xe000) == 16384
                var clickCallback = composer.rememberedValue()
                if (onSelectChanged || clickCallback === ComposeSentinels.EMPTY) {
                    clickCallback = CallbackWrapper(onSelect, 8.toByte())
                    composer.updateRememberedValue(clickCallback)
                }
                // Padding of 12 is applied after clickable, so the whole bordered, tinted area
                // responds to clicks.
                val rowModifier = LayoutModifiers.paddingAll(StreamCodec.clickable(background, clickEnabled, null, null, clickCallback as Callback0, 14), 12.0F)
                val rowAlignment = ComposeDefaults.rowCenter
                // Row children are spaced 8 apart and centered vertically; the title row below
                // uses a spacing of 4.
                val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(8.0F, true, SharedUtils(12.toByte())), rowAlignment, composer, 54)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                // Every layout node here follows the same steps. It starts a reusable node,
                // creates it when inserting and reuses the existing one otherwise, then sets the
                // measure policy, local map, compound hash and modifier. A matching endGroup(true)
                // closes it once its children are emitted.
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = LayoutNodes.nodeFactory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.measurePolicy
                Updaters.set(setMeasurePolicy, composer, rowPolicy)
                val setLocals = NodeSetters.localMap
                Updaters.set(setLocals, composer, rowLocals)
                val setHash = NodeSetters.compositeKeyHash
                Updaters.set(setHash, composer, rowHash)
                Updaters.reconcile(composer)
                val setModifier = NodeSetters.modifier
                Updaters.set(setModifier, composer, rowMaterialized)
                // The radio icon reflects selected. Its tint is accentColor when selected,
                // black_54 when enabled and gray_54 otherwise, with each branch in its own replace
                // group.
                val painter = PainterResources.painter(
                    if (selected) R.drawable.baseline_radio_button_checked_24 else R.drawable.baseline_radio_button_unchecked_24,
                    composer
                )
                val tint: TintFilter
                if (selected) {
                    composer.startReplaceGroup(-1869954230)
                    composer.endGroup(false)
                    tint = TintFilter(accentColor, 5)
                } else if (enabled) {
                    composer.startReplaceGroup(-1869888076)
                    val color = KtSupport.colorResource(R.color.black_54, composer)
                    tint = TintFilter(color, 5)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1869815691)
                    val color = KtSupport.colorResource(R.color.gray_54, composer)
                    tint = TintFilter(color, 5)
                    composer.endGroup(false)
                }
                // The icon is 24 square and has no content description.
                ImageComponents.image(painter, null, SizeModifiers.sizeOf(base, 24.0F), null, null, 0.0F, tint, composer, 440, 56)
                // Weight 1 with fill set to true lets the text column take all the width left
                // between the icon and the price column.
                val weight = WeightModifier(1.0F, true)
                val columnArrangement = Arrangements.top
                val columnAlignment = ComposeDefaults.columnStart
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = ComposedModifiers.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, columnPolicy)
                Updaters.set(setLocals, composer, columnLocals)
                ComposeHelpers.setCompositeHash(columnHash, composer, setHash, composer)
                Updaters.set(setModifier, composer, columnMaterialized)
                val titleRowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(4.0F, true, SharedUtils(12.toByte())), rowAlignment, composer, 54)
                val titleRowHash = composer.compoundKeyHash.hashCode()
                val titleRowLocals = composer.currentLocals()
                val titleRowMaterialized = ComposedModifiers.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, titleRowPolicy)
                Updaters.set(setLocals, composer, titleRowLocals)
                ComposeHelpers.setCompositeHash(titleRowHash, composer, setHash, composer)
                Updaters.set(setModifier, composer, titleRowMaterialized)
                val title = plan.title().resolve(context)
                val typography = TypeStyles.typography
                val titleStyle = typography.titleStyle
                TextComponents.text(
                    title, null,
                    if (enabled) ComposeHelpers.colorInGroup(composer, -61413321, R.color.black_100, composer, false)
                    else ComposeHelpers.colorInGroup(composer, -61349895, R.color.gray_54, composer, false),
                    0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066
                )
                // At most one badge is shown, and the current badge wins over the popular one. A
                // plan that is neither still opens and closes an empty group, so later slots keep
                // their positions.
                if (isCurrent) {
                    composer.startReplaceGroup(-61252245)
                    currentBadge(0, composer)
                    composer.endGroup(false)
                } else if (plan.isPopular) {
                    composer.startReplaceGroup(-61188602)
                    // dirty shr 3 and 0xe moves accentColor's slot into slot 0, so popularBadge
                    // receives the change state for its color.
                    popularBadge(accentColor, composer, dirty shr 3 and 0xe)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-61147279)
                    composer.endGroup(false)
                }
                // This closes the title row node.
                composer.endGroup(true)
                val detailsPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                val detailsHash = composer.compoundKeyHash.hashCode()
                val detailsLocals = composer.currentLocals()
                val detailsMaterialized = ComposedModifiers.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, detailsPolicy)
                Updaters.set(setLocals, composer, detailsLocals)
                ComposeHelpers.setCompositeHash(detailsHash, composer, setHash, composer)
                Updaters.set(setModifier, composer, detailsMaterialized)
                // The description appears only when activePlan is null; otherwise an empty group
                // takes its place.
                if (activePlan == null) {
                    composer.startReplaceGroup(1272353220)
                    val description = rcPackage.product.description
                    val bodyStyle = typography.bodyStyle
                    TextComponents.text(
                        description, null,
                        if (enabled) ComposeHelpers.colorInGroup(composer, 1272462278, R.color.black_87, composer, false)
                        else ComposeHelpers.colorInGroup(composer, 1272528711, R.color.gray_54, composer, false),
                        0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1272608195)
                    composer.endGroup(false)
                }
                // When billingMonths returns a value, the total-price string is formatted with the
                // product's formatted price and the month count truncated to Int.
                val months = plan.billingMonths()
                if (months == null) {
                    composer.startReplaceGroup(1272651222)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1272651223)
                    val monthCount = months.toInt()
                    val formatArgs = arrayOfNulls<Any>(2)
                    formatArgs[0] = rcPackage.product.price.formatted
                    formatArgs[1] = monthCount
                    val totalPrice = ResourceHelpers.stringResourceFormatted(R.string.premium__total_price, formatArgs, composer)
                    val bodyStyle = typography.bodyStyle
                    TextComponents.text(
                        totalPrice, null,
                        if (enabled) ComposeHelpers.colorInGroup(composer, 255942800, R.color.black_87, composer, false)
                        else ComposeHelpers.colorInGroup(composer, 256009233, R.color.gray_54, composer, false),
                        0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066
                    )
                    composer.endGroup(false)
                }
                // These ends close the details column, then the weighted column. After
                // planPriceRow, the last one closes the outer row. Adding or removing a node means
                // keeping this count matched.
                composer.endGroup(true)
                composer.endGroup(true)
                // Only plan's bits (dirty and 0xe) are passed on, since planPriceRow takes only
                // the plan.
                planPriceRow(plan, composer, dirty and 0xe)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope gets a PlanOptionRecompose that holds the same arguments and the
            // caller's original changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PlanOptionRecompose(plan, accentColor, selected, activePlan, onSelect, changed)
            }
        }

        /**
         * Writes the method bitmap for the sectioned format. It holds one region of numMethodIds
         * bits for each of flags 2 and 4 that appears in the union flags, with regions ordered by
         * flag value. Flag 1 never gets a region, because writeHotMethods writes hot methods
         * separately.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeMethodBitmap(stream: ByteArrayOutputStream, flags: Int, profile: DexProfileData) {
            val numMethodIds = profile.numMethodIds
            // The size is the number of regions times numMethodIds bits, rounded up to whole
            // bytes. A union of 7 gives bitCount(6) = 2 regions, so 10 method ids need 20 bits, or
            // 3 bytes. A union of 5 gives one region and 2 bytes, and a union of 1 gives an empty
            // array.
            val bitmap = ByteArray((Integer.bitCount(flags and 1.inv()) * numMethodIds + 7 and 7.inv()) / 8)
            for (entry in profile.methods.entries) {
                val methodId = entry.key
                val methodFlags = entry.value
                var flagIndex = 0
                var flag = 1
                // flagIndex advances only for flags that appear in the union. With a union of 5,
                // flag 4 lands in region 0, so method 3 with flag 4 sets bit 3. With a union of 7
                // and 10 method ids, the same method would set bit 13.
                while (flag <= 4) {
                    if (flag != 1 && (flag and flags) != 0) {
                        // A bit is set only when the method carries that flag, tested as (flag and
                        // methodFlags) == flag.
                        if ((flag and methodFlags) == flag) {
                            val bit = flagIndex * numMethodIds + methodId
                            val index = bit / 8
                            val current = bitmap[index]
                            bitmap[index] = ((1 shl bit % 8) or current.toInt()).toByte()
                        }
                        flagIndex++
                    }
                    flag = flag shl 1
                }
            }
            stream.write(bitmap)
        }

        /**
         * Emits the results area of message search, with a banner whose state is kept across
         * recompositions. The banner starts Hidden, and a launched effect keyed by the keyword,
         * premium state and item count drives it. A callback built with the device SDK level is
         * handed to messageSearchContent along with the state, items and a full-size modifier.
         */
        @JvmStatic
        fun messageSearchResults(state: MessageSearchState, items: PagedItems, modifier: ModifierChain, composer: ComposerState, changed: Int) {
            composer.startRestartGroup(2028563008)
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(items)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val sdkInt = Build.VERSION.SDK_INT
                // rememberedValue returns the next stored slot, or ComposeSentinels.EMPTY on first
                // composition. The remember calls in this body must therefore run in the same
                // order every time.
                var rememberedBanner = composer.rememberedValue()
                val empty = ComposeSentinels.EMPTY
                if (rememberedBanner === empty) {
                    rememberedBanner = StateFactory.mutableState(BannerState.Hidden)
                    composer.updateRememberedValue(rememberedBanner)
                }
                val bannerState = rememberedBanner as MutableStateRef
                val keyword = state.keyword
                val premiumState = state.premiumState
                val itemCount = items.itemCount()
                // The effect key is rebuilt when the keyword, the premium state's ordinal or the
                // item count changes, and the effect below is keyed by it.
                val keyChanged = composer.changed(keyword) or composer.changedInt(premiumState.ordinal) or composer.changedInt(itemCount)
                var rememberedKey = composer.rememberedValue()
                if (keyChanged || rememberedKey === empty) {
                    rememberedKey = EffectKey(state.keyword, premiumState, items.itemCount())
                    composer.updateRememberedValue(rememberedKey)
                }
                val effectKey = rememberedKey as EffectKey
                var rememberedEffect = composer.rememberedValue()
                // The effect lambda is built once and holds bannerState, so every run of it works
                // on the same state.
                if (rememberedEffect === empty) {
                    rememberedEffect = BannerEffect(bannerState, null, 14.toByte())
                    composer.updateRememberedValue(rememberedEffect)
                }
                Effects.launchedEffect(rememberedEffect as Callback2, composer, effectKey)
                val bannerValue = bannerState.value as BannerState
                var rememberedCallback = composer.rememberedValue()
                if (rememberedCallback === empty) {
                    // The SDK level is read during composition and captured once in the remembered
                    // BannerCallback.
                    rememberedCallback = BannerCallback(sdkInt, bannerState, 1.toByte())
                    composer.updateRememberedValue(rememberedCallback)
                }
                // The flag argument forwards state's and items' change bits from dirty, plus the
                // fixed bits 0xc40.
                LayoutModifiers.messageSearchContent(
                    state, items, bannerValue, rememberedCallback as Callback1, modifier.then(SizeModifiers.fillMaxSizeModifier),
                    composer, (dirty and 0xe) or 0xc40 or (dirty and 0x70)
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = MessageResultsRecompose(12.toByte(), changed, modifier, state, items)
            }
        }

        /**
         * Writes each method that has flag 1 as a uint16 delta from the previously written id,
         * followed by a uint16 0. readUncompressedBody reads that 0 as an empty inline-cache
         * count. Deltas stay non-negative only if the map iterates in ascending id order, as the
         * TreeMap built by readUncompressedBody does. Other methods are skipped without moving
         * lastId.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeHotMethods(stream: ByteArrayOutputStream, profile: DexProfileData) {
            var lastId = 0
            for (entry in profile.methods.entries) {
                val methodId = entry.key
                if ((entry.value and 1) == 0) {
                    continue
                }
                StreamCodec.writeUInt16(stream, methodId - lastId)
                StreamCodec.writeUInt16(stream, 0)
                lastId = methodId
            }
        }

        /**
         * The top-level message search screen. It collects the lifecycle state, UI state and paged
         * items, wires up viewModel actions and effects, renders messageSearchScaffold and, while
         * resumed, a premium banner. Scroll events feed a remembered SnackbarState. Message events
         * are handled in an effect tied to the lifecycle owner, with navigator and context
         * captured.
         */
        @JvmStatic
        fun messageSearchScreen(viewModel: MessageSearchViewModel, navigator: Navigator, composer: ComposerState, changed: Int) {
            composer.startRestartGroup(-982477566)
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changedInstance(navigator)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val context = composer.consume(AndroidLocals.context) as Context
                val lifecycleOwnerLocal = LifecycleLocals.owner
                // The lifecycle state is collected so the banner below appears only while the
                // screen is RESUMED.
                val lifecycleState = FlowStates.collect((composer.consume(lifecycleOwnerLocal) as LifecycleOwnerRef).lifecycle.currentStateFlow(), composer, 0)
                val uiState = LifecycleFlowStates.collect(viewModel.uiState, composer, 0)
                val items = PagingCollectors.collectItems(viewModel.pagingFlow, composer)
                // SnackbarState is created once and shared by the scaffold and the scroll-event
                // collector, so both use the same instance.
                var rememberedSnackbar = composer.rememberedValue()
                val empty = ComposeSentinels.EMPTY
                if (rememberedSnackbar === empty) {
                    rememberedSnackbar = SnackbarState()
                    composer.updateRememberedValue(rememberedSnackbar)
                }
                val snackbarState = rememberedSnackbar as SnackbarState
                val hasResults = (uiState.value as MessageSearchState).hasResults()
                val stateChanged = composer.changed(uiState)
                val viewModelBits = dirty and 0xe
                // viewModelBits == 4 means the caller already reported viewModel as changed, so
                // the changedInstance call is skipped. The same test recurs for every
                // viewModel-keyed value below.
                val effectChanged = stateChanged or (viewModelBits == 4 || composer.changedInstance(viewModel))
                var rememberedEffect = composer.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = LoadingEffect(14.toByte(), null, viewModel, uiState)
                    composer.updateRememberedValue(rememberedEffect)
                }
                // The loading effect is keyed by hasResults. Its lambda is rebuilt when uiState or
                // viewModel changes.
                Effects.launchedEffect(rememberedEffect as Callback2, composer, hasResults)
                val currentState = uiState.value as MessageSearchState
                val actionChanged = viewModelBits == 4 || composer.changedInstance(viewModel)
                var rememberedAction = composer.rememberedValue()
                if (actionChanged || rememberedAction === empty) {
                    // The remembered action is a reference to viewModel.onAction. It is rebuilt
                    // only when viewModel changes, so the scaffold gets the same callback between
                    // recompositions.
                    val reference = ActionReference(
                        1, viewModel, MessageSearchViewModel::class.java, "onAction",
                        "onAction(Lcom/elsavik/peepreader/line/ui/search/message/MessageSearchViewModel\$Action;)V", 0,
                        16.toByte()
                    )
                    composer.updateRememberedValue(reference)
                    rememberedAction = reference
                }
                messageSearchScaffold(currentState, items, snackbarState, rememberedAction as Callback1, composer, 448)
                // The banner is shown only when the screen is resumed, the premium state is None
                // and the banner was not dismissed. Both fallback branches use group key
                // 1214638944, so switching between them keeps the same empty group.
                if (lifecycleState.value as LifecycleStateRef == LifecycleStateRef.RESUMED) {
                    val searchState = uiState.value as MessageSearchState
                    val premiumState = searchState.premiumState
                    val none = PremiumStatus.None
                    if (premiumState == none && !searchState.dismissed) {
                        composer.startReplaceGroup(1213814406)
                        val placement = PremiumPlacement.MessageSearchCta
                        val screen = ScreenName.MessageSearch
                        val source = PremiumSource.MessageSearch
                        val entry = PremiumEntry(source, placement, screen)
                        // isFree repeats the None test from the branch condition on a fresh read
                        // of uiState.value. The other banner arguments are read the same way.
                        val isFree = (uiState.value as MessageSearchState).premiumState == none
                        val stateHasResults = (uiState.value as MessageSearchState).hasResults()
                        val resultCount = (uiState.value as MessageSearchState).resultCount.toInt()
                        val remainingCount = (uiState.value as MessageSearchState).remainingCount
                        val dismissChanged = viewModelBits == 4 || composer.changedInstance(viewModel)
                        var rememberedDismiss = composer.rememberedValue()
                        if (dismissChanged || rememberedDismiss === empty) {
                            rememberedDismiss = ViewModelCallback(viewModel, 0.toByte())
                            composer.updateRememberedValue(rememberedDismiss)
                        }
                        val onDismiss = rememberedDismiss as Callback0
                        val upgradeChanged = viewModelBits == 4 || composer.changedInstance(viewModel)
                        var rememberedUpgrade = composer.rememberedValue()
                        if (upgradeChanged || rememberedUpgrade === empty) {
                            rememberedUpgrade = ViewModelCallback(viewModel, 1.toByte())
                            composer.updateRememberedValue(rememberedUpgrade)
                        }
                        val onUpgrade = rememberedUpgrade as Callback0
                        val viewModelChanged = viewModelBits == 4 || composer.changedInstance(viewModel)
                        // The open callback also captures context, so a new context rebuilds it as
                        // well.
                        val openChanged = composer.changedInstance(context) or viewModelChanged
                        var rememberedOpen = composer.rememberedValue()
                        if (openChanged || rememberedOpen === empty) {
                            rememberedOpen = ContextCallback(viewModel, context, 19.toByte())
                            composer.updateRememberedValue(rememberedOpen)
                        }
                        PremiumBanners.banner(entry, isFree, stateHasResults, resultCount, remainingCount, onDismiss, onUpgrade, rememberedOpen as Callback0, null, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1214638944)
                        composer.endGroup(false)
                    }
                } else {
                    composer.startReplaceGroup(1214638944)
                    composer.endGroup(false)
                }
                // Connects viewModel.scrollEvents to the shared snackbarState.
                EventHandlers.collectSnackbar(snackbarState, viewModel.scrollEvents, composer, 70)
                val events = viewModel.messageEvents
                val owner = composer.consume(lifecycleOwnerLocal) as LifecycleOwnerRef
                // Message events are handled in an effect keyed by the event flow and the
                // lifecycle owner. navigator and context are captured for the handler.
                Effects.launchedEffect2(events, owner, MessageEventsEffect(events, owner, null, navigator, context, 1.toByte()), composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = SharedComposeLambda(viewModel, navigator, changed, 6.toByte())
            }
        }

        /**
         * Clamps value to [0, 1] and stores it at array[index]. If clamping moved the value by
         * more than about 1e-6, NaN is stored instead. Returns 1 for a stored number and 0 for
         * NaN. For example, 1.0000005 is stored as 1.0 and returns 1. 1.5 or -0.1 store NaN and
         * return 0. A NaN input passes through as NaN and returns 0.
         */
        @JvmStatic
        fun clampFloatToArray(value: Float, array: FloatArray, index: Int): Int {
            var b: Float = if (value < 0.0F) 0.0F else value
            if (value > 1.0F) b = 1.0F
            if (abs(b - value) > 1.05e-06F) b = Float.NaN
            array[index] = b
            return if (!java.lang.Float.isNaN(b)) 1 else 0
        }

        /**
         * Lays out the search screen scaffold. Three remembered composable lambdas go to it: one
         * over state and onAction, one over snackbarState, and a body over state, onAction, items
         * and a padding derived from navigation-bar insets. The scaffold's own insets are the
         * union of status-bar and navigation-bar insets.
         */
        @JvmStatic
        fun messageSearchScaffold(
            state: MessageSearchState,
            items: PagedItems,
            snackbarState: SnackbarState,
            onAction: Callback1,
            composer: ComposerState,
            changed: Int
        ) {
            composer.startRestartGroup(1361802647)
            var dirty = (if (composer.changed(state)) 4 else 2) or changed or (if (composer.changedInstance(items)) 32 else 16)
            // onAction's slot is computed only when the caller left bits 0xc00 clear; otherwise
            // the caller's value is used as it is.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val insetsCache = InsetsHolder.cache
                // contentPadding turns the navigation insets, limited by side mask 32, into
                // padding using the current density.
                val navigation = ResourceHelpers.insets(composer).navigation
                val navigationSides = InsetsSides(navigation, 32)
                val contentPadding = InsetsPadding(navigationSides, composer.consume(UiLocals.density) as DensityRef)
                val status = ResourceHelpers.insets(composer).status
                val navigation2 = ResourceHelpers.insets(composer).navigation
                val union = UnionInsets(status, navigation2)
                val scaffoldInsets = InsetsSides(union, 15)
                // Each lambda is remembered under a fixed key, so its identity stays the same
                // across recompositions.
                ScaffoldComponents.scaffold(
                    null,
                    ComposableLambdas.remember(598135123, SharedComposeLambda(state, onAction, 7.toByte()), composer),
                    null,
                    ComposableLambdas.remember(524550545, SnackbarContent(snackbarState, 2.toByte()), composer),
                    null, 0, 0L, 0L, scaffoldInsets,
                    ComposableLambdas.remember(-336433688, ScaffoldBody(state, onAction, items, contentPadding, 2.toByte()), composer),
                    composer, 805309488, 245
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ContentRecompose(state, items, snackbarState, onAction, changed)
            }
        }

        /**
         * Shows the subheader string formatted with state.keyword and state.chatName, at 14 sp in
         * black_54, with 16 horizontal and 8 vertical padding. The body is skipped when state is
         * unchanged.
         */
        @JvmStatic
        fun messageSearchSubheader(state: MessageSearchState, composer: ComposerState, changed: Int) {
            composer.startRestartGroup(859319504)
            val dirty = changed or (if (composer.changed(state)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val text = ResourceHelpers.stringResourceFormatted(R.string.search__message_search_subheader, arrayOf<Any?>(state.keyword, state.chatName), composer)
                val fontSize = TextUnits.sp(14)
                val color = KtSupport.colorResource(R.color.black_54, composer)
                TextComponents.text(
                    text, LayoutModifiers.paddingSymmetric(BaseModifier.companion, 16.0F, 8.0F), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24624, 0, 262120
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = SubheaderRecompose(state, changed)
            }
        }

        /**
         * Draws the popular badge: white label text on a box filled with color, clipped to corners
         * of radius 8 and sized to its content.
         */
        @JvmStatic
        fun popularBadge(color: Long, composer: ComposerState, changed: Int) {
            composer.startRestartGroup(-1137259112)
            val dirty: Int
            // If the caller already set either bit 2 or bit 4 for color, those bits are used as
            // they are and the composer is not asked to compare.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedLong(color)) 4 else 2)
            } else {
                dirty = changed
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val shape = CornerShapes.rounded(8.0F)
                val base = BaseModifier.companion
                val boxModifier = SizeModifiers.wrapContent(DecorationModifiers.background(ClipModifiers.clip(base, shape), color, ShapeDefaults.rectangle))
                val boxPolicy = BoxPolicies.boxPolicy(ComposeDefaults.center, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposedModifiers.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(NodeSetters.measurePolicy, composer, boxPolicy)
                Updaters.set(NodeSetters.localMap, composer, locals)
                Updaters.set(NodeSetters.compositeKeyHash, composer, hash)
                Updaters.reconcile(composer)
                Updaters.set(NodeSetters.modifier, composer, materialized)
                val label = ResourceHelpers.stringResource(R.string.common__very_popular, composer)
                val padding = LayoutModifiers.paddingSymmetric(base, 6.0F, 2.0F)
                val style = TypeStyles.typography.badgeStyle
                TextComponents.text(label, padding, KtSupport.colorResource(R.color.white, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = BadgeRecompose(color, changed)
            }
        }

        /**
         * Fills the given space with a centered column. The column shows the unavailable message
         * with 8 of bottom padding, then a button that calls onRetry and uses the shared button
         * content. Horizontal padding of 24 keeps the text away from the edges.
         */
        @JvmStatic
        fun unavailableMessage(onRetry: Callback0, modifier: ModifierChain, composer: ComposerState, changed: Int) {
            composer.startRestartGroup(-1791780446)
            val dirty = changed or (if (composer.changedInstance(onRetry)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val columnModifier = LayoutModifiers.paddingSymmetricDefault(modifier.then(SizeModifiers.fillMaxSizeModifier), 24.0F, 0.0F, 2)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, ComposeDefaults.columnCenter, composer, 54)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposedModifiers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(NodeSetters.measurePolicy, composer, columnPolicy)
                Updaters.set(NodeSetters.localMap, composer, locals)
                Updaters.set(NodeSetters.compositeKeyHash, composer, hash)
                Updaters.reconcile(composer)
                Updaters.set(NodeSetters.modifier, composer, materialized)
                TextComponents.text(
                    ResourceHelpers.stringResource(R.string.premium__unavailable_toast, composer),
                    LayoutModifiers.paddingEach(BaseModifier.companion, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140
                )
                ButtonComponents.button(onRetry, null, false, null, null, null, null, null, ContentSingletons.buttonContent, composer, (dirty and 0xe) or 0x30000000, 510)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = SharedComposeLambda(onRetry, modifier, changed)
            }
        }

        /**
         * Fills the given space and centers a default progress indicator in it. The body is
         * skipped when modifier is unchanged.
         */
        @JvmStatic
        fun loadingIndicator(modifier: ModifierChain, composer: ComposerState, changed: Int) {
            composer.startRestartGroup(1766644213)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val boxModifier = modifier.then(SizeModifiers.fillMaxSizeModifier)
                val boxPolicy = BoxPolicies.boxPolicy(ComposeDefaults.center, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposedModifiers.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(NodeSetters.measurePolicy, composer, boxPolicy)
                Updaters.set(NodeSetters.localMap, composer, locals)
                Updaters.set(NodeSetters.compositeKeyHash, composer, hash)
                Updaters.reconcile(composer)
                Updaters.set(NodeSetters.modifier, composer, materialized)
                ProgressIndicators.indicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = LoadingRecompose(modifier, changed, 0.toByte())
            }
        }

        /**
         * Emits the price column for a plan. It holds a baseline-aligned row with the currency
         * symbol and the number-formatted price and, when an original price exists, that price
         * struck through below it. Text is gray_54 for the current plan and black_100 otherwise;
         * the struck-through price is gray_54 or red.
         */
        @JvmStatic
        fun planPriceRow(plan: PlanOption, composer: ComposerState, changed: Int) {
            val currencySymbol = plan.currencySymbol
            composer.startRestartGroup(533339398)
            val dirty = changed or (if (composer.changedInstance(plan)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val columnAlignment = ComposeDefaults.columnEnd
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, columnAlignment, composer, 48)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val base = BaseModifier.companion
                val columnMaterialized = ComposedModifiers.materialize(composer, base)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = LayoutNodes.nodeFactory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.measurePolicy
                Updaters.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = NodeSetters.localMap
                Updaters.set(setLocals, composer, columnLocals)
                val setHash = NodeSetters.compositeKeyHash
                Updaters.set(setHash, composer, columnHash)
                Updaters.reconcile(composer)
                val setModifier = NodeSetters.modifier
                Updaters.set(setModifier, composer, columnMaterialized)
                // The symbol and the price sit 2 apart in a top-aligned row, each aligned on the
                // first baseline, so their different style sizes still line up.
                val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(2.0F, true, SharedUtils(12.toByte())), ComposeDefaults.rowTop, composer, 6)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ComposedModifiers.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, rowPolicy)
                Updaters.set(setLocals, composer, rowLocals)
                ComposeHelpers.setCompositeHash(rowHash, composer, setHash, composer)
                Updaters.set(setModifier, composer, rowMaterialized)
                val symbol = currencySymbol.value as String
                val isCurrent = plan.isCurrent
                val baseline = AlignmentLines.first
                val symbolModifier = AlignedModifier(baseline)
                val typography = TypeStyles.typography
                val symbolStyle = typography.headlineStyle.merge(TextStyleRef(0L, 0L, FontWeightRef(600), 0L, 0, 0, 0L, null, 16777211))
                TextComponents.text(
                    symbol, symbolModifier,
                    if (isCurrent) ComposeHelpers.colorInGroup(composer, -450983378, R.color.gray_54, composer, false)
                    else ComposeHelpers.colorInGroup(composer, -450925780, R.color.black_100, composer, false),
                    0L, null, 0L, null, 0L, 0, false, 0, 0, symbolStyle, composer, 0, 0, 131064
                )
                // The NumberFormat is created once, with the default locale at first composition,
                // and reused afterwards. A later locale change does not replace it.
                var rememberedFormat = composer.rememberedValue()
                val empty = ComposeSentinels.EMPTY
                if (rememberedFormat === empty) {
                    rememberedFormat = NumberFormat.getNumberInstance()
                    composer.updateRememberedValue(rememberedFormat)
                }
                val price = (rememberedFormat as NumberFormat).format(plan.price())
                val priceModifier = AlignedModifier(baseline)
                val priceStyle = typography.priceStyle.merge(TextStyleRef(0L, 0L, FontWeightRef(600), 0L, 0, 0, 0L, null, 16777211))
                TextComponents.text(
                    price, priceModifier,
                    if (isCurrent) ComposeHelpers.colorInGroup(composer, -450551858, R.color.gray_54, composer, false)
                    else ComposeHelpers.colorInGroup(composer, -450494260, R.color.black_100, composer, false),
                    0L, null, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer, 0, 0, 131064
                )
                composer.endGroup(true)
                // A null original price emits only an empty group. A zero price is logged as
                // invalid and nothing is drawn.
                val originalPrice = plan.originalPrice.value as BigDecimal?
                if (originalPrice == null) {
                    composer.startReplaceGroup(-176736335)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-176736334)
                    val zero = BigDecimal.valueOf(0L)
                    if (originalPrice == zero) {
                        AppLog.tree.warn("Invalid expected price: " + originalPrice)
                    } else {
                        // The struck-through text is rebuilt only when the currency symbol or the
                        // original price changes.
                        val keysChanged = composer.changed(currencySymbol.value as String) or composer.changed(originalPrice)
                        var rememberedText = composer.rememberedValue()
                        if (keysChanged || rememberedText === empty) {
                            val builder = AnnotatedBuilder()
                            // The line-through style is pushed before appending and popped in
                            // finally, so the builder's style stack stays balanced even if append
                            // throws. The text has a space on each side, for example " $19.99 ".
                            val styleIndex = builder.pushStyle(
                                SpanStyleRef(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorationsRef.lineThrough, null, 61439)
                            )
                            try {
                                builder.append(" " + (currencySymbol.value as String) + originalPrice + " ")
                            } finally {
                                builder.pop(styleIndex)
                            }
                            rememberedText = builder.toAnnotatedText()
                            composer.updateRememberedValue(rememberedText)
                        }
                        val strikeText = rememberedText as AnnotatedText
                        val strikeStyle = typography.strikeStyle
                        val groupKey: Int
                        val colorRes: Int
                        if (isCurrent) {
                            groupKey = 603834736
                            colorRes = R.color.gray_54
                        } else {
                            groupKey = 603892148
                            colorRes = R.color.red
                        }
                        TextComponents.annotatedText(
                            strikeText, null, ComposeHelpers.colorInGroup(composer, groupKey, colorRes, composer, false), 0L, 0L, 0L, 0, false, 0, 0, null, null,
                            strikeStyle, composer, 0, 0, 262138
                        )
                    }
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PriceRecompose(plan, changed, 2.toByte())
            }
        }

        /**
         * Draws the "current" badge: the label in black_38 on a white background, with a 1-wide
         * black_38 border with corners of 32, sized to its content. It has no parameters of its
         * own, so whether it may skip depends only on the changed bits from the caller.
         */
        @JvmStatic
        fun currentBadge(changed: Int, composer: ComposerState) {
            composer.startRestartGroup(-1997214341)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val white = KtSupport.colorResource(R.color.white, composer)
                val rectangle = ShapeDefaults.rectangle
                val base = BaseModifier.companion
                val background = DecorationModifiers.background(base, white, rectangle)
                val borderColor = KtSupport.colorResource(R.color.black_38, composer)
                val defaultShape = CornerShapes.defaultShape
                val corner = CornerSize(32.0F)
                val boxModifier = SizeModifiers.wrapContent(DecorationModifiers.border(background, 1.0F, borderColor, RoundedShape(corner, corner, corner, corner)))
                val boxPolicy = BoxPolicies.boxPolicy(ComposeDefaults.center, false)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposedModifiers.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(NodeSetters.measurePolicy, composer, boxPolicy)
                Updaters.set(NodeSetters.localMap, composer, locals)
                Updaters.set(NodeSetters.compositeKeyHash, composer, hash)
                Updaters.reconcile(composer)
                Updaters.set(NodeSetters.modifier, composer, materialized)
                val label = ResourceHelpers.stringResource(R.string.common__current, composer)
                val padding = LayoutModifiers.paddingSymmetric(base, 6.0F, 2.0F)
                val style = TypeStyles.typography.badgeStyle
                TextComponents.text(label, padding, KtSupport.colorResource(R.color.black_38, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ComposeCallback(26.toByte(), changed)
            }
        }

        /**
         * Returns the entry the lookup finds for value. If the lookup yields null, it throws an
         * Exception that names this class and the value.
         */
        @JvmStatic
        fun fromValue(value: Int): ads_mobile_sdk.k2 {
            val it = ads_mobile_sdk.k2.c.get(value) as ads_mobile_sdk.k2?
            if (it == null) throw Exception("Invalid for value enum " + ProfileLocaleUtils::class.java.name + ": " + value)
            return it
        }

        /**
         * Computes a contrast ratio of overlay against a blended base colour. First, color at the
         * given alpha is composited over background; then overlay is composited over that blend.
         * Each luminance gets 0.05 added, and the larger is divided by the smaller. The result is
         * therefore at least 1 in either order, and reaches 21 for luminances 1 and 0 (1.05 /
         * 0.05).
         */
        @JvmStatic
        fun contrastRatio(color: Long, overlay: Long, background: Long, alpha: Float): Float {
            val blended = ColorMath.compositeOver(ColorOps.withAlpha(color, alpha), background)
            val L1: Float = ColorMath.luminance(ColorMath.compositeOver(overlay, blended)) + 0.05F
            val L2: Float = ColorMath.luminance(blended) + 0.05F
            return Math.max(L1, L2) / Math.min(L1, L2)
        }

        /**
         * Adds the two values as Long and narrows the result to Int; if narrowing changes the
         * value, the sum overflowed. Int.MAX_VALUE + 1 gives 2147483648, which narrows to
         * -2147483648, so ArithmeticException is thrown naming both operands.
         */
        @JvmStatic
        fun checkedAdd(a: Int, b: Int): Int {
            val result = a.toLong() + b
            val narrowed = result.toInt()
            if (result != narrowed.toLong()) {
                throw ArithmeticException(StringConcat.joinInts(a, b, "overflow: checkedAdd(", ", ", ")"))
            }
            return narrowed
        }

        /**
         * Collects the outermost nodes under group index into result, depth-first in slot order. A
         * node group is added without looking inside it; any other group is searched child by
         * child.
         */
        @JvmStatic
        fun collectLeafNodes(reader: SlotTableReader, result: ArrayList<Any?>, index: Int) {
            val isNode = reader.isNode(index)
            val groups = reader.groups
            if (isNode) {
                result.add(reader.node(index))
                return
            }
            // groups holds five ints per group, and the fourth is the group's size in groups, so
            // end is one past the group's last descendant. Take group 0 of size 4, with a non-node
            // child 1 of size 2 whose child 2 is a node, and a node child 3: the result gets node
            // 2, then node 3.
            val end = groups[index * 5 + 3] + index
            var child = index + 1
            while (child < end) {
                collectLeafNodes(reader, result, child)
                // Advancing by the child's size skips its descendants, which the recursive call
                // already handled.
                child += groups[child * 5 + 3]
            }
        }

        /**
         * Tests whether point, in root coordinates, falls inside element's bounds. Coordinates are
         * packed in a Long, with x in the high 32 bits and y in the low 32 bits. Positions hold
         * float bits, while the size holds integers. Points on the edges count as inside, and a
         * detached element or coordinator always gives false.
         */
        @JvmStatic
        fun containsPoint(element: LayoutModifierNode, point: Long): Boolean {
            if (element.attachNode.isAttached) {
                val coordinator = NodeUtils.requireLayoutNode(element).nodes.innerCoordinator as NodeCoordinator
                if (coordinator.tail.isAttached) {
                    // Mapping the local origin to root gives the element's top-left corner in the
                    // same space as point.
                    val position = coordinator.localToRoot(0L)
                    val left = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                    val top = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                    val size = element.size
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = java.lang.Float.intBitsToFloat((point shr 32).toInt())
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = java.lang.Float.intBitsToFloat((point and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Serializes profiles into the uncompressed body used by versionCompressedA and
         * versionCompressedB. It first computes the exact byte count the output should have.
         * versionCompressedB writes each line's header directly before that line's data. Any other
         * version writes all headers and then all data, the order readUncompressedBody reads. A
         * size mismatch throws IllegalStateException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun serializeProfileData(profiles: Array<DexProfileData>, version: ByteArray): ByteArray {
            var expectedSize = 0
            for (profile in profiles) {
                // Each line takes 16 header bytes plus the key, 2 bytes per class, the hot-method
                // region, and the bitmap of two bits per method rounded up to bytes. A line with a
                // 20-byte key, 3 classes, a 12-byte region and 10 method ids expects 36 + 6 + 12 +
                // 3 = 57 bytes.
                val headerSize = profileKey(profile.apkName, version, profile.dexName).toByteArray(StandardCharsets.UTF_8).size + 16
                val lineSize = profile.classSetSize * 2 + headerSize + profile.hotMethodRegionSize
                expectedSize += (profile.numMethodIds * 2 + 7 and 7.inv()) / 8 + lineSize
            }
            val stream = ByteArrayOutputStream(expectedSize)
            if (Arrays.equals(version, ProfileVersions.versionCompressedB)) {
                for (profile in profiles) {
                    writeLineHeader(stream, profile, profileKey(profile.apkName, version, profile.dexName))
                    writeMethodsAndClasses(stream, profile)
                }
            } else {
                for (profile in profiles) {
                    writeLineHeader(stream, profile, profileKey(profile.apkName, version, profile.dexName))
                }
                for (profile in profiles) {
                    writeMethodsAndClasses(stream, profile)
                }
            }
            // This check catches a profile whose hotMethodRegionSize or classSetSize disagrees
            // with what was actually written: 4 bytes per hot method and 2 per class.
            if (stream.size() != expectedSize) {
                throw IllegalStateException("The bytes saved do not match expectation. actual=" + stream.size() + " expected=" + expectedSize)
            }
            return stream.toByteArray()
        }

        /**
         * Builds a QueryFlow over the database's invalidation flow for the given tables, buffered
         * through FlowOps.buffer with capacity -1. The QueryFlow carries db, the transaction flag
         * and block.
         */
        @JvmStatic
        fun createFlow(db: Database, inTransaction: Boolean, tables: Array<String>, block: Callback1): QueryFlow {
            val flow = FlowOps.buffer(db.invalidationTracker.createFlow(true, *tables), -1)
            return QueryFlow(flow, db, inTransaction, block)
        }

        /**
         * Builds a sticker-shop intent from a URL. When the path matches the pattern, the captured
         * segment becomes the sticker id in a detail URI; otherwise a fixed shop URI is used. Flag
         * 1 is Intent.URI_INTENT_SCHEME.
         */
        @JvmStatic
        @Throws(URISyntaxException::class)
        fun stickerShopIntent(url: String): Intent {
            // The capture is the fourth numeric path segment, so .../products/1/2/3/456/android
            // yields 456. Because \d* also matches an empty string, an empty segment still matches
            // and yields an empty id.
            val pattern = Pattern.compile("products/\\d*/\\d*/\\d*/(\\d*)/android")
            val matcher = pattern.matcher(url)
            val match = Arrangements.findMatch(matcher, 0, url)
            val wrapper: MatchWrapper?
            if (match != null) {
                wrapper = MatchWrapper(match, 21.toByte())
            } else {
                wrapper = null
            }
            if (wrapper != null) {
                return Intent.parseUri("line://shop/sticker/detail/" + ((wrapper.source as MatchResultRef).groupValues() as GroupValues).get(1) as String, 1)
            }
            return Intent.parseUri("line://nv/stickerShop", 1)
        }

        /**
         * Divides two integers and rounds toward positive infinity, with the rounding mode fixed
         * at CEILING. Division by zero throws ArithmeticException before any dividing happens.
         */
        @JvmStatic
        fun ceilDiv(dividend: Int, divisor: Int): Int {
            val mode = RoundingMode.CEILING
            if (divisor == 0) {
                throw ArithmeticException("/ by zero")
            }
            // quotient truncates toward zero, and remainder keeps the dividend's sign: 7 / 2 gives
            // 3 remainder 1, and -7 / 2 gives -3 remainder -1.
            val quotient = dividend / divisor
            val remainder = dividend - divisor * quotient
            if (remainder != 0) {
                // sign is -1 when dividend and divisor differ in sign and +1 otherwise. The shift
                // spreads the sign bit, and or 1 makes the result nonzero.
                val sign = (dividend xor divisor) shr 31 or 1
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        if (remainder != 0) {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                        return quotient
                    }
                    RoundingMode.DOWN -> return quotient
                    RoundingMode.FLOOR -> if (sign >= 0) {
                        return quotient
                    }
                    RoundingMode.UP -> {
                    }
                    // For a negative inexact result, truncation already rounded up, so -7 / 2
                    // returns -3. A positive one falls through and adds sign, so 7 / 2 returns 4.
                    RoundingMode.CEILING -> if (sign <= 0) {
                        return quotient
                    }
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRemainder = Math.abs(remainder)
                        val comparison = absRemainder - (Math.abs(divisor) - absRemainder)
                        if (comparison == 0) {
                            val halfUp = RoundingMode.HALF_UP
                            val halfEven = RoundingMode.HALF_EVEN
                            return quotient
                        }
                        if (comparison <= 0) {
                            return quotient
                        }
                    }
                    else -> {
                        Failures.unexpectedCase()
                        return 0
                    }
                }
                return quotient + sign
            }
            return quotient
        }

        /**
         * Runs the request's work as a child of request.parent on TaskContexts.dispatcher and
         * waits for its result, using the same resumable-frame scheme. Label 1 covers building the
         * context and label 2 covers the await. The started work is a TaskBody over scope and
         * request, run in the built context with a ContextHolder that wraps it added.
         */
        @JvmStatic
        fun runTask(scope: TaskScope, request: TaskRequest, continuation: ContinuationRef): Any? {
            var taskScope: TaskScope? = scope
            var taskRequest: TaskRequest? = request
            val frame: TaskFrame
            if (continuation is TaskFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = TaskFrame(continuation)
            }
            var result = frame.result
            val label = frame.label
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        KtSupport.throwOnFailure(result)
                        return result
                    }
                    SharedUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                taskRequest = frame.request
                taskScope = frame.scope
                KtSupport.throwOnFailure(result)
            } else {
                KtSupport.throwOnFailure(result)
                val parent = request.parent
                frame.scope = scope
                frame.request = request
                frame.label = 1
                val dispatcher = TaskContexts.dispatcher
                val job: DeferredJob = ChildJob(parent)
                // The context is the scope's context plus a ChildJob whose parent is
                // request.parent, plus the dispatcher.
                result = scope.scopeContext().plus(job).plus(TaskContexts.dispatcher)
                // When the caller's coroutine context has a job, a CancelHandler holding the child
                // job is registered on it. The returned handle is then wrapped in a second
                // CancelHandler registered on the child, so each side's completion reaches the
                // other's handler.
                val parentJob = frame.context.get(ComposeDefaults.jobKey) as ParentJob?
                if (parentJob != null) {
                    // cancel the child job together with the caller's job
                    val handle = parentJob.invokeOnCompletion(true, true, CancelHandler(job, 9.toByte()))
                    job.invokeOnCompletion(CancelHandler(handle, 8.toByte()))
                }
                if (result === suspended) {
                    return suspended
                }
            }
            val context = result as ScopeContext
            // Scope and request are captured in TaskBody before the frame's copies are cleared, so
            // a frame parked on await holds neither.
            val deferred = KtSupport.startAsync(taskScope, context.plus(ContextHolder(context)), TaskBody(10.toByte(), null, taskScope, taskRequest), 2)
            frame.scope = null
            frame.request = null
            frame.label = 2
            val awaited = deferred.await(frame)
            if (awaited !== suspended) {
                return awaited
            }
            return suspended
        }

        /**
         * Binary search over entries sorted by position. It returns an index whose position equals
         * the target, or minus (insertion point + 1) when none matches. With positions [2, 5, 9],
         * searching 5 returns 1 and searching 6 returns -3; an empty list returns -1. Among equal
         * positions, any matching index may be returned.
         */
        @JvmStatic
        fun binarySearchByPosition(position: Int, entries: List<PositionEntry>): Int {
            var high = entries.size - 1
            var low = 0
            while (low <= high) {
                // ushr keeps the midpoint correct even if low + high goes past Int.MAX_VALUE.
                val mid = (low + high) ushr 1
                val comparison = EventHandlers.compareInts(entries[mid].position, position)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            low++
            return -low
        }

        /**
         * Builds the dex key stored in a profile. Plain formats (versionPlain and
         * versionPlainWithFlags) separate the apk and dex names with ':', and all others use '!'.
         * An empty apkName returns dexName with the other separator swapped for the chosen one.
         * classes.dex returns apkName. A bare dex name becomes apkName + separator + dexName
         * unless it ends in .apk, in which case it is returned unchanged. A name that already
         * contains either separator is normalized to the chosen one.
         */
        @JvmStatic
        fun profileKey(apkName: String, version: ByteArray, dexName: String): String {
            val versionPlainWithFlags = ProfileVersions.versionPlainWithFlags
            val versionPlain = ProfileVersions.versionPlain
            val isPlain = Arrays.equals(version, versionPlain)
            val bang = "!"
            val separator: String
            if (isPlain || Arrays.equals(version, versionPlainWithFlags)) {
                separator = ":"
            } else {
                separator = "!"
            }
            if (apkName.length <= 0) {
                if ("!" == separator) {
                    return dexName.replace(":", "!")
                }
                if (":" == separator) {
                    return dexName.replace("!", ":")
                }
            } else {
                if (dexName == "classes.dex") {
                    return apkName
                }
                if (!dexName.contains("!") && !dexName.contains(":")) {
                    if (!dexName.endsWith(".apk")) {
                        // base.apk with classes2.dex gives base.apk!classes2.dex for the
                        // compressed and sectioned versions, and base.apk:classes2.dex for the
                        // plain ones.
                        return Builders.appendAll(
                            StringBuilder(apkName),
                            if (Arrays.equals(version, versionPlain) || Arrays.equals(version, versionPlainWithFlags)) ":" else bang,
                            dexName
                        )
                    }
                } else {
                    if ("!" == separator) {
                        return dexName.replace(":", "!")
                    }
                    if (":" == separator) {
                        return dexName.replace("!", ":")
                    }
                }
            }
            return dexName
        }

        /**
         * Builds the error text. A non-empty errors list takes precedence and gives its non-null
         * messages joined with ", ", which is empty when all of them are null. Otherwise the
         * single error's message is used, and failing that the empty string.
         */
        @JvmStatic
        fun errorMessage(response: ErrorResponse): String {
            var errors: List<*>? = response.errors
            if ((errors as Collection<*>).isEmpty()) {
                errors = null
            }
            if (errors != null) {
                val messages = ArrayList<String>()
                @Suppress("UNCHECKED_CAST")
                for (item in errors as Iterable<ErrorItem>) {
                    val message = item.message
                    if (message != null) {
                        messages.add(message)
                    }
                }
                return CollectionJoins.joinToString(messages, ", ", null, null, 0, null, 62)
            }
            val error = response.error
            if (error != null) {
                return error.message
            }
            return ""
        }

        /**
         * Chooses the coroutine context for a database call. Any TransactionElement in the
         * caller's context contributes its context. In compatibility mode, that context is added
         * to db.queryContext when present; without it, inTransaction picks db.transactionContext
         * over db.queryContext. Outside compatibility mode, db.queryContext is always used, plus
         * the element's context or EmptyScopeContext.instance.
         */
        @JvmStatic
        fun transactionContext(db: Database, inTransaction: Boolean, continuation: ContinuationRef): ScopeContext {
            val element = continuation.context.get(TransactionElement.key) as TransactionElement?
            val context: ScopeContext?
            if (element != null) {
                context = element.context
            } else {
                context = null
            }
            return (if (db.inCompatibilityMode())
                (if (context != null) db.queryContext.plus(context)
                else if (inTransaction) db.transactionContext else db.queryContext)
            else db.queryContext.plus(if (context == null) EmptyScopeContext.instance else context)) as ScopeContext
        }
    }
}
