/*
 * Holds the resume state of a suspended d13.emit call. When resumed, it stores the result, sets
 * the sign bit of label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation extends dl1 {
   public Object result;

   public int label;
   public final d13 emitter;

   public EmitContinuation(d13 emitter, cl1 completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
