/*
 * Continuation frame for a suspending run on ConfigBundle: on resume it stores the result, sets
 * the sign bit of label and calls owner.run again with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
 
  public SpilledState spilled;
  public Object result;
  public int label;
  public final ConfigBundle owner;

  public SuspendStateMachine(ConfigBundle owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.run(this);
  }
}
