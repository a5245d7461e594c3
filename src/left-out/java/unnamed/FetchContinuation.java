/*
 * Carries the resume state of Fetcher.fetch. On resumption it records the result, sets the sign
 * bit of label and calls fetch again with 0L, null and itself.
 */
package unnamed;

public final class FetchContinuation extends dl1 {
   public Object result;

   public int label;
   public final Fetcher owner;

   public FetchContinuation(Fetcher owner, ParentContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(0L, null, this);
   }
}
