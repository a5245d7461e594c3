/*
 * Singleton Kotlin function reference to ViewParent.getParent, usable wherever a Function1 is
 * expected, for example to walk up a view hierarchy one parent at a time. invoke casts its
 * argument to ViewParent, so any other type throws ClassCastException. It returns null when there
 * is no parent.
 */
package unnamed;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class ViewParentGetter extends AdaptedFunctionReference implements Function1 {
    public static final ViewParentGetter INSTANCE = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object invoke(Object viewParent) {
        return ((ViewParent) viewParent).getParent();
    }

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
