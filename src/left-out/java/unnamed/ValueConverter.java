/*
 * Single-argument function whose kind byte selects one of several small conversions performed by
 * invoke. There is one shared static instance for each kind from 0 to 18. Some kinds cast the
 * input and return it unchanged. Some ignore it and return a fixed value: null, the ko8.a unit, a
 * zero cz3 or uy3, or an animation spec. Others convert values, such as gg8 to vq and back, or a
 * j91 color to an xq. A kind of 19 or more reaches the default branch, which keeps only the high
 * 32 bits of a packed cz3.
 */
package unnamed;

public final class ValueConverter extends u84 implements d93 {
    public static final ValueConverter toNull = new ValueConverter((byte) 0, 1);
    public static final ValueConverter booleanIdentity = new ValueConverter((byte) 1, 1);
    public static final ValueConverter booleanPassThrough = new ValueConverter((byte) 2, 1);
    public static final ValueConverter booleanEcho = new ValueConverter((byte) 3, 1);
    public static final ValueConverter discardToUnit = new ValueConverter((byte) 4, 1);
    public static final ValueConverter castPassThrough = new ValueConverter((byte) 5, 1);
    public static final ValueConverter colorToVector = new ValueConverter((byte) 6, 1);
    public static final ValueConverter identity = new ValueConverter((byte) 7, 1);
    public static final ValueConverter packedFloatsToVector = new ValueConverter((byte) 8, 1);
    public static final ValueConverter vectorToPackedFloats = new ValueConverter((byte) 9, 1);
    public static final ValueConverter defaultAnimationSpec = new ValueConverter((byte) 10, 1);
    public static final ValueConverter toZero = new ValueConverter((byte) 11, 1);
    public static final ValueConverter resetToZero = new ValueConverter((byte) 12, 1);
    public static final ValueConverter toZeroAlternative = new ValueConverter((byte) 13, 1);
    public static final ValueConverter packedIntsIdentity = new ValueConverter((byte) 14, 1);
    public static final ValueConverter constantResult = new ValueConverter((byte) 15, 1);
    public static final ValueConverter ignoreToUnit = new ValueConverter((byte) 16, 1);
    public static final ValueConverter halveIfAtLeastTwo = new ValueConverter((byte) 17, 1);
    public static final ValueConverter applyReceiver = new ValueConverter((byte) 18, 1);
    public final byte kind;

    /**
     * The arity is passed on to u84, and every shared instance passes 1, matching the one-argument
     * invoke.
     */
    public ValueConverter(byte kind, int arity) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        Object obj = null;
        // Shared result for the kinds that return unit, which are 4, 16 and 18.
        ko8 unit = ko8.a;
        switch (kind) {
            case 0:
                return null;
            case 1:
            case 2:
            case 3:
                ((Boolean) p0).booleanValue();
                return (Boolean) p0;
            case 4:
                return unit;
            case 5:
                return (wx) p0;
            case 6:
                j91 color = (j91) p0;
                // Converts color.a with j91.a against z91.x, then reads four float components from
                // the converted long for the new xq.
                long converted = j91.a(color.a, z91.x);
                return new xq(j91.c(converted), j91.g(converted), j91.f(converted), j91.d(converted));
            case 7:
                return p0;
            case 8:
                gg8 packed = (gg8) p0;
                // Splits the packed gg8 value into its two parts for a vq. Kind 9 reverses this by
                // repacking vq.a and vq.b with rz6.a.
                return new vq(gg8.b(packed.a), gg8.c(packed.a));
            case 9:
                vq vector = (vq) p0;
                return new gg8(rz6.a(vector.a, vector.b));
            case 10:
                return ut4.O(0.0f, 0.0f, null, 7);
            case 11:
                cz3 ignored = (cz3) p0;
                return new cz3(0L);
            case 12:
                ((cz3) p0).getClass();
                return new cz3(0L);
            case 13:
                ((cz3) p0).getClass();
                return new uy3(0L);
            case 14:
                return (cz3) p0;
            case 15:
                ah8 unusedInput = (ah8) p0;
                return un2.d;
            case 16:
                return unit;
            case 17:
                int i = ((sr3) p0).a;
                // Inputs of at least 2 are halved by integer division, so 5 becomes 2 and 2
                // becomes 1. Inputs below 2, including 0 and negatives, return null.
                if (i >= 2) {
                    int i2 = i / 2;
                    // sr3.a is called on the halved value before it is wrapped.
                    sr3.a(i2);
                    obj = new sr3(i2);
                }
                return obj;
            case 18:
                ((tc7) p0).getClass();
                rc7.m((tc7) p0);
                return unit;
            default:
                // Clears the low 32 bits and keeps the high ones, so 0x0000000500000007 becomes
                // 0x0000000500000000. The sign of the high half is kept because the int is widened
                // before the shift.
                cz3 pair = (cz3) p0;
                long packedValue = pair.a;
                int high = (int) (packedValue >> 32);
                return new cz3(((long) high) << 32);
        }
    }
}
