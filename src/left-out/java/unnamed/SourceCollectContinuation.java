/*
 * Continuation for ca.collect: each resume stores the outcome, sets the sign bit of label and
 * calls collect again with this object.
 */
package unnamed;

public final class SourceCollectContinuation extends dl1 {
    public final ca source;

    public Object result;

    public int label;

    public SourceCollectContinuation(ca source, cl1 completion) {

      super(completion);

        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {

      this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
