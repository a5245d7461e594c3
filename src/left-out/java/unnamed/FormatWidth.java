/*
 * Pairs a ValueFormat with an int width, and holds a shared ByteLiteral for byte 10, the newline
 * character.
 */
package unnamed;

public final class FormatWidth {
   public static final ByteLiteral NEWLINE = new ByteLiteral((byte)10);
   public final ValueFormat format;
   public final int width;

   public FormatWidth(ValueFormat format, int width) {
      this.format = format;
      this.width = width;
   }
}
