/*
 * Composable lambda that draws one toggle with the captured flag, colors, tint source and label,
 * or skips its group.
 */
package unnamed;

public final class ComposableContent implements BinaryFunction
{
    public final boolean enabled;
    public final ControlColors colors;
    public final TintSource tintState;
    public final LabelContent label;
    
    public ComposableContent(final boolean enabled, final ControlColors colors, final TintSource tintState, final LabelContent label) {
        this.enabled = enabled;
        this.colors = colors;
        this.tintState = tintState;
        this.label = label;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        // Bit 0 of the flags is passed as is. The second argument is true unless the low two bits
        // are exactly binary 10, so 2 gives false while 0, 1 and 3 give true.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            ToggleRenderer.INSTANCE.render(this.enabled, this.colors, null, this.tintState, this.label, 0.0f, 0.0f, composer, 100663296, 200);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
