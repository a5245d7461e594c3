package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.elsavik.peepreader.line.ui.lock.LockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * id 0 wraps the app theme around an id-1 instance. Every other id draws the lock screen itself.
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
        byte id = this.id;
        Unit unit = Unit.INSTANCE;
        LockActivity lockActivity = this.activity;
        int intValue = changedArg.intValue();
        switch (id) {
            case 0: {
                int stable = LockActivity.INITIAL_VALUE;
                // The body runs unless the low two changed bits equal 2. Otherwise the whole group
                // is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeKt.ThemeWrapper(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-659665263, true, new LockScreenContent(lockActivity, (byte) 1), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int stable = LockActivity.INITIAL_VALUE;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean changedInstance = composer.changedInstance(lockActivity);
                    Object rememberedValue = composer.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    // The callback is rebuilt only when lockActivity changes or nothing is
                    // remembered yet. Otherwise the same instance survives recomposition.
                    if (changedInstance || rememberedValue == emptyMarker) {
                        rememberedValue = new LockRequest(lockActivity, (byte) 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Remembered slots are read by call order, not by key, so these two blocks
                    // must keep this order.
                    boolean changedInstance2 = composer.changedInstance(lockActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new LockRequest(lockActivity, (byte) 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The first argument is null and the flags are 0. Both lock callbacks come
                    // from the remembered slots.
                    LockScreenUi.LockScreen(null, function0, (Function0) rememberedValue2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
