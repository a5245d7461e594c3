/*
 * Composes a layout node backed by a ViewHolderState that is built once and then kept in step with
 * its inputs. showComposable reads the view, density, direction and the two locals below, and
 * remembers the holder on first composition. It then re-creates the init, update, position,
 * launch, placement and layout-policy objects whenever their keys change, and feeds them to the
 * effect helpers and the emitted node. showFrameComposable remembers a FrameState built from a
 * progress state and a long, and passes it to showComposable as the position provider.
 * isSecureWindowView answers from the root view's window flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

public abstract class ComposeWindowUtils {
    /**
     * Read in showComposable and given to the holder and to the init and update actions; a new
     * value makes both actions be rebuilt.
     */
    public static final LocalKey stringLocal = new LocalKey(new AdResponse2((byte) 10), (byte) 0);
    public static final LocalKey booleanLocal = new LocalKey(new DefaultProviderSupplier((byte) 28), (byte) 0);

    public static final void showComposable(PositionProvider positionProvider, Action action, Options options, Content content, UiComposer composer, int i, int i2) {
        composer.startRestartGroup(-1772091631);
        int i4;
        // Each parameter owns a slot of bits in i. When a slot is zero its state is unknown, so it
        // is filled here from the comparison: 4 or 2 for positionProvider, 32 or 16 for action,
        // 256 or 128 for options, and 2048 or 1024 for content. A nonzero slot from the caller is
        // used as given.
        if ((i & 6) == 0) {
            i4 = (composer.changed(positionProvider) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        // Bit 2 of i2 marks action as omitted. Its slot is then set to 48, which means no
        // comparison is made, and the value becomes null once the body runs.
        int i3 = i2 & 2;
        Action action2;
        if (i3 != 0) {
            i4 |= 48;
            action2 = action;
        } else if ((i & 48) == 0) {
            action2 = action;
            i4 |= composer.changedInstance(action) ? 32 : 16;
        } else {
            action2 = action;
        }
        if ((i & 384) == 0) {
            i4 |= composer.changed(options) ? 256 : 128;
        }
        int i5 = (i & 3072) == 0 ? i4 | (composer.changedInstance(content) ? 2048 : 1024) : i4;
        // 1170 is 2 + 16 + 128 + 1024, the "unchanged" code of all four slots. Masking with 1171
        // also tests bit 0. The body may be skipped only when every slot reports unchanged and bit
        // 0 is clear; a slot reporting changed, such as 4, clears bit 1 and forces execution.
        if (composer.shouldExecute(i5 & 1, (i5 & 1171) != 1170)) {
            if (i3 != 0) {
                action2 = null;
            }
            View view = (View) composer.consume(ContextKeys.localView);
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.localDensity);
            String str = (String) composer.consume(stringLocal);
            Direction direction = (Direction) composer.consume(CompositionLocals.localDirection);
            Dispatcher dispatcherX = SharedUtils.rememberContext(composer);
            ContentState contentState = SnapshotUtils.rememberUpdated(content, composer);
            Object[] objArr = new Object[0];
            // On first composition rememberedValue returns the empty marker, so the UUID factory
            // is created and stored once and then reused.
            Object objM = composer.rememberedValue();
            Marker empty = EmptyMarkerHolder.empty;
            if (objM == empty) {
                objM = new AdResponse2((byte) 11);
                composer.updateRememberedValue(objM);
            }
            UUID uuid = (UUID) ArrayUtils.rememberValue(objArr, (Action) objM, composer);
            boolean zBooleanValue = (Boolean) composer.consume(booleanLocal);
            Object objM2 = composer.rememberedValue();
            // The holder is built only on first composition. Later changes to action, options, the
            // string, the view or the density do not rebuild it and reach it only through the init
            // and update actions below.
            if (objM2 == empty) {
                ViewHolderState viewHolderState = new ViewHolderState(action2, options, str, view, density, positionProvider, uuid, zBooleanValue);
                ContentHolder contentHolder = new ContentHolder(viewHolderState, contentState, (byte) 0);
                viewHolderState.setContent(dispatcherX, new Content(-297523940, contentHolder, true));
                composer.updateRememberedValue(viewHolderState);
                objM2 = viewHolderState;
            }
            ViewHolderState viewHolderState2 = (ViewHolderState) objM2;
            boolean holderChanged = composer.changedInstance(viewHolderState2);
            int i6 = i5 & 112;
            int i7 = i5 & 896;
            // i6 == 32 and i7 == 256 mean the action or options slot was marked changed. Together
            // with a changed string or direction ordinal, these rebuild the init action passed to
            // the disposable effect.
            boolean zF = holderChanged | i6 == 32 | i7 == 256 | composer.changed(str) | composer.changedInt(direction.ordinal());
            Object objM3 = composer.rememberedValue();
            if (zF || objM3 == empty) {
                objM3 = new InitAction(viewHolderState2, action2, options, str, direction);
                composer.updateRememberedValue(objM3);
            }
            SideEffects.disposableEffect(viewHolderState2, (UnaryFunction) objM3, composer);
            boolean zF2 = composer.changedInstance(viewHolderState2) | i6 == 32 | i7 == 256 | composer.changed(str) | composer.changedInt(direction.ordinal());
            Object objM4 = composer.rememberedValue();
            if (zF2 || objM4 == empty) {
                objM4 = new UpdateAction(viewHolderState2, action2, options, str, direction, (byte) 0);
                composer.updateRememberedValue(objM4);
            }
            SideEffects.sideEffect((Action) objM4, composer);
            // (i5 & 14) == 4 means positionProvider changed, so the position effect is re-created
            // and re-keyed.
            boolean zH = composer.changedInstance(viewHolderState2) | (i5 & 14) == 4;
            Object objM5 = composer.rememberedValue();
            if (zH || objM5 == empty) {
                objM5 = new EffectAction(viewHolderState2, positionProvider, (byte) 3);
                composer.updateRememberedValue(objM5);
            }
            SideEffects.disposableEffect(positionProvider, (UnaryFunction) objM5, composer);
            boolean zH2 = composer.changedInstance(viewHolderState2);
            Object objM6 = composer.rememberedValue();
            if (zH2 || objM6 == empty) {
                objM6 = new DisposeAction(viewHolderState2, null, (byte) 3);
                composer.updateRememberedValue(objM6);
            }
            SideEffects.launchedEffect((BinaryFunction) objM6, composer, viewHolderState2);
            boolean zH3 = composer.changedInstance(viewHolderState2);
            Object objM7 = composer.rememberedValue();
            if (zH3 || objM7 == empty) {
                objM7 = new WrapperAction(viewHolderState2, (byte) 1);
                composer.updateRememberedValue(objM7);
            }
            UnaryFunction placedCallback = (UnaryFunction) objM7;
            // The placement callback is attached to a base modifier, which is materialized below
            // and set as the node's modifier.
            ScreenState screenStateZ = ScreenUtils.withCallback(Palette.base, placedCallback);
            boolean zD = composer.changedInstance(viewHolderState2) | composer.changedInt(direction.ordinal());
            Object objM8 = composer.rememberedValue();
            if (zD || objM8 == empty) {
                objM8 = new FetchAction(viewHolderState2, direction, (byte) 0);
                composer.updateRememberedValue(objM8);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) objM8;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            EmptyPersistentMap currentLocals = composer.currentLocals();
            ScreenState screenStateW = FileErrors.materialize(composer, screenStateZ);
            Theme.companion.getClass();
            composer.startNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused and its fields are overwritten.
            if (composer.inserting) {
                composer.createNode(Sizing.factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(LayoutFields.policy, composer, layoutPolicy);
            ComposeUtils.set(LayoutFields.locals, composer, currentLocals);
            ComposeUtils.set(LayoutFields.keyHash, composer, Integer.valueOf(hashCode));
            // The key hash is set just before this update call, so the update sees the current
            // composition's hash.
            ComposeUtils.updateKeyHash(composer);
            ComposeUtils.set(LayoutFields.modifier, composer, screenStateW);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null result means no restart block is needed. Otherwise the block captures the same
        // arguments, with action2 already null when it was omitted, so the group can be run again.
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT == null) {
            return;
        }
        scopeUpdateT.block = new ShowLambda(positionProvider, action2, options, content, i, i2, (byte) 0);
    }

    public static final void showFrameComposable(ProgressState progressState, long j, Options options, Content content, UiComposer composer, int i) {
        composer.startRestartGroup(71005054);
        // The slot for j gets 32 when the value changed and 16 when it did not. OR-ing in 384
        // fills the options slot so it is never compared here. 9362 is the all-unchanged pattern
        // for this function's slots, tested with bit 0 through the 9363 mask.
        int i1 = (composer.changedLong(j) ? 32 : 16) | i | 384;
        boolean z = false;
        if (composer.shouldExecute(i1 & 1, (i1 & 9363) != 9362)) {
            short flags = options.flags;
            boolean z1 = (i1 & 112) == 32 ? true : z;
            // The FrameState is rebuilt when options.flags changes or when j's slot says changed.
            boolean zD = composer.changedInt(flags) | z1 | composer.changed(null);
            Object objM = composer.rememberedValue();
            if (zD || objM == EmptyMarkerHolder.empty) {
                objM = new FrameState(progressState, j);
                composer.updateRememberedValue(objM);
            }
            // 3504 fills the action (48), options (384) and content (3072) slots with nonzero
            // codes, so showComposable does not compare those three itself. The positionProvider
            // slot is left zero, so the remembered FrameState is still compared there.
            showComposable((FrameState) objM, null, options, content, composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT == null) {
            return;
        }
        scopeUpdateT.block = new FrameLambda(progressState, j, options, content, i);
    }

    // True when the root window has FLAG_SECURE set.
    public static final boolean isSecureWindowView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
        // A root whose layout params are not window params yields null here, and the method then
        // returns false.
        WindowManager.LayoutParams params = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;
        return params != null && (params.flags & 8192) != 0;
    }
}
