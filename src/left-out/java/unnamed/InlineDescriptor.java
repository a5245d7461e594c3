/*
 * Serial descriptor whose isInline is always true, because the constructor fixes the flag. equals
 * treats two instances as the same when the serial name, type parameters, element count, and each
 * element's serial name and kind all match. hashCode is derived from the base hash.
 */
package unnamed;

import java.util.Arrays;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class InlineDescriptor extends GeneratedDescriptor {
    public final boolean inlineFlag;

    @Override
    public boolean isInline() {
        return this.inlineFlag;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InlineDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) other;
                if (serialName.equals(descriptor.h())) {
                    InlineDescriptor otherInline = (InlineDescriptor) other;
                    // Only the other side's flag is tested, because this side's flag is always
                    // true. The type parameter arrays must match element by element, in order.
                    if (otherInline.inlineFlag && Arrays.equals((SerialDescriptor[]) typeParameters.getValue(), (SerialDescriptor[]) otherInline.typeParameters.getValue())) {
                        int otherCount = descriptor.d();
                        int count = this.elementsCount;
                        // A differing element count fails at once, before any element is compared.
                        if (count == otherCount) {
                            for (int i = 0; i < count; i++) {
                                // Elements are compared shallowly by serial name and kind, so
                                // differences nested below that level do not affect equality.
                                if (!EqualityUtils.areEqual(g(i).h(), descriptor.g(i).h()) || !EqualityUtils.areEqual(g(i).getKind(), descriptor.g(i).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a base hash of 7 gives 217.
        return super.hashCode() * 31;
    }

    public InlineDescriptor(String serialName, SerializerProvider generatedSerializer) {
        super(serialName, generatedSerializer, 1);
        this.inlineFlag = true;
    }
}
