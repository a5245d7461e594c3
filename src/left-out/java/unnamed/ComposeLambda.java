/*
 * Composable content lambda that renders the held AdLoader2 through ContentRenderer when the
 * composer allows it, and otherwise skips to the end of the current group. Kinds 0 and 1 render
 * with no modifier. Any other kind wraps the content in padding taken from the current system
 * insets.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ComposeLambda implements SuspendFunction2 {
    public final AdLoader2 content;
    public final byte kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Bit 0 of the int is passed on as the first argument. The second argument is
                // false only when the low two bits are exactly 2: 2 or 6 give false, while 0, 1
                // and 3 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ContentRenderer.render(this.content, null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ContentRenderer.render(this.content, null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    WeakHashMap cache = InsetsRegistry.cache;
                    InsetsSource insets = InsetsLookup.current(composer).systemInsets;
                    InsetsPadding padding = new InsetsPadding(insets, 32);
                    // This padded modifier takes the place of the null passed by kinds 0 and 1.
                    ModifierChain modifier = ComposeStateKt.then(ModifierRoot.INSTANCE, padding);
                    ContentRenderer.render(this.content, modifier, null, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }

    public ComposeLambda(AdLoader2 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }
}
