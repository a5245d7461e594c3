/*
 * Function0 that forwards one call to its Target: mode 0 runs onStop, and every other mode value,
 * not only 1, runs onCancel. Both paths return Unit.a.
 */
package unnamed;

public final class StopOrCancelAction implements Function0 {

    public final byte mode;  // 0 = stop, 1 = cancel

    public final Target target;

    public StopOrCancelAction(Target target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit instance = Unit.a;

        switch (this.mode) {
            case 0:
                this.target.onStop();
                return instance;
            default:
                this.target.onCancel();
                return instance;
        }
    }
}
