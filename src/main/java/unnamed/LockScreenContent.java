package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.elsavik.peepreader.line.ui.lock.LockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for the lock screen with two roles chosen by id. Id 0 wraps the screen in
 * ThemeWrapper and passes a remembered id 1 instance as its body. Id 1 builds unlock and cancel
 * callbacks for the activity and renders LockScreen with them. Both roles call skipToGroupEnd
 * instead when shouldExecute returns false.
 */
public final class LockScreenContent implements Function2<Composer, Integer, Unit> {
    public final byte id;
    public final LockActivity activity;

    public LockScreenContent(LockActivity lockActivity, byte id) {
        this.id = id;
        this.activity = lockActivity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        Unit unit = Unit.INSTANCE;
        LockActivity lockActivity = this.activity;
        int changed = changedArg.intValue();
        switch (this.id) {
            case 0: {
                // (changed & 3) != 2 is false only when the low two bits are exactly 2; e.g.
                // changed 2 gives false while 0 or 3 give true. shouldExecute also receives bit 0.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The inner lambda is remembered under a fixed key, so the same id 1 instance
                    // serves across recompositions.
                    ThemeKt.ThemeWrapper(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-659665263, true, new LockScreenContent(lockActivity, (byte) 1), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each callback is cached in a remembered slot and rebuilt only when the
                    // activity instance changed or the slot still holds the empty marker, so
                    // recomposition reuses the same Function0.
                    boolean unlockActivityChanged = composer.changedInstance(lockActivity);
                    Object unlockCallback = composer.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    if (unlockActivityChanged || unlockCallback == emptyMarker) {
                        unlockCallback = new LockRequest(lockActivity, (byte) 0);
                        composer.updateRememberedValue(unlockCallback);
                    }
                    Function0 onUnlock = (Function0) unlockCallback;
                    // Remembered values are read by position, so this second read gets the slot
                    // after the unlock callback; swapping the two blocks would swap the slots they
                    // use.
                    boolean cancelActivityChanged = composer.changedInstance(lockActivity);
                    Object cancelCallback = composer.rememberedValue();
                    if (cancelActivityChanged || cancelCallback == emptyMarker) {
                        cancelCallback = new LockRequest(lockActivity, (byte) 1);
                        composer.updateRememberedValue(cancelCallback);
                    }
                    // LockRequest id 0 supplies the unlock action and id 1 the cancel action.
                    LockScreenUi.LockScreen(null, onUnlock, (Function0) cancelCallback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
