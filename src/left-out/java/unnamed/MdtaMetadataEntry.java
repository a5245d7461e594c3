/*
 * Holds a metadata entry made of a key, raw value bytes, a locale int and a type indicator, and
 * can write itself to a Parcel and be rebuilt from one. Equality and hashing compare the value
 * bytes by content. toString decodes the bytes according to the type indicator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MdtaMetadataEntry implements MetadataEntry {
    public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR = new EntryCreator((byte) 9);
    public final String key;
    public final byte[] value;
    public final int locale;
    public final int typeIndicator;

    public MdtaMetadataEntry(Parcel parcel) {
        // Fields are read in the order writeToParcel writes them: key, bytes, locale, then type
        // indicator.
        String key = parcel.readString();
        int sdkInt = PlatformUtil.sdkInt;
        this.key = key;
        this.value = parcel.createByteArray();
        this.locale = parcel.readInt();
        this.typeIndicator = parcel.readInt();
    }

    public MdtaMetadataEntry(String key, byte[] value, int locale, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.locale = locale;
        this.typeIndicator = typeIndicator;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MdtaMetadataEntry.class != obj.getClass()) {
            return false;
        }
        MdtaMetadataEntry mdtaMetadataEntry = (MdtaMetadataEntry) obj;
        // Arrays.equals compares byte contents, so entries holding separate but equal arrays are
        // equal; this.key must be non-null, or equals throws NullPointerException.
        if (this.key.equals(mdtaMetadataEntry.key) && Arrays.equals(this.value, mdtaMetadataEntry.value) && this.locale == mdtaMetadataEntry.locale && this.typeIndicator == mdtaMetadataEntry.typeIndicator) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode keeps the hash consistent with the content-based equals, and the locale
        // and type indicator are then folded in with factor 31.
        return ((((HashUtils.combine(527, 31, this.key) + Arrays.hashCode(this.value)) * 31) + this.locale) * 31) + this.typeIndicator;
    }

    @Override
    public final String toString() {
        String text;
        byte[] bytes = this.value;
        int type = this.typeIndicator;
        // Type 1 is decoded as UTF-8 text, 23 as the float whose bits the bytes hold, 67 as an
        // int, and any other type prints as lowercase hex.
        if (type != 1) {
            if (type == 23) {
                text = String.valueOf(Float.intBitsToFloat(Assertions.bytesToInt(bytes)));
            } else if (type != 67) {
                int sdkInt = PlatformUtil.sdkInt;
                // Each byte gives two hex digits, high nibble first, and masking with 15 keeps
                // negative bytes in range, so byte -1 prints as "ff" and byte 10 as "0a".
                StringBuilder hex = new StringBuilder(bytes.length * 2);
                for (int index = 0; index < bytes.length; index++) {
                    hex.append(Character.forDigit((bytes[index] >> 4) & 15, 16));
                    hex.append(Character.forDigit(bytes[index] & 15, 16));
                }
                text = hex.toString();
            } else {
                text = String.valueOf(Assertions.bytesToInt(bytes));
            }
        } else {
            text = PlatformUtil.fromUtf8Bytes(bytes);
        }
        StringBuilder sb = new StringBuilder("mdta: key=");
        return StringBuilders.appendPairAndBuild(this.key, ", value=", sb, text);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeByteArray(this.value);
        parcel.writeInt(this.locale);
        parcel.writeInt(this.typeIndicator);
    }
}
