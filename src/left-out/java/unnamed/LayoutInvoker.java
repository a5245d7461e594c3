/*
 * Captures the arguments for one render call so it can be replayed later as a two-argument
 * function. invoke casts its first argument to UiComposer and ignores the second. It then calls
 * owner.render with the stored modifier, size, alignment and offset and returns the unit value.
 */
package unnamed;

public final class LayoutInvoker implements TwoArgFunction {
    public final ComposableHost owner;
    public final ScreenState modifier;
    public final float width;
    public final float height;
    public final AlignmentSpec alignment;
    public final long offset;

    public LayoutInvoker(ComposableHost owner, ScreenState modifier, float width, float height, AlignmentSpec alignment, long offset, int changed) {
        this.owner = owner;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer)obj;
        // The last argument is always changedFlags(196609), computed on each call.
        this.owner.render(this.modifier, this.width, this.height, this.alignment, this.offset, composer,ComposeUtils2.changedFlags(196609));
        return UnitValue.INSTANCE;
    }
}
