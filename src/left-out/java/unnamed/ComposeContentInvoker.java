/*
 * Function2 that renders content with the stored flags and scope when it is invoked with a
 * Composer.
 */
package unnamed;

public final class ComposeContentInvoker implements Function2 {
    public final ComposableContent content;
    public final int flags;
    public final Function0 scope;
    public final int changedBits;

    public ComposeContentInvoker(final ComposableContent content, final int flags, final Function0 scope, final int changedBits) {
        this.content = content;
        this.flags = flags;
        this.scope = scope;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object compObj, final Object changedMaskObj) {
        final Composer composer = (Composer) compObj;
        ((Integer) changedMaskObj).intValue();
        // changedBits, with its lowest bit set, goes through updateChangedFlags before rendering.
        final int updatedChangedBits = ComposeUtils2.updateChangedFlags(this.changedBits | 1);
        ContentRenderer.render(this.content, this.flags, this.scope, composer, updatedChangedBits);
        return Unit.INSTANCE;
    }
}
