/*
 * Describes a map-shaped value to kotlinx.serialization as a MAP structure with a name, a key
 * descriptor and a value descriptor. Elements are addressed by index: even indices use the key
 * descriptor and odd ones the value descriptor. Each element's name is its index written in
 * decimal, and getElementIndex parses such a name back. Equality and hashing use all three fields.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MapLikeDescriptor implements SerialDescriptor {

    public final String serialName;

    public final SerialDescriptor keyDescriptor;

    public final SerialDescriptor valueDescriptor;

    public MapLikeDescriptor(String serialName, SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
        this.serialName = serialName;
        this.keyDescriptor = keyDescriptor;
        this.valueDescriptor = valueDescriptor;
    }

    @Override
    public final int getElementIndex(String name) {
        // "0" gives 0 and "7" gives 7, since the result is not capped by the element count. "-1"
        // and "abc" give -3, the library's unknown-name value.
        Integer index = LongParser.toIntOrNull(name);
        if (index != null) {
            if (index.intValue() < 0) {
                index = null;
            }
            if (index != null) {
                return index.intValue();
            }
        }
        return -3;
    }

    @Override
    public final int getElementsCount() {
        // Reports two elements, one key and one value, whatever the map's size.
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        IndexChecks.require(index, this.serialName);
        // Names are the decimal index, so element 1 is named "1".
        return String.valueOf(index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MapLikeDescriptor) {
                MapLikeDescriptor other = (MapLikeDescriptor) obj;
                String otherName = other.serialName;
                // Equal only when the names and both descriptors match; hashCode below uses the
                // same three fields, so equal descriptors hash alike.
                if (this.serialName.equals(otherName) && this.keyDescriptor.equals(other.keyDescriptor) && this.valueDescriptor.equals(other.valueDescriptor)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final List getElementAnnotations(int index) {
        IndexChecks.require(index, this.serialName);
        return EmptyListValue.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        IndexChecks.require(index, this.serialName);
        // even indices are keys, odd indices are values
        int position = index % 2;
        // Index 3 leaves remainder 1 and returns the value descriptor. In Java a negative index
        // leaves a negative remainder, which reaches the failure branch if the index check lets it
        // through.
        if (position != 0) {
            if (position == 1) {
                return this.valueDescriptor;
            }
            CoroutineErrors.fail("Unreached");
            return null;
        }
        return this.keyDescriptor;
    }

    @Override
    public final DescriptorKind getKind() {
        return StructureKinds.MAP;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final int hashCode() {
        return this.valueDescriptor.hashCode() + ((this.keyDescriptor.hashCode() + (this.serialName.hashCode() * 31)) * 31);
    }

    @Override
    public final boolean isElementOptional(int index) {
        IndexChecks.require(index, this.serialName);
        // No element may be left out.
        return false;
    }

    @Override
    public final String toString() {
        return this.serialName + '(' + this.keyDescriptor + ", " + this.valueDescriptor + ')';
    }
}
