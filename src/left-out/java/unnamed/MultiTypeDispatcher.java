/*
 * Stands in for many callback and factory interfaces at once, with the byte kind, fixed at
 * construction, choosing which branch of each switching method runs. fromBundle rebuilds objects
 * from a Bundle whose keys are base-36 strings of small integers, and getCodecSupportLevel scores
 * codecs by name. createExtractors and createPrimitive build new objects, and apply turns an s45
 * into bytes. Methods without a switch behave the same whatever kind holds, kinds with no case in
 * a switch get its default branch, and the static throw helpers never return normally.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.mbridge.msdk.config.component.log.LogCpt;
import com.revenuecat.purchases.PurchasesOrchestrator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

@SuppressWarnings("all")
public final class MultiTypeDispatcher implements com.mbridge.msdk.tracker.f, kb6, yw4, xw4, ui0, ug8, op3, pp3, au2, e74, x42, vg6 {

    public final byte kind;

    public MultiTypeDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Always throws IllegalStateException; e.g. (2, "x") gives the message "Source subfield 2 is
     * present but null: x".
     */
    public static void throwNullSubfield(final int i, final Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    /**
     * The message is s followed directly by i: (3, "index ") gives "index 3".
     */
    public static void throwWithIndex(final int i, final String s) {
        throw new IllegalStateException(new StringBuilder(s).append(i).toString().toString());
    }

    public static void throwWithValue(final Object obj, final String s) {
        throw new IllegalStateException(new StringBuilder(s).append(obj).toString().toString());
    }

    /**
     * Appends a and then b straight after s with no separator, so ("bad ", 1, 2) gives "bad 12".
     */
    public static void throwIllegalArgumentTwo(final String s, final Object a, final Object b) {
        throw new IllegalArgumentException(new StringBuilder(s).append(a).append(b).toString());
    }

    public static void throwIllegalStateThree(final String s, final Object a, final Object b, final Object c) {
        throw new IllegalStateException(new StringBuilder(s).append(a).append(b).append(c).toString().toString());
    }

    public static void throwIllegalStateFour(final String s, final Object a, final Object b, final Object c, final Object d) {
        throw new IllegalStateException(new StringBuilder(s).append(a).append(b).append(c).append(d).toString().toString());
    }

    /**
     * String.format runs first, so a pattern that does not fit args throws an
     * IllegalFormatException in place of the IllegalArgumentException.
     */
    public static void throwFormatted(final String s, final Object[] args) {
        throw new IllegalArgumentException(String.format(s, args));
    }

    @Override
    public final ne6 getKeyData(final ComposeUtils2 squircleShape) {
        // The argument must be an ne4, or a ClassCastException follows; the ordinal() call's value
        // is discarded, and the call throws NullPointerException when d is null.
        final ne6 keyData = ((ne4) squircleShape).l;
        keyData.d.ordinal();
        return keyData;
    }

    @Override
    public final Object apply(final Object o) {
        final s45 message = (s45)o;
        tb4 writer = ke6.a;
        // getClass() serves only to throw NullPointerException when ke6.a is null.
        writer.getClass();
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // An IOException from y is swallowed, so the caller gets whatever bytes reached the stream
        // before the failure, possibly an empty array, rather than an exception.
        try {
            writer.y(message, byteArrayOutputStream);
        }
        catch (final IOException ex) {}
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
        // Case 14 and the default branch run the same test. It is true when (n2, n3, n4) is (67,
        // 79, 77) with n5 77, or (77, 76, 76) with n5 84; n equal to 2 waives the n5 check. So
        // evaluate(2, 67, 79, 77, 0) is true, while evaluate(1, 67, 79, 77, 0) is false.
        switch (this.kind) {
            case 14:
                if (n2 == 67 && n3 == 79 && n4 == 77 && (n5 == 77 || n == 2)) {
                    return true;
                }
                if (n2 == 77 && n3 == 76 && n4 == 76 && (n5 == 84 || n == 2)) {
                    return true;
                }
                return false;
            default:
                if (n2 == 67 && n3 == 79 && n4 == 77 && (n5 == 77 || n == 2)) {
                    return true;
                }
                if (n2 == 77 && n3 == 76 && n4 == 76 && (n5 == 84 || n == 2)) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a fresh one-element array holding a new extractor; kinds other than 16
        // and 19 get of6.
        switch (this.kind) {
            case 16: // o95
                return new Extractor[]{ new o95(mz7.rp, 16) };
            case 19: // nn5
                return new Extractor[]{new nn5()};
            default: // of6
                return new Extractor[]{new of6()};
        }
    }

    /**
     * The callback is ignored and nothing is stored.
     */
    @Override
    public void setCallback(ef6 callback) {
    }

    @Override
    public vi0 fromBundle(Bundle bundle) {
        // Keys are Integer.toString(k, 36): 0 to 9 become "0" to "9", 10 becomes "a", 29 becomes
        // "t" and 1000 becomes "rs". Each case reads its fields under these keys.
        switch (this.kind) {
            case 7:
                String s = bundle.getString(Integer.toString(0, 36), "");
                s.getClass();
                Bundle b2 = bundle.getBundle(Integer.toString(1, 36));
                // Key "1" holds a nested Bundle that is read like kind 9, with the same defaults;
                // a missing sub-bundle gives ox4.f. -9223372036854775807L is Long.MIN_VALUE + 1,
                // and -3.4028235E38f is -Float.MAX_VALUE.
                ox4 ox = b2 == null ? ox4.f : new ox4(
                        b2.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        b2.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        b2.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        b2.getFloat(Integer.toString(3, 36), -3.4028235E38f),
                        b2.getFloat(Integer.toString(4, 36), -3.4028235E38f)
                );
                // Keys "2" to "4" follow the same pattern: a missing sub-bundle gives the static
                // default, and a present one is passed to f on dy4.H, jx4.f or sx4.d.
                Bundle b3 = bundle.getBundle(Integer.toString(2, 36));
                dy4 dy = b3 == null ? dy4.G : (dy4) dy4.H.f(b3);
                Bundle b4 = bundle.getBundle(Integer.toString(3, 36));
                lx4 lx = b4 == null ? lx4.g : (lx4) jx4.f.f(b4);
                Bundle b5 = bundle.getBundle(Integer.toString(4, 36));
                sx4 sx = b5 == null ? sx4.c : (sx4) sx4.d.f(b5);
                // The third constructor argument is always null here.
                return new wx4(s, lx, null, ox, dy, sx);
            case 8:
                ix4 ix = new ix4();
                long l = bundle.getLong(Integer.toString(0, 36), 0L);
                // dj.g receives whether the value under "0" (default 0) is non-negative.
                dj.g(l >= 0);
                ix.a = l;
                long l2 = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                // Under key "1", the Long.MIN_VALUE default is accepted alongside any non-negative
                // value, so dj.g gets true when the key is absent.
                dj.g(l2 == Long.MIN_VALUE || l2 >= 0);
                ix.b = l2;
                // All three booleans default to false when their keys are absent.
                ix.c = bundle.getBoolean(Integer.toString(2, 36), false);
                ix.d = bundle.getBoolean(Integer.toString(3, 36), false);
                ix.e = bundle.getBoolean(Integer.toString(4, 36), false);
                return new lx4(ix);
            case 9:
                return new ox4(
                        bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f),
                        bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f)
                );
            case 10:
                s62 fields = new s62((byte) 15, false);
                // The getParcelable result is cast to Uri; any of keys "0" to "2" may be absent,
                // which leaves null in that field.
                fields.b = (Uri) bundle.getParcelable(Integer.toString(0, 36));
                fields.c = bundle.getString(Integer.toString(1, 36));
                fields.d = bundle.getBundle(Integer.toString(2, 36));
                return new sx4(fields);
            case 11:
                ai6 creator = z0a.f;
                by4 builder = new by4();
                builder.a = bundle.getCharSequence(Integer.toString(0, 36));
                builder.b = bundle.getCharSequence(Integer.toString(1, 36));
                builder.c = bundle.getCharSequence(Integer.toString(2, 36));
                builder.d = bundle.getCharSequence(Integer.toString(3, 36));
                builder.e = bundle.getCharSequence(Integer.toString(4, 36));
                builder.f = bundle.getCharSequence(Integer.toString(5, 36));
                builder.g = bundle.getCharSequence(Integer.toString(6, 36));
                // The artwork bytes are cloned so the builder never shares the array held in the
                // bundle; artworkDataType stays null unless key "t" exists, since getInt alone
                // would give 0.
                byte[] artworkData = bundle.getByteArray(Integer.toString(10, 36));
                Integer artworkDataType = bundle.containsKey(Integer.toString(29, 36)) ? bundle.getInt(Integer.toString(29, 36)) : null;
                builder.j = (artworkData == null) ? null : artworkData.clone();
                builder.k = artworkDataType;
                builder.l = (Uri) bundle.getParcelable(Integer.toString(11, 36));
                builder.w = bundle.getCharSequence(Integer.toString(22, 36));
                builder.x = bundle.getCharSequence(Integer.toString(23, 36));
                builder.y = bundle.getCharSequence(Integer.toString(24, 36));
                builder.B = bundle.getCharSequence(Integer.toString(27, 36));
                builder.C = bundle.getCharSequence(Integer.toString(28, 36));
                builder.D = bundle.getCharSequence(Integer.toString(30, 36));
                builder.E = bundle.getBundle(Integer.toString(1000, 36));
                // The nested z0a values under keys "8" and "9" are set only when the key maps to a
                // non-null Bundle.
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    Bundle b = bundle.getBundle(Integer.toString(8, 36));
                    if (b != null) {
                        builder.h = (z0a) creator.f(b);
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    Bundle b = bundle.getBundle(Integer.toString(9, 36));
                    if (b != null) {
                        builder.i = (z0a) creator.f(b);
                    }
                }
                // Int and boolean fields are read only when their key is present, so absent keys
                // leave the builder's own values rather than 0 or false.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.m = bundle.getInt(Integer.toString(12, 36));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.n = bundle.getInt(Integer.toString(13, 36));
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    builder.o = bundle.getInt(Integer.toString(14, 36));
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.p = bundle.getBoolean(Integer.toString(15, 36));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.q = bundle.getInt(Integer.toString(16, 36));
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    builder.r = bundle.getInt(Integer.toString(17, 36));
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    builder.s = bundle.getInt(Integer.toString(18, 36));
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    builder.t = bundle.getInt(Integer.toString(19, 36));
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    builder.u = bundle.getInt(Integer.toString(20, 36));
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    builder.v = bundle.getInt(Integer.toString(21, 36));
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    builder.z = bundle.getInt(Integer.toString(25, 36));
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    builder.A = bundle.getInt(Integer.toString(26, 36));
                }
                return new dy4(builder);
            default:
                // dj.g receives whether the int under "0" equals 1; a missing key reads as -1.
                dj.g(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // A float of -1.0, whether stored or filled in for a missing key, selects the
                // no-argument j06 constructor.
                return f == -1.0f ? new j06() : new j06(f);
        }
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e b) {
        return LogCpt.h(b);
    }

    @Override
    public int getCodecSupportLevel(Object codecInfo) {
        // Kinds 3 and 5 cast the argument to jw4, while kind 4 and all others cast it to iw4; a
        // mismatched type throws ClassCastException.
        switch (this.kind) {
            case 3:
                String nameA = ((jw4) codecInfo).a;
                int levelA = 0;
                // For kinds 3 and 4, names starting "OMX.google" or "c2.android" score 1.
                // "OMX.MTK.AUDIO.DECODER.RAW" scores -1 only while ir8.a (fr8.a for kind 4) is
                // below 26, and every other name scores 0; e.g. "c2.android.aac.decoder" gives 1.
                if (!nameA.startsWith("OMX.google") && !nameA.startsWith("c2.android")) {
                    if (ir8.a < 26 && nameA.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                        levelA = -1;
                    } else {
                        levelA = 0;
                    }
                } else {
                    levelA = 1;
                }
                return levelA;
            case 4:
                String nameB = ((iw4) codecInfo).a;
                int levelB = 0;
                if (!nameB.startsWith("OMX.google") && !nameB.startsWith("c2.android")) {
                    if (fr8.a < 26 && nameB.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                        levelB = -1;
                    } else {
                        levelB = 0;
                    }
                } else {
                    levelB = 1;
                }
                return levelB;
            case 5:
                // Kind 5 and the default reward only "OMX.google" names, so
                // "c2.android.aac.decoder" gives 0 here.
                String nameC = ((jw4) codecInfo).a;
                int levelC = 0;
                if (nameC.startsWith("OMX.google")) {
                    levelC = 1;
                }
                return levelC;
            default:
                String nameD = ((iw4) codecInfo).a;
                int levelD = 0;
                if (nameD.startsWith("OMX.google")) {
                    levelD = 1;
                }
                return levelD;
        }
    }

    @Override
    public Object createPrimitive(ComposeUtils2 squircleShape) throws GeneralSecurityException {
        // A ComposeUtils2 that is not an ne4 throws ClassCastException before kind is read.
        ne4 key = (ne4)squircleShape;

        switch (this.kind) {
            case 2:
                ne6 keyData = key.l;
                Integer idRequirement = keyData.f;
                keyData.d.ordinal();

                rp4 rp = (rp4) a74.d.a(rp4.class, keyData.a).a(keyData.c);
                // The ordinal of keyData.e picks the vr5 call: 1 uses vr5.b(idRequirement), 2 and
                // 4 use vr5.a(idRequirement), and 3 uses vr5.a. Any other ordinal goes to r69.v,
                // and null is returned if that call comes back.
                int ordinal2 = keyData.e.ordinal();

                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        if (ordinal2 != 3) {
                            if (ordinal2 != 4) {
                                r69.v("unknown output prefix type");
                                return null;
                            }
                            vr5.a(idRequirement).b();
                        } else {
                            vr5.a.b();
                        }
                    } else {
                        vr5.a(idRequirement).b();
                    }
                } else {
                    vr5.b(idRequirement).b();
                }
                return new ae4();
            case 26:
                ne6 keyDataRf = key.l;
                keyDataRf.d.ordinal();

                rf6 rf = (rf6) a74.d.a(rf6.class, keyDataRf.a).a(keyDataRf.c);
                // The last argument is a single zero byte when e equals ur5.LEGACY and an empty
                // array otherwise; the default kind builds its be4 the same way.
                return new ci2(rf, be4.a(keyDataRf), keyDataRf.e.equals(ur5.LEGACY) ? new byte[]{0} : new byte[0]);
            default:
                ne6 keyDataSf = key.l;
                keyDataSf.d.ordinal();

                sf6 sf = (sf6) a74.d.a(sf6.class, keyDataSf.a).a(keyDataSf.c);
                final byte[] outputPrefix = be4.a(keyDataSf);
                return new be4(sf, outputPrefix, keyDataSf.e.equals(ur5.LEGACY) ? new byte[]{0} : new byte[0]);
        }
    }

    @Override
    public void onPurchasesUpdated(ed0 petal, List list) {
        ((PurchasesOrchestrator.Companion)null).a(petal, list);
    }
}
