/*
 * One class stands in for many two-argument callbacks, each of which calls a single rendering
 * function. A constructor stores a kind byte, up to three objects and a changed-bits int.
 * invoke(composer, flags) switches on the kind, casts the three stored objects to the types that
 * branch needs, and passes them on with the composer and a flags value derived from the changed
 * bits. It always returns Unit. The first three slots are not typed, so the kind chosen at
 * construction must match what was put in them, or the casts in invoke throw ClassCastException.
 */
package unnamed;

import android.webkit.WebView;

public final class SwitchedLambda implements SuspendFunction2 {

    /**
     * Selects the branch in invoke. Values 0 through 19 have their own cases, and any other value
     * falls into the default case.
     */
    public final byte $$switch;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Flags from the capturing call site. Most branches OR in bit 1 before passing them on.
     */
    public final int changedBits;

    /**
     * Always kind 8, which calls IconWithBadge with the badge held in the second slot and the
     * action in the first.
     */
    public SwitchedLambda(BadgeIcon second, Function0 first, ScreenState third, int changedBits) {
        $$switch = 8;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedBits = changedBits;
    }

    /**
     * General form for any kind; the caller must place the objects in the slots that kind's branch
     * reads.
     */
    public SwitchedLambda(byte kind, int changedBits, Object first, Object second, Object third) {
        this.$$switch = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    public SwitchedLambda(byte kind, int changedBits, ScreenState third, Object first, Object second) {
        this.$$switch = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Always kind 3, which renders a panel with the state in the third slot, the panel in the
     * first and the modifier in the second.
     */
    public SwitchedLambda(ScreenState third, PanelState first, ModifierSpec second, int changedBits) {
        $$switch = 3;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Always kind 9. The changed bits are passed to renderSection as an ordinary argument, not as
     * flags.
     */
    public SwitchedLambda(Section first, Object second, int changedBits, Object third, int flags) {
        $$switch = 9;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
        this.third = third;
    }

    /**
     * Always kind 4, the action-scope render with scope, state and modifier in slot order.
     */
    public SwitchedLambda(ActionScope first, MutableState2 second, ModifierSpec third, int changedBits) {
        $$switch = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    /**
     * Like the general constructor, but the first slot is typed as Function0 for kinds whose
     * branch takes an action there.
     */
    public SwitchedLambda(Object second, Object third, Function0 first, int changedBits, byte kind) {
        this.$$switch = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        byte kind = this.$$switch;
        int changedBits = this.changedBits;
        Object second = this.second;
        Object third = this.third;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Composer currentComposer;
        switch (kind) {
            case 0: {
                Function0 action = (Function0) first;
                Config config = (Config) second;
                ScreenState state = (ScreenState) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                // Every numbered case follows this shape: cast the slots, then call one function
                // with the composer and updateChangedFlags(changedBits | 1).
                Renderers.renderItem(action, config, state, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 1: {
                Spec spec = (Spec) first;
                Style style = (Style) second;
                ModifierSpec modifier = (ModifierSpec) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                ComposeStateKt.renderBadge(spec, style, modifier, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 2: {
                SheetStateHolder sheet = (SheetStateHolder) first;
                Tuple tuple = (Tuple) second;
                ModifierSpec modifier = (ModifierSpec) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                AppHelpers.renderBalloonContent(sheet, tuple, modifier, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 3: {
                ScreenState state = (ScreenState) third;
                PanelState panel = (PanelState) first;
                ModifierSpec modifier = (ModifierSpec) second;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                PanelHelpers.renderPanel(state, panel, modifier, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 4: {
                ActionScope scope = (ActionScope) first;
                MutableState2 state = (MutableState2) second;
                ModifierSpec modifier = (ModifierSpec) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                ActionHelpers.render(scope, state, modifier, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 5: {
                ModifierSpec modifier = (ModifierSpec) first;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                // Here updateChangedFlags is applied to the raw bits and 1 is ORed in afterwards,
                // the reverse of the other cases. The second and third slots pass through without
                // a cast.
                modifier.apply(second, third, currentComposer, ComposeUtils2.updateChangedFlags(changedBits) | 1);
                return unit;
            }
            case 6: {
                Brush brush = (Brush) first;
                ScreenState state = (ScreenState) third;
                ModifierSpec modifier = (ModifierSpec) second;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                BrushHelpers.renderBrush(brush, state, modifier, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 7: {
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                Function0 action = (Function0) first;
                currentComposer = (Composer) composer;
                ((Integer) flags).intValue();
                LayoutHelpers.renderLayout(measurable, constraints, action, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 8: {
                BadgeIcon badge = (BadgeIcon) second;
                Function0 action = (Function0) first;
                ScreenState state = (ScreenState) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                ChatUiUtils.IconWithBadge(badge, action, state, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 9: {
                Section section = (Section) first;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                // Kind 9 derives its flags from the constant 1 alone; the captured bits travel as
                // the third argument.
                int updatedFlags = ComposeUtils2.updateChangedFlags(1);
                SectionHelpers.renderSection(section, second, changedBits, third, currentComposer, updatedFlags);
                return unit;
            }
            case 10: {
                Effect effect = (Effect) first;
                ModifierSpec modifier = (ModifierSpec) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                // Both kind 10 and kind 13 call a method on the object held in the first slot and
                // pass the second slot through without a cast.
                effect.run(second, modifier, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 11: {
                String title = (String) second;
                TitleStyle style = (TitleStyle) third;
                Function0 action = (Function0) first;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                AppHelpers.renderTitle(title, style, action, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 12: {
                LifecycleOwner owner = (LifecycleOwner) first;
                OwnerKey key = (OwnerKey) second;
                ContentFunction content = (ContentFunction) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).intValue();
                PanelHelpers.renderObserver(owner, key, content, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 13: {
                Player player = (Player) first;
                ModifierSpec modifier = (ModifierSpec) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                player.run(second, modifier, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 14: {
                Library library = (Library) first;
                Delay delay = (Delay) second;
                ScreenState state = (ScreenState) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                Delayer.schedule(library, delay, state, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 15: {
                ShapeSpec shape = (ShapeSpec) first;
                ScreenState state = (ScreenState) third;
                Function3 content = (Function3) second;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                ShapeHelpers.renderShape(shape, state, content, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 16: {
                Picker picker = (Picker) first;
                ScreenState state = (ScreenState) third;
                SuspendFunction2 content = (SuspendFunction2) second;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                PickerHelpers.renderPicker(picker, state, content, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 17: {
                Grid grid = (Grid) first;
                Object[] items = (Object[]) second;
                ContentFunction content = (ContentFunction) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                // The second slot must hold an Object array, which is handed to the grid along
                // with the content function.
                grid.render(items, content, currentComposer, ComposeUtils2.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 18: {
                ContentFunction content = (ContentFunction) first;
                ScreenState state = (ScreenState) third;
                ContentFunction header = (ContentFunction) second;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                // Kinds 18 and 19 and the default case pass changedBits | 1 directly, without
                // updateChangedFlags.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a0.p(content, state, header, currentComposer,
                        changedBits | 1);
                return unit;
            }
            case 19: {
                String text = (String) first;
                Tile tile = (Tile) second;
                ScreenState state = (ScreenState) third;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.o0.b(text, tile, state, currentComposer, changedBits | 1);
                return unit;
            }
            default: {
                // Any kind outside 0 to 19 lands here and expects a WebView in the first slot.
                WebView view = (WebView) first;
                ScreenState state = (ScreenState) third;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s renderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s) second;
                currentComposer = (Composer) composer;
                ((Integer) flags).getClass();
                com.moloco.sdk.internal.publisher.l0.l(view, state, renderer, currentComposer, changedBits | 1);
                return unit;
            }
        }
    }
}
