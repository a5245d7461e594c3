/*
 * Flow collector that updates two shared MutableState2 values from emitted items, reacting
 * according to kind. Kind 0 expects UiEvent values: on a ReleaseEvent it sets primaryState to
 * false and clears secondaryState to null. Any other kind expects a KeyValuePair of a ResultState
 * and a Boolean. Only a SuccessState paired with true sets primaryState to true and secondaryState
 * to false. Every other input leaves both states unchanged.
 */
package unnamed;

public final class StateCollector implements ValueEmitter {
    public final byte kind;
    public final MutableState2 primaryState;
    public final MutableState2 secondaryState;

    @Override
    public Object emit(Object obj, Continuation2 continuation) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0 -> {
                if (((UiEvent) obj) instanceof ReleaseEvent) {
                    MutableState2 mutableState2 = this.primaryState;
                    Boolean boolFalse = Boolean.FALSE;
                    mutableState2.setValue(boolFalse);
                    this.secondaryState.setValue(null);
                }
            }
            default -> {
                // A value that is not a KeyValuePair throws ClassCastException, and a null second
                // value throws NullPointerException when it is unboxed.
                KeyValuePair keyValuePair = (KeyValuePair) obj;
                ResultState resultState = (ResultState) keyValuePair.first;
                boolean booleanValue = ((Boolean) keyValuePair.second).booleanValue();
                if (resultState instanceof SuccessState && booleanValue) {
                    MutableState2 mutableState22 = this.primaryState;
                    Boolean boolTrue = Boolean.TRUE;
                    mutableState22.setValue(boolTrue);
                    this.secondaryState.setValue(Boolean.FALSE);
                }
            }
        }
        // Returns Unit directly, so this collector never suspends.
        return unit;
    }

    public StateCollector(MutableState2 primaryState, MutableState2 secondaryState, byte kind) {
        this.kind = kind;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }
}
