/*
 * Immutable span of size entries starting at startIndex in an hb4 source. The constructor reports
 * a negative start, or a size of zero or less, through ww3.a.
 */
package unnamed;

public final class IndexRange {
   public final int startIndex;
   public final int size;
   public final hb4 source;

   public IndexRange(int startIndex, int size, hb4 source) {
      this.startIndex = startIndex;
      this.size = size;
      this.source = source;
      // The fields are assigned before either check runs.
      if(startIndex < 0) {
         ww3.a("startIndex should be >= 0");
      }

      if(size > 0) {
         return;
      }

      ww3.a("size should be > 0");
   }
}
