/*
 * Abstract View base that also implements ViewLifecycleOwner; loading the class constructs one q72
 * in its static initializer.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseCustomView extends View implements ViewLifecycleOwner {
    public static final int DEFAULT_STATE = 0;

    static {
        new q72((byte) 3);
    }

    public BaseCustomView(Context context) {
        super(context);
    }
}
