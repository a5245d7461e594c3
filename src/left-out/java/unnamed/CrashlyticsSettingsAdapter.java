/*
 * Bundles many small, mostly independent interface implementations in one class, with the kind
 * byte choosing between variants in trimStackTrace and toString. Static helpers create MediaCodec
 * instances inside Trace sections, decode and validate UTF-8 from ByteBuffers and byte arrays,
 * build length-prefixed protocol-name lists and pick Typefaces. createAndConfigureCodec builds on
 * createCodec, encodeProtocolList on toProtocolNames and fromFile on fromString. Instance methods
 * parse a settings JSON object, trim stack traces, flatten and rebuild a snapshot for state saving
 * and compare layout snapshots. Many other interface methods return fixed values or do nothing.
 * The only field is kind, set once in the constructor.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.elsavik.peepreader.line.R;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashlyticsSettingsAdapter implements MediaCodecListCompat, SubtitleParserFactory, CodecAdapterFactory, StackTraceTrimmingStrategy, ExtractorOutput, CorruptionHandler, StateSaver, DrmSessionProvider, SettingsJsonTransform, StateEquivalence, SeekableExtractor, ViewTagKey, AnalyticsEventLogger, CaptionHandler, MessageTarget, EventCallback, DebugInfoSource {
    /**
     * Read only by trimStackTrace and toString. In trimStackTrace, 5 keeps the head and tail of a
     * trace and any other value collapses repeats. In toString, 16, 18 and 28 give fixed
     * descriptions.
     */
    public final byte kind;


    public CrashlyticsSettingsAdapter(byte b) {
        this.kind = b;
    }

    /**
     * Looks the codec up by the exact name in the configuration's codec info, so the trace shows a
     * section named createCodec:<name> around creation.
     */
    public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
        String str = configuration.codecInfo.name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec mediaCodecByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return mediaCodecByCodecName;
    }

    /**
     * Decodes i2 bytes starting at absolute index i; get(int) leaves the buffer's position
     * unchanged. The OR is negative if i or i2 is negative or i + i2 passes the limit: limit 10, i
     * 8, i2 4 gives 10 - 8 - 4 = -2. One char per input byte is always enough, because a four-byte
     * sequence yields only two chars.
     */
    public static String decodeUtf8Buffer(ByteBuffer byteBuffer, int i, int i2) throws InvalidProtocolBufferException {
        if ((i | i2 | (byteBuffer.limit() - i) - i2) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d", new Object[]{Integer.valueOf(byteBuffer.limit()), Integer.valueOf(i), Integer.valueOf(i2)}));
        }
        int i3 = i;
        int i4 = i3 + i2;
        char[] cArr = new char[i2];
        int i5 = 0;
        // ASCII prefix is copied directly
        while (i3 < i4) {
            byte bB = byteBuffer.get(i3);
            if (bB < 0) {
                break;
            }
            i3++;
            cArr[i5] = (char) bB;
            i5++;
        }
        // Remaining bytes are dispatched on the signed lead byte: non-negative is ASCII, below -32
        // starts a two-byte sequence, below -16 a three-byte one, and anything else a four-byte
        // one.
        int i6 = i5;
        while (i3 < i4) {
            int i7 = i3 + 1;
            byte b = byteBuffer.get(i3);
            // After one ASCII byte, the inner loop copies any further ASCII run without going back
            // through the dispatch.
            if (b >= 0) {
                int i8 = i6 + 1;
                cArr[i6] = (char) b;
                i3 = i7;
                while (i3 < i4) {
                    byte b2 = byteBuffer.get(i3);
                    if (b2 < 0) {
                        break;
                    }
                    i3++;
                    cArr[i8] = (char) b2;
                    i8++;
                }
                i6 = i8;
            } else if (b < -32) {
                // The one continuation byte must lie before the end: with end 5 and the lead at
                // index 4, i7 is 5 and the input is rejected as truncated.
                if (i7 >= i4) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                i3 += 2;
                Utf8CharDecoder.decodeTwoBytes(b, byteBuffer.get(i7), cArr, i6);
                i6++;
            } else if (b < -16) {
                // Both continuation bytes, at i7 and i7 + 1, must lie before the end, hence the
                // comparison against end minus one.
                if (i7 >= i4 - 1) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                int i9 = i3 + 2;
                byte b3 = byteBuffer.get(i7);
                i3 += 3;
                Utf8CharDecoder.decodeThreeBytes(b, b3, byteBuffer.get(i9), cArr, i6);
                i6++;
            } else {
                // Three continuation bytes are needed. The result is a surrogate pair, so the
                // output index advances by two.
                if (i7 >= i4 - 2) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                byte b4 = byteBuffer.get(i7);
                int i10 = i3 + 3;
                byte b5 = byteBuffer.get(i3 + 2);
                i3 += 4;
                Utf8CharDecoder.decodeFourBytes(b, b4, b5, byteBuffer.get(i10), cArr, i6);
                i6 += 2;
            }
        }
        // Only the filled part is used; it is shorter than i2 whenever any multibyte sequence was
        // decoded.
        return new String(cArr, 0, i6);
    }

    /**
     * getClass() serves as a null check and throws NullPointerException for null. The string's
     * UTF-8 bytes are copied into a fresh buffer and parsed with the flag false.
     */
    public static RemoteDataSourceResult fromString(String s) {
        s.getClass();
        ByteSequence separatorBytes = ViewSettings.separatorBytes;
        WriteBuffer writeBuffer = new WriteBuffer();
        writeBuffer.writeUtf8(s);
        return ViewSettings.parse(writeBuffer, false);
    }

    /**
     * Parses the file's path string, not the file's contents.
     */
    public static RemoteDataSourceResult fromFile(File file) {
        String str = RemoteDataSourceResult.separator;
        file.getClass();
        String string = file.toString();
        string.getClass();
        return fromString(string);
    }

    /**
     * Removes HTTP_1_0 entries, then maps the rest to their protocolName strings in the original
     * order. The result list is presized from the filtered list.
     */
    public static ArrayList toProtocolNames(List list) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((HttpProtocol) obj) != HttpProtocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((HttpProtocol) it.next()).protocolName);
        }
        return arrayList2;
    }

    /**
     * Writes each name as one length byte followed by its UTF-8 bytes: names "ab" and "xyz" give
     * 2,a,b,3,x,y,z. length() counts chars, which equals the byte count only for ASCII names.
     */
    public static byte[] encodeProtocolList(List list) {
        WriteBuffer bufferedSink = new WriteBuffer();
        ArrayList protocolNames = toProtocolNames(list);
        Iterator it = protocolNames.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            bufferedSink.writeByte(str.length());
            bufferedSink.writeUtf8(str);
        }
        return bufferedSink.readByteArray(bufferedSink.size);
    }

    /**
     * Only i == 1 requests italic. With no family name and i == 0, NORMAL and BOLD return the
     * shared default typefaces. Every other case builds a typeface from the named family, or from
     * the default when str is null, at fontWeight.weight.
     */
    public static Typeface createTypeface(String str, TextWeight fontWeight, int i) {
        if (i == 0 && StringUtils.areEqual(fontWeight, TextWeight.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (i == 0 && StringUtils.areEqual(fontWeight, TextWeight.BOLD) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        Typeface typefaceDefaultFromStyle;
        if (str == null) {
            typefaceDefaultFromStyle = Typeface.DEFAULT;
        } else {
            typefaceDefaultFromStyle = Typeface.create(str, 0);
        }
        return Typeface.create(typefaceDefaultFromStyle, fontWeight.weight, i == 1);
    }

    /**
     * Same algorithm as decodeUtf8Buffer over an array, with i as the moving read cursor and i3 as
     * the exclusive end. For example, bytes 0x41, 0xC3, 0xA9 with i 0 and i2 3 copy 'A' in the
     * ASCII loop, then decode the two-byte sequence into one char, giving a two-char string.
     */
    public String decodeUtf8(int i, int i2, byte[] bArr) throws InvalidProtocolBufferException {
        if ((i | i2 | (bArr.length - i) - i2) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", new Object[]{Integer.valueOf(bArr.length), Integer.valueOf(i), Integer.valueOf(i2)}));
        }
        int i3 = i + i2;
        char[] cArr = new char[i2];
        int i4 = 0;
        // ASCII prefix is copied directly
        while (i < i3) {
            byte b = bArr[i];
            if (b < 0) {
                break;
            }
            i++;
            cArr[i4] = (char) b;
            i4++;
        }
        int i5 = i4;
        while (i < i3) {
            int i6 = i + 1;
            byte b2 = bArr[i];
            if (b2 >= 0) {
                int i7 = i5 + 1;
                cArr[i5] = (char) b2;
                i = i6;
                while (i < i3) {
                    byte b3 = bArr[i];
                    if (b3 < 0) {
                        break;
                    }
                    i++;
                    cArr[i7] = (char) b3;
                    i7++;
                }
                i5 = i7;
            } else if (b2 < -32) {
                if (i6 >= i3) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                i += 2;
                Utf8CharDecoder.decodeTwoBytes(b2, bArr[i6], cArr, i5);
                i5++;
            } else if (b2 < -16) {
                if (i6 >= i3 - 1) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                int i8 = i + 2;
                byte b4 = bArr[i6];
                i += 3;
                Utf8CharDecoder.decodeThreeBytes(b2, b4, bArr[i8], cArr, i5);
                i5++;
            } else {
                // Needs three continuation bytes before the end. It writes a surrogate pair, so i5
                // advances by two.
                if (i6 >= i3 - 2) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                byte b5 = bArr[i6];
                int i9 = i + 3;
                byte b6 = bArr[i + 2];
                i += 4;
                Utf8CharDecoder.decodeFourBytes(b2, b5, b6, bArr[i9], cArr, i5);
                i5 += 2;
            }
        }
        return new String(cArr, 0, i5);
    }

    /**
     * Unlike decodeUtf8, i2 here is the exclusive end index, not a length. The leading ASCII run
     * is skipped first, so all-ASCII input returns true without checking any sequence.
     */
    public boolean isValidUtf8(int i, int i2, byte[] bArr) {
        while (i < i2 && bArr[i] >= 0) {
            i++;
        }
        if (i >= i2) {
            return true;
        }
        while (i < i2) {
            int i3 = i + 1;
            byte b = bArr[i];
            if (b < 0) {
                if (b >= -32) {
                    if (b >= -16) {
                        // Four-byte lead. With fewer than three bytes after the lead, the answer
                        // comes from Utf8Validator.incompleteStateFor. Otherwise each continuation
                        // byte must be at most -65, and the shift test limits the second byte by
                        // lead: F0 80 gives -16 >> 30 = -1 (rejected), F0 90 gives 0 (accepted)
                        // and F4 90 gives 1 (rejected).
                        if (i3 >= i2 - 2) {
                            return Utf8Validator.incompleteStateFor(i3, i2, bArr) == 0;
                        }
                        int i4 = i + 2;
                        byte b2 = bArr[i3];
                        if (b2 > -65 || ((b << 28) + (b2 + 112)) >> 30 != 0 || bArr[i4] > -65) {
                            return false;
                        }
                        int i6 = i + 3;
                        i += 4;
                        if (bArr[i6] > -65) {
                            return false;
                        }
                    } else if (i3 >= i2 - 1) {
                        return Utf8Validator.incompleteStateFor(i3, i2, bArr) == 0;
                    } else {
                        int i5 = i + 2;
                        byte b3 = bArr[i3];
                        // Both continuation bytes must be at most -65. After E0 the second byte
                        // must be at least -96, and after ED it must be below -96, which rejects
                        // overlong forms and the surrogate range.
                        if (b3 > -65 || ((b == -32 && b3 < -96) || ((b == -19 && b3 >= -96) || bArr[i5] > -65))) {
                            return false;
                        }
                        i += 3;
                    }
                } else if (i3 < i2) {
                    // Leads below -62 are rejected; this covers C0, C1 and stray continuation
                    // bytes.
                    if (b < -62) {
                        return false;
                    }
                    i += 2;
                    if (bArr[i3] > -65) {
                        return false;
                    }
                } else {
                    // b is negative on this path, so a lone two-byte lead at the end always yields
                    // false.
                    return b == 0;
                }
            } else {
                i = i3;
            }
        }
        return true;
    }

    /**
     * Answers true only for feature secure-playback with MIME type video/avc; the capabilities
     * object is not consulted.
     */
    @Override
    public boolean supportsSecureAvcPlayback(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public boolean isTunnelingSupported(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    /**
     * Creates, configures with flags 0 and starts the codec, each inside its own trace section. If
     * any step throws IOException or RuntimeException, a codec that was already created is
     * released before rethrowing. On success it is wrapped as CodecWrapper kind 1.
     */
    @Override
    public CodecAdapter createAndConfigureCodec(CodecConfiguration configuration) throws IOException {
        MediaCodec mediaCodecCreateCodec = null;
        try {
            mediaCodecCreateCodec = createCodec(configuration);
            Trace.beginSection("configureCodec");
            mediaCodecCreateCodec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodecCreateCodec.start();
            Trace.endSection();
            return new CodecWrapper(mediaCodecCreateCodec, (byte) 1);
        } catch (IOException | RuntimeException e) {
            if (mediaCodecCreateCodec != null) {
                mediaCodecCreateCodec.release();
            }
            throw e;
        }
    }

    @Override
    public String getDebugInfo() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public SeekMap2 createSeekMap() {
        return new UnseekableSeekMap(-9223372036854775807L);
    }

    @Override
    public FlowCollector2 createSampleQueue(FlowSource flowSource) {
        return new MappedFlow(flowSource, (byte) 12);
    }

    @Override
    public boolean supportsFormat(MediaFormatInfo format) {
        return false;
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void setCaptionCallback(CaptionCallback captionCallback) {
    }

    /**
     * Kind 5 caps the trace at 1024 frames, keeping the first 512 and the last 512: 3000 frames
     * keep indices 0–511 and 2488–2999. Other kinds collapse repeated blocks. The map holds the
     * last index at which each frame started, and a frame seen d positions earlier marks a repeat
     * when the next d frames match the block at that index. Twelve identical frames come out as
     * ten.
     */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        switch (this.kind) {
            case 5:
                if (stackTraceElementArr.length <= 1024) {
                    return stackTraceElementArr;
                }
                StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
                System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
                System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr2, 512, 512);
                return stackTraceElementArr2;
            default:
                HashMap map = new HashMap();
                StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[stackTraceElementArr.length];
                int i = 0;
                int i2 = 0;
                int iIntValue = 1;
                while (i2 < stackTraceElementArr.length) {
                    StackTraceElement stackTraceElement = stackTraceElementArr[i2];
                    Integer num = (Integer) map.get(stackTraceElement);
                    int next = i2;
                    boolean repeated = false;
                    if (num != null) {
                        int iIntValue2 = num.intValue();
                        int i3 = i2 - iIntValue2;
                        // The block comparison runs only when a full block of length i3 fits
                        // before the end of the trace.
                        if (i2 + i3 <= stackTraceElementArr.length) {
                            int i4 = 0;
                            while (i4 < i3 && stackTraceElementArr[iIntValue2 + i4].equals(stackTraceElementArr[i2 + i4])) {
                                i4++;
                            }
                            if (i4 >= i3) {
                                // a repeated block is kept for at most 10 repetitions
                                repeated = true;
                                if (iIntValue < 10) {
                                    System.arraycopy(stackTraceElementArr, i2, stackTraceElementArr3, i, i3);
                                    i += i3;
                                    iIntValue++;
                                }
                                // Resumes after the repeated block; the map records only the
                                // block's first frame.
                                next = i2 + i3 - 1;
                            }
                        }
                    }
                    if (!repeated) {
                        stackTraceElementArr3[i] = stackTraceElementArr[i2];
                        i++;
                        // Any frame that does not continue a repeat resets the repetition count.
                        iIntValue = 1;
                    }
                    map.put(stackTraceElement, Integer.valueOf(i2));
                    i2 = next + 1;
                }
                StackTraceElement[] stackTraceElementArr4 = new StackTraceElement[i];
                System.arraycopy(stackTraceElementArr3, 0, stackTraceElementArr4, 0, i);
                // The input array itself is returned when no frame was dropped.
                return i < stackTraceElementArr.length ? stackTraceElementArr4 : stackTraceElementArr;
        }
    }

    /**
     * Flattens the snapshot into eight slots: id, title, text, position high and low 32 bits, size
     * high and low 32 bits, and timestamp. Each long thus travels as two Integers: position
     * 0x100000002 is saved as 1 and 2. deserializeState reads the same slot order.
     */
    @Override
    public Object serializeState(SaveScope saveScope, Object obj) {
        ItemSnapshot itemSnapshot = (ItemSnapshot) obj;
        int i = itemSnapshot.id;
        String str = itemSnapshot.title;
        String str2 = itemSnapshot.text;
        long j = itemSnapshot.position;
        int i2 = PackedInts.ZERO;
        return ArrayUtils.listOf(new Object[]{Integer.valueOf(i), str, str2, Integer.valueOf((int) (j >> 32)), Integer.valueOf((int) (j & 4294967295L)), Integer.valueOf((int) (itemSnapshot.size >> 32)), Integer.valueOf((int) (itemSnapshot.size & 4294967295L)), itemSnapshot.timestamp});
    }

    /**
     * Reads the eight slots in the order serializeState wrote them; each getClass() throws on a
     * null slot. Each pair of halves is recombined with PairPacking.pack. The last two constructor
     * arguments are fixed at false and 64.
     */
    @Override
    public Object deserializeState(Object obj) {
        obj.getClass();
        List list = (List) obj;
        Object obj1 = ItemSnapshot.DEFAULT;
        Object obj2 = list.get(0);
        obj2.getClass();
        int iIntValue = ((Integer) obj2).intValue();
        Object obj3 = list.get(1);
        obj3.getClass();
        String str = (String) obj3;
        Object obj4 = list.get(2);
        obj4.getClass();
        String str2 = (String) obj4;
        Object obj5 = list.get(3);
        obj5.getClass();
        int iIntValue2 = ((Integer) obj5).intValue();
        Object obj6 = list.get(4);
        obj6.getClass();
        long jB = PairPacking.pack(iIntValue2, ((Integer) obj6).intValue());
        Object obj7 = list.get(5);
        obj7.getClass();
        int iIntValue3 = ((Integer) obj7).intValue();
        Object obj8 = list.get(6);
        obj8.getClass();
        long jB2 = PairPacking.pack(iIntValue3, ((Integer) obj8).intValue());
        Object obj9 = list.get(7);
        obj9.getClass();
        return new ItemSnapshot(iIntValue, str, str2, jB, jB2, ((Long) obj9).longValue(), false, 64);
    }

    /**
     * Rethrows the corruption exception unchanged, so no replacement value is ever returned.
     */
    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        throw sneakyThrow(corruptionException);
    }

    /**
     * Two nulls are equal and a single null is not. Otherwise width, height, mode, key and
     * constraints must all match.
     */
    @Override
    public boolean areStatesEqual(Object obj, Object obj2) {
        LayoutSnapshot first = (LayoutSnapshot) obj;
        LayoutSnapshot second = (LayoutSnapshot) obj2;
        return (first == null || second == null)
                ? (first == null) == (second == null)
                : first.width == second.width && first.height == second.height && first.mode == second.mode && StringUtils.areEqual(first.key, second.key) && ConstraintsAccess.isEqual(first.constraints, second.constraints);
    }

    /**
     * Missing keys fall back to defaults: cache_duration 3600 s, upload rate 10.0 per minute,
     * backoff base 1.2, step 60 s, and 8 max custom exception events when session or its key is
     * absent. features is required; getJSONObject throws JSONException if it is missing.
     */
    @Override
    public CrashlyticsSettings parseSettings(CodecFontHelper codecFontHelper, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        int iOptInt2 = jSONObject.optInt("cache_duration", 3600);
        double dOptDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double dOptDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int iOptInt3 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        int iOptInt4 = 8;
        if (jSONObject.has("session")) {
            iOptInt4 = jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8);
        }
        SessionSettings sessionSettings = new SessionSettings(iOptInt4);
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        OffloadAttributes offloadAttributes = new OffloadAttributes(jSONObject2.optBoolean("collect_reports", true), jSONObject2.optBoolean("collect_anrs", false), jSONObject2.optBoolean("collect_build_ids", false));
        // An explicit expires_at wins. Otherwise the expiry is now plus cache_duration in
        // milliseconds: 3600 gives now + 3,600,000.
        long jCurrentTimeMillis = jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (iOptInt2 * 1000L) + System.currentTimeMillis();
        FlagHolder flagHolder;
        if (jSONObject.has("profiling")) {
            flagHolder = new FlagHolder((byte) 5, jSONObject.getJSONObject("profiling").optBoolean("heap_dump_collection_enabled", false));
        } else {
            flagHolder = new FlagHolder((byte) 5, false);
        }
        return new CrashlyticsSettings(jCurrentTimeMillis, sessionSettings, offloadAttributes, dOptDouble, dOptDouble2, iOptInt3, flagHolder);
    }

    /**
     * Always throws, for every format.
     */
    @Override
    public CaptionParser createSubtitleDecoder(MediaFormatInfo format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    /**
     * Delegates directly to the platform's static MediaCodecList list.
     */
    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public int getDispatcherId() {
        return R.id.view_tree_navigation_event_dispatcher_owner;
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState playbackState) {
    }

    @Override
    public void handleMessage(int i, Object obj) {
    }

    @Override
    public void startSeek(long j) {
    }

    @Override
    public long readSeekPosition(ExtractorInput extractorInput) {
        return -1L;
    }

    /**
     * Returns a new DiscardingTrackOutput for every id and type.
     */
    @Override
    public TrackOutput track(int i, int i2) {
        return new DiscardingTrackOutput();
    }

    /**
     * Kinds 16 and 28 print a hex identity hash plus the simple name of Bundle or Application:
     * hash 255 gives CreationExtras.Key@ff<Bundle>. Kind 18 prints a fixed name, and any other
     * kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 16: {
                int hashCode = hashCode();
                RadixChecks.checkRadix(16);
                String s = Integer.toString(hashCode, 16);
                s.getClass();
                return StringConcat.concat("CreationExtras.Key@", s, "<", ClassReflection.getKClass(Bundle.class).getSimpleName(), ">");
            }
            case 18:
                return "SharingStarted.Lazily";
            case 28: {
                int hashCode = hashCode();
                RadixChecks.checkRadix(16);
                String s = Integer.toString(hashCode, 16);
                s.getClass();
                return StringConcat.concat("CreationExtras.Key@", s, "<", ClassReflection.getKClass(Application.class).getSimpleName(), ">");
            }
            default:
                return super.toString();
        }
    }

    /**
     * Writes a debug line only when the tag is loggable at level 3 (Log.DEBUG); the bundle is
     * never read.
     */
    @Override
    public void logAnalyticsEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public void onEventLogged(long j, String str) {
    }

    /**
     * Returns 1 for every format.
     */
    @Override
    public int getCryptoType(MediaFormatInfo format) {
        return 1;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
