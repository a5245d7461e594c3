/*
 * Saves the state and source of a suspended Processing.process call. On resumption it stores the
 * result, sets the sign bit of label and calls process again with itself.
 */
package unnamed;

public final class ProcessContinuation extends dl1 {
   public ProcessState state;
   public ProcessSource source;
   public Object result;
   public int label;

   public ProcessContinuation(cl1 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Processing.process(null, this);
   }
}
