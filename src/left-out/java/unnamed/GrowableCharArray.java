/*
 * Growable char buffer whose build returns a copy trimmed to the count held in length.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableCharArray extends ArrayBuilder
{
    public char[] chars;
    public int length;
    
    @Override
    public final Object build() {
        return Arrays.copyOf(this.chars, this.length);
    }
    
    @Override
    public final void ensureCapacity(final int n) {
        final char[] chars = this.chars;
        // Grows to twice the current size or to n, whichever is larger. An 8-char array asked for
        // 10 becomes 16; asked for 20, it becomes 20.
        if (chars.length < n) {
            final int n2 = chars.length * 2;
            this.chars = Arrays.copyOf(chars, n < n2 ? n2 : n);
        }
    }
    
    @Override
    public final int getPosition() {
        return this.length;
    }
}
