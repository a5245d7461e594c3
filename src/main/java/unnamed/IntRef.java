/*
 * Mutable holder for a single int, starting at 0, whose toString prints the value and its hash
 * code in hexadecimal.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class IntRef {
    public int element = 0;

    @Override // java.lang.Object
    public final String toString() {
        int element = this.element;
        int hashCode = hashCode();
        CharsKt.checkRadix(16);
        return "IntRef(element = " + element + ")@" + Integer.toString(hashCode, 16);
    }
}
