/*
 * Value holder pairing a count with a maxId. Equality, hashing and toString use both fields.
 */
package unnamed;

public final class PhotoMessageToken {
   public final int count;
   public final long maxId;

   public PhotoMessageToken(int count, long maxId) {
      this.count = count;
      this.maxId = maxId;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once. Otherwise the other object must be a
      // PhotoMessageToken with the same count and the same maxId.
      if(this != other) {
         if(!(other instanceof PhotoMessageToken)) {
            return false;
         }

         PhotoMessageToken token = (PhotoMessageToken)other;
         if(this.count != token.count) {
            return false;
         }

         if(this.maxId != token.maxId) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int countHash = Integer.hashCode(this.count);
      // Example: count 2 and maxId 5 give 2 * 31 + 5 = 67.
      return Long.hashCode(this.maxId) + countHash * 31;
   }

   @Override
   public final String toString() {
      return "PhotoMessageToken(count=" + this.count + ", maxId=" + this.maxId + ")";
   }
}
