/*
 * Implements many small library callback interfaces in one class and picks its behaviour from the
 * kind byte each instance carries. The static instances differ only in that byte. fromNumber and
 * zza() branch on it, and the other methods ignore it. zza() reads a boolean flag from zzaiu or
 * zzajg state for kinds 19 to 26 and a value from zzake state otherwise, and fromNumber turns
 * integer codes into enum constants with a fallback for unknown codes. Static helpers merge lists,
 * wrap a long and write varint bytes; the instance methods add a reward item, a Firebase analytics
 * connector factory, a cloud-message continuation and byte slicing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.measurement.zzaiu;
import com.google.android.gms.internal.measurement.zzaiv;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzake;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class TypedValue2 implements RewardItem, ObjectFactory, ValueDecoder, Sampler, Continuation, KeyedReader, ListMerger, zzbz {
    public static final TypedValue2 PRIMARY;
    public static final TypedValue2 SECONDARY;
    public static final TypedValue2 SERVICE_FLAG;
    public static final TypedValue2 FIRST_MEASUREMENT_FLAG;
    public static final TypedValue2 SECOND_MEASUREMENT_FLAG;
    public static final TypedValue2 THIRD_MEASUREMENT_FLAG;
    public static final TypedValue2 FOURTH_MEASUREMENT_FLAG;
    public static final TypedValue2 FIFTH_MEASUREMENT_FLAG;
    public static final TypedValue2 SIXTH_MEASUREMENT_FLAG;
    public static final TypedValue2 SEVENTH_MEASUREMENT_FLAG;
    public static final TypedValue2 FIRST_CONFIG_VALUE;
    public static final TypedValue2 SECOND_CONFIG_VALUE;
    /**
     * Set once per instance and read only by fromNumber and zza(); values outside their cases fall
     * to each method's default branch.
     */
    public final byte kind;

    static {
        // Kinds 19 to 26 and 28 each have their own zza() branch, while 16, 18 and 29 share its
        // default branch.
        PRIMARY = new TypedValue2((byte) 16);
        SECONDARY = new TypedValue2((byte) 18);
        SERVICE_FLAG = new TypedValue2((byte) 19);
        FIRST_MEASUREMENT_FLAG = new TypedValue2((byte) 20);
        SECOND_MEASUREMENT_FLAG = new TypedValue2((byte) 21);
        THIRD_MEASUREMENT_FLAG = new TypedValue2((byte) 22);
        FOURTH_MEASUREMENT_FLAG = new TypedValue2((byte) 23);
        FIFTH_MEASUREMENT_FLAG = new TypedValue2((byte) 24);
        SIXTH_MEASUREMENT_FLAG = new TypedValue2((byte) 25);
        SEVENTH_MEASUREMENT_FLAG = new TypedValue2((byte) 26);
        FIRST_CONFIG_VALUE = new TypedValue2((byte) 28);
        SECOND_CONFIG_VALUE = new TypedValue2((byte) 29);
    }

    public TypedValue2(byte kind) {
        this.kind = kind;
    }

    /**
     * Both arguments must be ads_mobile_sdk.yw1, or the casts throw ClassCastException. An empty
     * source returns the target unchanged. Otherwise the target is first replaced by f() when d()
     * is false and then passed the source through a(); that possibly new object is returned, so
     * callers must use the result and not their original reference.
     */
    public static ads_mobile_sdk.yw1 mergeLists(Object target, Object source) {
        ads_mobile_sdk.yw1 merged = (ads_mobile_sdk.yw1) target;
        ads_mobile_sdk.yw1 addition = (ads_mobile_sdk.yw1) source;
        if (!addition.isEmpty()) {
            if (!merged.d()) {
                merged = merged.f();
            }
            merged.a(addition);
        }
        return merged;
    }

    public static ads_mobile_sdk.za4 ofLong(long value) {
        return ads_mobile_sdk.za4.a(new ads_mobile_sdk.y94(value));
    }

    // Writes the value as a base-128 varint, zig-zag encoding it first when requested.
    public static void writeVarint(long value, ads_mobile_sdk.wo outputBuffer, boolean isZigZag) throws IOException {
        // The mask and shift are computed from fixed constants on every call; the loop uses the
        // mask to take each emitted group from the low bits of value.
        long[] parts = {2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L};
        long first = parts[0];
        long mask = (~first & parts[1] | parts[2]) + (first & parts[3] | parts[4]) - parts[5] + parts[6] ^ parts[7] % parts[8];
        int shift = IntMixer.mix(1027101999, 1121861623, 2097482120, 23637094) ^ 0x47a381c;
        if (isZigZag) {
            // Zig-zag step: the value is doubled and XORed with its sign fill, because + binds
            // tighter than ^. For example, -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small
            // negative values stay short.
            value = value + value ^ value >> 63;
        }
        int count = 1;
        while (true) {
            long low = value & mask;
            // The unsigned shift lets a negative value without zig-zag also reach zero, after ten
            // seven-bit steps.
            value >>>= 7;
            int more;
            // Another byte follows whenever bits remain after the shift; the last byte is written
            // without the 0x80 marker.
            if (value == 0L && count >= 0) {
                more = 0;
            } else {
                more = 1;
            }
            int octet = (int) low;
            if (more != 0) {
                octet = (octet | 0x80) << shift >> shift;
            }
            // Each byte goes to outputBuffer's field a, cast to ByteArrayOutputStream, so a buffer
            // holding any other stream type fails with ClassCastException.
            byte b = (byte) octet;
            ((ByteArrayOutputStream) outputBuffer.a).write(b);
            if (more == 0) {
                return;
            }
            count++;
        }
    }

    /**
     * Every instance created in this class has a kind other than 6, 7 and 9, so all of them use
     * the default mapping to t21 format constants.
     */
    @Override
    public Object fromNumber(int encodedValue) {
        byte kind = this.kind;
        Enum enumValue = null;
        switch (kind) {
            case 6:
                {
                    ads_mobile_sdk.n10 type = ads_mobile_sdk.n10.a(encodedValue);
                    // Kind 6 delegates to n10.a and replaces a null result with UNRECOGNIZED.
                    return type == null ? ads_mobile_sdk.n10.UNRECOGNIZED : type;
                }
            case 7:
                if (encodedValue == 0) {
                    enumValue = ads_mobile_sdk.a31.TAG_UNKNOWN;
                }
                // Kind 7 recognizes only code 0; any other code, for example 1, yields
                // UNRECOGNIZED.
                return enumValue == null ? ads_mobile_sdk.a31.UNRECOGNIZED : enumValue;
            case 9:
                {
                    Enum unspecified = ads_mobile_sdk.y80.UNSPECIFIED;
                    if (encodedValue == 0) {
                        enumValue = unspecified;
                    } else if (encodedValue == 1) {
                        enumValue = ads_mobile_sdk.y80.TAILORED_WARNING_CT_BASE;
                    } else if (encodedValue == 2) {
                        enumValue = ads_mobile_sdk.y80.TAILORED_WARNING_CT;
                    } else if (encodedValue == 3) {
                        enumValue = ads_mobile_sdk.y80.TAILORED_WARNING_CT_ACCOUNT_INFO;
                    } else if (encodedValue == 4) {
                        enumValue = ads_mobile_sdk.y80.TAILORED_WARNING_SUSPICIOUS_BASE;
                    } else if (encodedValue == 5) {
                        enumValue = ads_mobile_sdk.y80.TAILORED_WARNING_SUSPICIOUS;
                    }
                    // Kind 9 maps codes 0 to 5 and sends unknown codes, for example 6, to
                    // UNSPECIFIED rather than to an UNRECOGNIZED constant.
                    return enumValue != null ? enumValue : unspecified;
                }
            default:
                switch (encodedValue) {
                    case 0:
                        enumValue = ads_mobile_sdk.t21.FORMAT_UNKNOWN;
                        break;
                    case 1:
                        enumValue = ads_mobile_sdk.t21.FORMAT_BANNER;
                        break;
                    case 2:
                        enumValue = ads_mobile_sdk.t21.FORMAT_INTERSTITIAL;
                        break;
                    case 3:
                        enumValue = ads_mobile_sdk.t21.FORMAT_REWARDED;
                        break;
                    case 4:
                        enumValue = ads_mobile_sdk.t21.FORMAT_REWARDED_INTERSTITIAL;
                        break;
                    case 5:
                        enumValue = ads_mobile_sdk.t21.FORMAT_APP_OPEN;
                        break;
                    case 6:
                        enumValue = ads_mobile_sdk.t21.FORMAT_NATIVE;
                        break;
                    case 7:
                        enumValue = ads_mobile_sdk.t21.FORMAT_ICON;
                        break;
                    case 8:
                        enumValue = ads_mobile_sdk.t21.FORMAT_SWIPEABLE_INTERSTITIAL;
                        break;
                    case 9:
                        enumValue = ads_mobile_sdk.t21.FORMAT_SQUEEZEBACK;
                        break;
                    default:
                        break;
                }
                // Codes 0 to 9 map in order from FORMAT_UNKNOWN to FORMAT_SQUEEZEBACK; a code of
                // 10 or a negative code gives UNRECOGNIZED.
                return enumValue == null ? ads_mobile_sdk.t21.UNRECOGNIZED : enumValue;
        }
    }

    /**
     * The amount is 1 for every kind.
     */
    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    /**
     * Delegates component creation to AnalyticsConnectorRegistrar.zza with the given lookup.
     */
    @Override
    public Object create(ComponentLookup components) {
        return AnalyticsConnectorRegistrar.zza(components);
    }

    /**
     * Task.getResult throws when the task failed, and the cast fails unless the result is a
     * Bundle. A bundle without a notification_data Intent yields null instead of a CloudMessage.
     */
    @Override
    public Object then(Task task) {
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (intent != null) {
            return new CloudMessage(intent);
        }
        return null;
    }

    /**
     * Reads the current value on every call instead of caching it, and boxes booleans for kinds 19
     * to 26. Kind 19 reads zzaiu state, and kinds 20 to 26 each call a different method on
     * zzajg.b.get().
     */
    @Override
    public Object zza() {
        switch (this.kind) {
            case 19:
                {
                    boolean value = ((zzaiv) zzaiu.b.a.a).zza();
                    return new Boolean(value);
                }
            case 20:
                {
                    boolean value = zzajg.b.get().N();
                    return new Boolean(value);
                }
            case 21:
                {
                    boolean value = zzajg.b.get().E();
                    return new Boolean(value);
                }
            case 22:
                {
                    boolean value = zzajg.b.get().zzb();
                    return new Boolean(value);
                }
            case 23:
                {
                    boolean value = zzajg.b.get().K();
                    return new Boolean(value);
                }
            case 24:
                {
                    boolean value = zzajg.b.get().R();
                    return new Boolean(value);
                }
            case 25:
                {
                    boolean value = zzajg.b.get().O();
                    return new Boolean(value);
                }
            case 26:
                {
                    boolean value = zzajg.b.get().J();
                    return new Boolean(value);
                }
            // Kind 28 returns E() from zzake.b.get(); every kind without its own case, 29
            // included, returns D().
            case 28:
                {
                    List flags = zzgo.a;
                    return zzake.b.get().E();
                }
            default:
                {
                    List flags = zzgo.a;
                    return zzake.b.get().D();
                }
        }
    }

    @Override
    public byte byteAt(ads_mobile_sdk.da4 sampled, int index) {
        return sampled.a(index);
    }

    /**
     * Requires 0 <= startIndex <= endIndex <= length and otherwise throws
     * IndexOutOfBoundsException. For example, on a 10-byte array, start 2 and end 5 return 3 bytes
     * beginning at index 2, start 5 and end 5 return an empty array, and start 5 with end 2
     * throws.
     */
    @Override
    public ads_mobile_sdk.da4 slice(ads_mobile_sdk.da4 sampled, int startIndex, int endIndex) {
        if (startIndex >= 0 && startIndex <= endIndex) {
            byte[] sampledBytes = sampled.a;
            if (endIndex <= sampledBytes.length) {
                if (startIndex > endIndex || endIndex > sampledBytes.length) {
                    throw new IndexOutOfBoundsException();
                }
                int length = endIndex - startIndex;
                byte[] bytes;
                if (length == 0) {
                    bytes = new byte[0];
                } else {
                    bytes = new byte[length];
                    // The new array is separate from sampled's array, so writing to one does not
                    // change the other.
                    System.arraycopy(sampledBytes, startIndex, bytes, 0, length);
                }
                return new ads_mobile_sdk.da4(bytes);
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Sampler newSampler() {
        return new TypedValue2((byte) 12);
    }

    @Override
    public byte[] copyRange(int startIndex, int length, byte[] sampled) {
        byte[] bytes = new byte[length];
        System.arraycopy(sampled, startIndex, bytes, 0, length);
        return bytes;
    }
}
