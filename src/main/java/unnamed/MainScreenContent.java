/*
 * The Compose runtime calls invoke as MainActivity's content. It draws MainScreen, then
 * NoticeDialogs fed from the activity's getNotice and getInAppReview, in that order within one
 * group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.elsavik.peepreader.line.ui.main.MainActivity;
import com.elsavik.peepreader.line.ui.main.notice.NoticeDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's content: composer is the Composer and changed the change flags. The screen may
 * skip when nothing changed.
 */
public final class MainScreenContent implements Function2<Composer, Integer, Unit> {
    public final MainActivity activity;
    public final MutableState<Boolean> isReady;
    public final int tag;

    public MainScreenContent(MainActivity activity, MutableState<Boolean> isReady, int tag) {
        this.activity = activity;
        this.isReady = isReady;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Both conditions must hold for the whole body to be skipped. For example, with changed 6,
        // 6 & 3 = 2, so a skipping composer draws neither screen. With changed 0, 0 & 3 = 0, so
        // both are drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both calls pass 0 as their own change flags.
            MainScreenKt.MainScreen(this.isReady, composer, 0);
            NoticeDialogsKt.NoticeDialogs(this.activity.getNotice(), this.activity.getInAppReview(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
