package unnamed;

/**
 * Deferred call to ScreenContent that captures the screen state, click callback, enabled flag and
 * the caller's changed bits, then replays them when invoked with a composer.
 */
public final class ComposableInvoker implements SuspendFunction2 {
    public final int changed;
    public final ScreenState content;
    public final Function0 onClick;
    public final boolean isEnabled;

    public ComposableInvoker(ScreenState content, Function0 onClick, boolean isEnabled, int changed) {
        this.changed = changed;
        this.content = content;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the captured bits before updateChangedFlags, e.g. changed 6 becomes 7;
        // the invoker's own changedArg is not used.
        int flags = ComposeUtils2.updateChangedFlags(this.changed | 1);
        ScreenComposables.ScreenContent(this.content, this.onClick, this.isEnabled, composer, flags);
        return Unit.INSTANCE;
    }
}
