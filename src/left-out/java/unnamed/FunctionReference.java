/*
 * Describes a reference to a function by arity, owner class, name, signature, bound receiver and
 * flags, and compares, hashes and prints such references by those values. The shorter constructor
 * builds a reference named "<init>" with the NoReceiver.NO_RECEIVER marker as its receiver.
 */
package unnamed;

import java.io.Serializable;

public class FunctionReference implements FunctionBase, Serializable {
    public final byte arity;
    public final Class<?> ownerClass;
    public final String name;
    public final String signature;
    public final Object receiver;
    /**
     * Both constructors set this to false.
     */
    public final boolean isTopLevel;
    public final int flags;

    @Override // unnamed.FunctionBase
    public final int getArity() {
        return this.arity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof FunctionReference) {
            FunctionReference functionReferenceImpl = (FunctionReference) obj;

            // receiver and ownerClass go through Intrinsics.areEqual, while name and signature use
            // equals, so this side's name and signature must be non-null.
            if (this.isTopLevel == functionReferenceImpl.isTopLevel && this.arity == functionReferenceImpl.arity && this.flags == functionReferenceImpl.flags && Intrinsics.areEqual(this.receiver, functionReferenceImpl.receiver) && Intrinsics.areEqual(this.ownerClass, functionReferenceImpl.ownerClass) && this.name.equals(functionReferenceImpl.name) && this.signature.equals(functionReferenceImpl.signature)) {
                return true;
            }
            return false;
        }

        return false;
    }

    public final int hashCode() {
        Object obj = this.receiver;
        int m = (obj != null ? obj.hashCode() : 0) * 31;
        Class<?> cls = this.ownerClass;
        // Starts from the receiver and owner class hashes, with 0 for null, mixes in name and
        // signature, adds 1231 or 1237 as Boolean.hashCode would, then folds in arity and flags
        // with factor 31.
        return ((HashUtils.mix(HashUtils.mix((m + (cls != null ? cls.hashCode() : 0)) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    public final String toString() {
        Reflection.FACTORY.getClass();
        return ReflectionRenderer.render(this);
    }

    public FunctionReference(int arity, Class ownerClass, String signature, int flags) {
        this(arity, NoReceiver.NO_RECEIVER, ownerClass, "<init>", signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = false;
        // Narrowed to a byte, so an arity of 200 is stored as -56.
        this.arity = (byte) arity;
        // Only the bits above the lowest are kept, so flags 5 is stored as 2.
        this.flags = flags >> 1;
    }
}
