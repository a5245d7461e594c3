/*
 * Works on colors packed into a long, where the low six bits hold a color space id. Id 0 means
 * 8-bit channels; any other id means half-float channels with a 10-bit alpha. The static getters
 * decode one channel each, getColorSpace maps the id through ColorSpaceTable, convert passes a
 * color through a cached connector between two spaces, and colorToString prints the channels plus
 * the space name. The static block builds the named colors once through ColorFactory. Instances
 * wrap one packed value and compare and hash by it.
 */
package unnamed;

public final class Color2 {
    public static final int Empty;
    public static final long Black;
    public static final long Gray;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Yellow;
    public static final long Transparent;
    public static final long Unspecified;
    public final long value;

    static {
        Empty = 0;
        Black = ColorFactory.fromArgb(4278190080L);
        ColorFactory.fromArgb(4282664004L);
        Gray = ColorFactory.fromArgb(4287137928L);
        ColorFactory.fromArgb(4291611852L);
        White = ColorFactory.fromArgb(4294967295L);
        Red = ColorFactory.fromArgb(4294901760L);
        ColorFactory.fromArgb(4278255360L);
        Blue = ColorFactory.fromArgb(4278190335L);
        Yellow = ColorFactory.fromArgb(4294967040L);
        ColorFactory.fromArgb(4278255615L);
        ColorFactory.fromArgb(4294902015L);
        Transparent = ColorFactory.fromInt(0);
        float[] referenceValues = ColorSpaceTable.referenceValues;
        Unspecified = ColorFactory.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.unspecifiedSpace);
    }

    public Color2(long value) {
        this.value = value;
    }

    public static final long convert(long color, ColorSpaceInfo destination) {
        ColorSpaceInfo source = getColorSpace(color);

        int srcIndex = source.id;
        int dstIndex = destination.id;

        ColorConnector transform;
        // A negative id on either side makes the OR negative, and such pairs get a new connector
        // on every call with no caching.
        if ((srcIndex | dstIndex) < 0) {
            transform = ConnectorFactory.connect(source, destination);
        } else {
            IntKeyedMap cache = ConnectorCache.entries;
            // Because << binds tighter than |, the destination id sits above the six source bits;
            // for source 1 and destination 2 the key is 1 | 128 = 129. Each cached pair is created
            // once and reused afterwards.
            int key = srcIndex | dstIndex << 6;
            Object item = cache.get(key);
            if (item == null) {
                item = ConnectorFactory.connect(source, destination);
                cache.put(key, item);
            }
            transform = (ColorConnector) item;
        }
        return transform.transform(color);
    }

    /**
     * Returns the color with its alpha replaced by {@code alpha}.
     */
    public static long withAlpha(long color, float alpha) {
        // Red, green and blue are decoded to floats and passed with the color's own space, so
        // among the inputs only alpha changes.
        return ColorFactory.fromComponents(getRed(color), getGreen(color), getBlue(color), alpha, getColorSpace(color));
    }

    // Color space 0 packs 8-bit channels; other color spaces pack half-float channels and a 10-bit alpha.
    public static final float getAlpha(long color) {
        float alpha;
        float max;
        // Example: in space 0 a top byte of 128 gives 128 / 255, about 0.502; in other spaces all
        // ten bits set give 1023 / 1023 = 1.0.
        if ((0x3fL & color) == 0L) {
            alpha = (float) UnsignedMath.asUnsigned(color >>> 56 & 0xffL);
            max = 255.0F;
        } else {
            alpha = (float) UnsignedMath.asUnsigned(color >>> 6 & 0x3ffL);
            max = 1023.0F;
        }
        return alpha / max;
    }

    public static final float getBlue(long color) {
        // Space 0 keeps blue in bits 32 to 39; other spaces keep a half-float in bits 16 to 31.
        if ((0x3fL & color) == 0L) {
            return (float) UnsignedMath.asUnsigned(color >>> 32 & 0xffL) / 255.0F;
        }
        short bits = (short) (int) (color >>> 16 & 0xffffL);
        return halfToFloat(bits);
    }

    public static final ColorSpaceInfo getColorSpace(long color) {
        float[] referenceValues = ColorSpaceTable.referenceValues;
        // Indexes byId with the low six bits, so only entries 0 to 63 can be reached.
        return ColorSpaceTable.byId[(int) (color & 0x3fL)];
    }

    public static final float getGreen(long color) {
        if ((0x3fL & color) == 0L) {
            // Space 0 keeps green in bits 40 to 47; other spaces keep a half-float in bits 32 to
            // 47.
            return (float) UnsignedMath.asUnsigned(color >>> 40 & 0xffL) / 255.0F;
        }
        short bits = (short) (int) (color >>> 32 & 0xffffL);
        return halfToFloat(bits);
    }

    public static final float getRed(long color) {
        // Space 0 keeps red in bits 48 to 55; other spaces keep a half-float in bits 48 to 63.
        if ((0x3fL & color) == 0L) {
            return (float) UnsignedMath.asUnsigned(color >>> 48 & 0xffL) / 255.0F;
        }
        short bits = (short) (int) (color >>> 48 & 0xffffL);
        return halfToFloat(bits);
    }

    // Expands a half-precision value to a float.
    private static float halfToFloat(short bits) {
        // Splits the 16-bit half into the sign at bit 15, a 5-bit exponent and a 10-bit mantissa.
        int sign = 0x8000 & bits;
        int exponent = (0xffff & bits) >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        int fraction;
        // Exponent 0 means zero or a subnormal; a subnormal is rebuilt with float arithmetic
        // against HalfFloatConstants.denormalOffset and then given its sign.
        if (exponent == 0) {
            if (mantissa != 0) {
                float magnitude = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatConstants.denormalOffset;
                if (sign == 0) {
                    return magnitude;
                }
                return -magnitude;
            }
            // Signed zero: exponent and fraction stay 0, and only the sign survives.
            exponent = 0;
            fraction = 0;
        } else {
            // Moves the 10-bit mantissa to the top of the float's 23-bit fraction.
            fraction = mantissa << 13;
            // Exponent 31 means infinity or NaN and maps to float exponent 255; a NaN also gets
            // the top fraction bit set, which makes it a quiet NaN.
            if (exponent == 31) {
                exponent = 255;
                if (fraction != 0) {
                    fraction |= 0x400000;
                }
            } else {
                // Rebiases from half's 15 to float's 127; for half 1.0, exponent 15 becomes 127.
                exponent += 112;
            }
        }
        // sign << 16 moves bit 15 to bit 31, the float sign position.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | fraction);
    }

    public static String colorToString(long color) {
        float red = getRed(color);
        float green = getGreen(color);
        float blue = getBlue(color);
        float alpha = getAlpha(color);
        String spaceName = getColorSpace(color).name;

        StringBuilder builder = FloatTextUtils.builderOf("Color(", red, ", ", green, ", ");
        FloatTextUtils.appendFloats(builder, blue, ", ", alpha, ", ");
        return HashAndTextUtils.appendAndBuild(builder, spaceName, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Color2 holding the same packed long; null and other types give
        // false.
        if (obj instanceof Color2) {
            long other = ((Color2) obj).value;
            if (value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return colorToString(value);
    }
}
