/*
 * Collects unrelated static helpers. ImageWithCaption and ContentWithOverlay drive a wa3 composer.
 * Each folds the caller's changed bits and the composer's own comparisons into one flags word,
 * then either runs its body or calls U(). Each caches objects in composer slots that hold the
 * we1.a sentinel until first filled, and registers a replay lambda on the scope from t(). Another
 * group treats an oc5 as a multimap whose value is either one element or a pc5 holding several.
 * The rest convert values, send PendingIntents, handle an attestation URL and parse a keyset.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elsavik.peepreader.line.R;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class UiHelpers {
    /**
     * Emits an outer node holding the optional caption, then an inner node holding the image
     * request and the state.f text; onDownloadClick goes into the outer node's modifier chain.
     */
    public static final void ImageWithCaption(StickerActionDialogState state, b93 onDownloadClick, wa3 composer, int changed) {
        String imageUrl = state.d;
        onDownloadClick.getClass();
        composer.c0(33231207);
        // Bit 4 or 2 records whether h reported state as changed, and 32 or 16 does the same for
        // onDownloadClick. With neither reported and changed 0, flags are 2|16=18, so (18&19)==18
        // and the second R argument is false; a value-1 bit from changed makes it 19.
        int changedFlags = changed | (composer.h(state) ? 4 : 2) | (composer.h(onDownloadClick) ? 32 : 16);
        if (composer.R(changedFlags & 1, (changedFlags & 19) != 18)) {
            i75 baseModifier = i75.a;
            l75 fillModifier = cn7.b(baseModifier, 1.0f);
            Object objM = composer.M();
            ld0 emptyValue = we1.a;
            // The DefaultValueFactory is built only while the slot still holds the we1.a sentinel,
            // then reused on later passes.
            if (objM == emptyValue) {
                objM = new DefaultValueFactory((byte) 9);
                composer.k0(objM);
            }
            l75 paddedModifier = xn1.P(di1.C(fillModifier, null, onDownloadClick, (b93) objM, 239), 16.0f, 8.0f);
            ha1 columnPolicy = ga1.a(mg9.c, e47.n, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            l06 localMap = composer.l();
            l75 columnModifier = gt1.w(composer, paddedModifier);
            qe1.Zo.getClass();
            composer.e0();
            w14 nodeFactory = y94.S;
            // S chooses between creating the node through nodeFactory and calling n0(); the ow6.j
            // setters then apply policy, local map, hash and modifier, in the same order the inner
            // node uses below.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            vd1 policySetter = ij2.l;
            ow6.j(policySetter, composer, columnPolicy);
            vd1 localMapSetter = ij2.k;
            ow6.j(localMapSetter, composer, localMap);
            vd1 hashSetter = ij2.o;
            ow6.j(hashSetter, composer, Integer.valueOf(hashCode));
            ow6.h(composer);
            vd1 modifierSetter = ij2.i;
            ow6.j(modifierSetter, composer, columnModifier);
            String caption = state.c;
            // The two branches open different group keys and each closes with r(false), so groups
            // stay balanced whether or not a caption is shown.
            if (caption == null) {
                composer.a0(1724351457);
                composer.r(false);
            } else {
                composer.a0(1724351458);
                x98.b(caption, null, sia.y(R.color.white, composer), l57.m(12), y53.g, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                composer.r(false);
            }
            Context context = (Context) composer.j(ej.b);
            boolean urlChanged = composer.f(imageUrl);
            Object objM2 = composer.M();
            // The request is rebuilt only when f reports imageUrl changed, or on the first pass;
            // otherwise the cached lr3 is reused, so request building and the cache-key map copy
            // happen once per URL.
            if (urlChanged || objM2 == emptyValue) {
                hr3 requestBuilder = new hr3(context);
                requestBuilder.c = imageUrl;
                p67[] transformations = {new p67()};
                n7 transformationsKey = or3.a;
                List transformationList = lw.p0(transformations);
                bu2 extras = requestBuilder.b();
                n7 extrasKey = or3.a;
                List storedTransformations = k2a.G(transformationList);
                Map extrasMap = extras.a;
                // A null transformation list clears the extras entry instead of storing null.
                if (storedTransformations != null) {
                    extrasMap.put(extrasKey, storedTransformations);
                } else {
                    extrasMap.remove(extrasKey);
                }
                FlowHolder flowCollector = new FlowHolder();
                // The memory cache key comes from the transformation list joined by d91.u0 with a
                // q22 callback, and is stored under "coil#transformations" below.
                String cacheKey = d91.u0((Iterable) transformationList, null, null, null, 0, new q22(flowCollector, (byte) 24), 31);
                Map memoryCacheKeys = requestBuilder.f;
                // When w04.m says the map and flag e disagree, the map is copied into a
                // LinkedHashMap the builder then holds and e is set true, so the put below writes
                // to that copy.
                if (!w04.m(memoryCacheKeys, requestBuilder.e)) {
                    if (!(memoryCacheKeys instanceof Map)) {
                        pj8.f();
                        return;
                    }
                    Map previousKeys = (Map) memoryCacheKeys;
                    memoryCacheKeys = new LinkedHashMap<>(previousKeys);
                    requestBuilder.f = memoryCacheKeys;
                    requestBuilder.e = true;
                }
                memoryCacheKeys.getClass();
                wl8.s(memoryCacheKeys).put("coil#transformations", cacheKey);
                objM2 = requestBuilder.a();
                composer.k0(objM2);
            }
            lr3 request = (lr3) objM2;
            uc0 rowAlignment = e47.m;
            w07 rowPolicy = u07.a(mg9.a, rowAlignment, composer, 48);
            int rowHashCode = Long.hashCode(composer.T);
            l06 rowLocalMap = composer.l();
            l75 rowModifier = gt1.w(composer, baseModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            ow6.j(policySetter, composer, rowPolicy);
            ow6.j(localMapSetter, composer, rowLocalMap);
            he1.v(rowHashCode, composer, hashSetter, composer);
            ow6.j(modifierSetter, composer, rowModifier);
            zx6.a(request, cn7.o(baseModifier, Float.NaN, 280.0f), ij2.s, composer, 1573296);
            x98.b(state.f, xn1.S(baseModifier, 8.0f, 0.0f, 0.0f, 4.0f, 6), sia.y(R.color.white, composer), l57.m(10), y53.g, 0L, null, l57.m(16), 0, false, 0, 0, null, composer, 1597488, 48, 260008);
            // The first r(true) closes the inner node and the second closes the outer one;
            // dropping either unbalances the composer's groups.
            composer.r(true);
            composer.r(true);
        } else {
            composer.U();
        }
        // When t() returns a scope, its d field gets a zm4 holding the original state,
        // onDownloadClick and changed, so the call can be replayed with the same arguments.
        co6 scope = composer.t();
        if (scope != null) {
            scope.d = new zm4(state, onDownloadClick, changed, (byte) 25);
        }
    }

    /**
     * Sets up two keyed effects and hands content plus a header lambda to lg0.h; contentModifier
     * falls back to a cached rp8 when bit 64 of defaults is set.
     */
    public static final void ContentWithOverlay(ShowState showState, Long headerIcons, d93 header, b93 backgroundContent, d93 bodyModifier, b93 content, b93 contentModifier, wa3 composer, int changed, int defaults) {
        header.getClass();
        backgroundContent.getClass();
        bodyModifier.getClass();
        content.getClass();
        composer.c0(870451238);
        int flags;
        // Each parameter owns a bit pair in flags: nonzero caller bits are kept, otherwise the
        // composer's comparison supplies the higher (changed) or lower (unchanged) value, for
        // example 4 or 2 for showState, compared by ordinal.
        if ((changed & 6) == 0) {
            flags = (composer.d(showState.ordinal()) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.f(headerIcons) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.h(header) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composer.h(backgroundContent) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            flags |= composer.h(bodyModifier) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            flags |= composer.h(content) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 64;
        b93 currentModifier;
        // A defaulted contentModifier is marked with 1572864, both of its bits, which the
        // modifierChanged test below never reads as changed.
        if (modifierDefault != 0) {
            flags |= 1572864;
            currentModifier = contentModifier;
        } else {
            currentModifier = contentModifier;
            flags |= composer.h(contentModifier) ? 1048576 : 524288;
        }
        // 599186 is the sum of every unchanged bit, 2+16+128+1024+8192+65536+524288; the mask
        // 599187 adds the value-1 bit, so the second R argument is false only when all seven
        // parameters read unchanged and that bit is clear.
        if (composer.R(flags & 1, (flags & 599187) != 599186)) {
            ld0 emptyValue = we1.a;
            if (modifierDefault != 0) {
                Object objM = composer.M();
                if (objM == emptyValue) {
                    objM = new rp8((byte) 0);
                    composer.k0(objM);
                }
                currentModifier = (b93) objM;
            }

            // 3670016 masks the contentModifier bits, and only exactly 1048576 counts as changed;
            // a defaulted (1572864) or unchanged (524288) modifier keeps the cached jh8.
            boolean modifierChanged = (flags & 3670016) == 1048576;
            Object objM2 = composer.M();
            if (modifierChanged || objM2 == emptyValue) {
                objM2 = new jh8(currentModifier, null, (byte) 1);
                composer.k0(objM2);
            }
            m1a.f((r93) objM2, composer, ko8.a);

            // Rebuilt when headerIcons (32 within mask 112) or backgroundContent (2048 within mask
            // 7168) reads as changed, and keyed on headerIcons for m1a.f.
            boolean keysChanged = (flags & 112) == 32 | (flags & 7168) == 2048;
            Object objM3 = composer.M();
            if (keysChanged || objM3 == emptyValue) {
                objM3 = new MultiStepCoroutine((byte) 26, null, headerIcons, backgroundContent);
                composer.k0(objM3);
            }
            m1a.f((r93) objM3, composer, headerIcons);

            // (flags >> 15) & 14 moves content's bits, 131072 or 65536, down to 4 or 2, the slot
            // of lg0.h's first argument; 384 fills both bits of the third slot.
            lg0.h(content, null, h13.z0(-968734147, new sp8(showState, header, headerIcons, content, bodyModifier, (byte) 0), composer), composer, ((flags >> 15) & 14) | 384, 2);
        } else {
            composer.U();
        }
        co6 scope = composer.t();
        if (scope != null) {
            // The replay lambda receives currentModifier, which is the cached rp8 when defaulted,
            // plus the original changed and defaults.
            scope.d = new tp8(showState, headerIcons, header, backgroundContent, bodyModifier, content, currentModifier, changed, defaults);
        }
    }

    /**
     * Example: a hash code of 5 with result 2 gives (5+2)*31=217.
     */
    public static int combineHash(a54 hash, int result) {
        return (hash.a.hashCode() + result) * 31;
    }

    /**
     * Each call returns a new, empty oc5, so callers never share one.
     */
    public static oc5 createEmptyMap() {
        long[] emptyGroup = r67.a;
        return new oc5();
    }

    /**
     * Stores element under key and turns the value into a pc5 once a second, different object
     * arrives. f gives the slot, or a negative number whose complement is the insertion index.
     * Comparison is by reference: with A stored, putting B yields a pc5 of A and B, while putting
     * A again leaves A.
     */
    public static final void putOrMerge(oc5 map, Object key, Object element) {
        int slot = map.f(key);
        boolean isNew = slot < 0;
        Object existing = isNew ? null : map.c[slot];
        if (existing != null) {
            if (existing instanceof pc5) {
                ((pc5) existing).a(element);
                element = existing;
            } else if (existing != element) {
                pc5 merged = new pc5();
                merged.a(existing);
                merged.a(element);
                element = merged;
            } else {
                element = existing;
            }
        }
        // A new key goes straight into key array b and value array c at ~slot; slot -4 gives index
        // 3.
        if (isNew) {
            int index = ~slot;
            map.b[index] = key;
            map.c[index] = element;
        } else {
            map.c[slot] = element;
        }
    }

    /**
     * Removes value from key's entry and reports whether anything was removed; unlike putOrMerge,
     * a single stored value is compared with equals, and a null from g returns false.
     */
    public static final boolean removeIfValue(oc5 map, Object key, Object value) {
        Object stored = map.g(key);
        if (stored == null) {
            return false;
        }
        if (stored instanceof pc5) {
            pc5 set = (pc5) stored;
            boolean removed = set.l(value);
            // The key is dropped only when a removal happened and set.g() then holds, so a pc5
            // still holding other elements stays.
            if (removed && set.g()) {
                map.l(key);
            }
            return removed;
        }
        if (stored.equals(value)) {
            map.l(key);
            return true;
        }
        return false;
    }

    /**
     * Removes value from every entry by walking the slot metadata directly, deleting entries whose
     * single value is the same reference or whose pc5 reports g() after the removal.
     */
    public static final void removeByValue(oc5 map, Object value) {
        long[] metadata = map.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                // each group packs eight one-byte slot markers; a marker below 0x80 is a used slot
                long group = metadata[groupIndex];
                // Per the mask, a group whose eight markers all have the top bit set and the
                // lowest bit clear is skipped without visiting its slots.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    int bitsPerSlot = 8;
                    // slotCount is 8 for every group before lastGroup; at lastGroup the difference
                    // is 0, ~0 >>> 31 is 1, so only 7 slots are scanned and the method then
                    // returns at the check below.
                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 255) < 128) {
                            // Eight slots per group, so slot 3 of group 2 is index 2*8+3=19.
                            int index = (groupIndex << 3) + slot;
                            Object key = map.b[index];
                            Object stored = map.c[index];
                            boolean remove;
                            if (stored instanceof pc5) {
                                pc5 set = (pc5) stored;
                                set.l(value);
                                remove = set.g();
                            } else {
                                remove = stored == value;
                            }
                            if (remove) {
                                map.m(index);
                            }
                        }
                        group >>= bitsPerSlot;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (groupIndex == lastGroup) {
                    return;
                } else {
                    groupIndex++;
                }
            }
        }
    }

    /**
     * From API 34 the intent is sent with makeBasic options, adjusted by cg5.o on 36 and up or by
     * cg5.A on 34 and 35, and a CanceledException there is only logged. Below 34 it is sent
     * plainly, and any Throwable, CanceledException included, is rethrown unchecked via
     * sneakyThrow.
     */
    public static void sendPendingIntent(PendingIntent pendingIntent) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 34) {
                try {
                    ActivityOptions options = ActivityOptions.makeBasic();
                    if (sdkInt >= 36) {
                        cg5.o(options);
                    } else {
                        cg5.A(options);
                    }
                    pendingIntent.send(options.toBundle());
                    return;
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                    return;
                }
            }
            pendingIntent.send();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps null to 1, true to 2 and false to 3.
     */
    public static int booleanToState(Boolean value) {
        if (value == null) {
            return 1;
        }
        return value ? 2 : 3;
    }

    public static final x03 createStateFlow(r93 operation) {
        t76 block = new t76(operation, null, (byte) 2);
        return v04.h(new o37(block), -2);
    }

    /**
     * Codes 3, 5, 9, 14, 15 and 16 map to SRC_OVER, SRC_IN, SRC_ATOP, MULTIPLY, SCREEN and ADD;
     * every other code falls through to SRC_IN.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i) {
        if (i != 3) {
            if (i != 5) {
                if (i == 9) {
                    return PorterDuff.Mode.SRC_ATOP;
                }
                switch (i) {
                    case 14:
                        return PorterDuff.Mode.MULTIPLY;
                    case 15:
                        return PorterDuff.Mode.SCREEN;
                    case 16:
                        return PorterDuff.Mode.ADD;
                }
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Adds the duration, as milliseconds from ig2.e, to the epoch millis, clamping instead of
     * overflowing: 10 ms below Long.MAX_VALUE plus 20 ms yields Long.MAX_VALUE. toEpochMilli sits
     * outside the try, so an instant beyond long millis still throws.
     */
    public static final Instant plusMillisClamped(Instant instant, long duration) {
        long epochMilli = instant.toEpochMilli();
        long durationMillis = ig2.e(duration);
        Object sum;
        try {
            sum = Math.addExact(epochMilli, durationMillis);
        } catch (Throwable e) {
            // Keeping the failure as an eu6 lets one Object carry either outcome into the fu6.a
            // check.
            sum = new eu6(e);
        }
        // on overflow, clamp to the end of the range the duration points to
        if (fu6.a(sum) != null) {
            sum = durationMillis < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return Instant.ofEpochMilli(((Number) sum).longValue());
    }

    /**
     * Acts only when the "method" query parameter is "attest"; a missing or empty one returns at
     * once. It copies every query parameter into a map, with one value per name, and passes the
     * application context, the "mechanism" value (null if absent) and that map to dy6.e. Failures
     * in that call and any other exception are logged separately.
     */
    public static void handleOmidUrl(Uri uri) {
        try {
            String queryParameter = uri.getQueryParameter("method");
            if (TextUtils.isEmpty(queryParameter)) {
                uri.toString();
                return;
            }
            if (!"attest".equals(queryParameter)) {
                return;
            }
            HashMap map = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                map.put(name, uri.getQueryParameter(name));
            }
            try {
                String mechanism = (String) map.get("mechanism");
                dy6.e(ads_mobile_sdk.bk1.b.a.getApplicationContext(), mechanism, new ads_mobile_sdk.ra(map));
            } catch (Exception e) {
                Log.e("OMIDLIB", "Error processing attestation request in OmidNativeUrlHandler", e);
            }
        } catch (Exception e2) {
            Log.e("OMIDLIB", "OmidNativeUrlHandler failed to handle url [" + uri.toString() + "]", e2);
        }
    }

    /**
     * Decodes the string with charset t44.b, reads it through t44, parses the bytes as a w74 with
     * jt2.a(), runs z74.a on it, then z74.c builds the result. Malformed protobuf at either step
     * becomes GeneralSecurityException("invalid keyset"); an IOException goes to r69.v and null is
     * returned.
     */
    public static z74 parseKeysetHandle(String keysetHandle) throws GeneralSecurityException {
        try {
            t44 keysetReader = new t44(new ByteArrayInputStream(keysetHandle.getBytes(t44.b)));
            byte[] keysetBytes;
            try {
                keysetBytes = keysetReader.c().d();
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("invalid keyset");
            }
            try {
                // lets the checked catch below compile
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                w74 keyset = w74.E(keysetBytes, jt2.a());
                z74.a(keyset);
                return z74.c(keyset);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("invalid keyset");
            }
        } catch (IOException e) {
            r69.v("Parse keyset failed");
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception escapes
        // without a throws clause; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
