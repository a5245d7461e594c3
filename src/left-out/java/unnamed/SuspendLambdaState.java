/*
 * Continuation for zt5.d: each resume stores the outcome, sets the sign bit of label and calls d
 * again with null for its first two arguments and this object last. The saved fields are not
 * touched here and are left for d to fill.
 */
package unnamed;

public final class SuspendLambdaState extends dl1 {
    public final zt5 owner;

    public Object savedA;

    public Object savedB;

    public md5 savedC;

    public ol4 savedT;

    public vb3 savedU;

    public Object savedV;

    public Object savedW;

    public Object savedX;

    public Object savedY;

    public Object savedZ;

    public Object result;

    public int label;

    public SuspendLambdaState(zt5 owner, cl1 completion) {

        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {

        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, null, this);
    }
}
