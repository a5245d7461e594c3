package unnamed;

/**
 * Composable lambda that draws one of two pieces of content at the stored size: id 0 draws
 * SizeContent and any other id draws AppIconContent.
 */
public final class ComposableDispatch implements SuspendFunction2 {
    public final byte id;
    public final float size;

    public ComposableDispatch(float size, int flags, byte id) {
        this.id = id;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte id = this.id;
        Unit unit = Unit.INSTANCE;
        float size = this.size;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (id) {
            case 0:
                // Case 0 passes 7 and the default case passes 1 to updateChangedFlags, so each
                // branch forwards its own fixed flags.
                SizeContentKt.SizeContent(size, composer, ComposeUtils2.updateChangedFlags(7));
                return unit;
            default:
                CommonUtil.AppIconContent(size, composer, ComposeUtils2.updateChangedFlags(1));
                return unit;
        }
    }
}
