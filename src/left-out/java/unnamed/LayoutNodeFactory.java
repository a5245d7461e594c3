/*
 * Builds a layout node on demand. Each call wraps the stored view, context, content function,
 * parent composition, state registry and flags in a new ViewNodeHolder and returns that holder's
 * node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Objects;

public final class LayoutNodeFactory implements Function0 {

    public final View view;
    public final Context context;
    public final ContentFunction nodeFactory;
    public final ParentComposition nodeSource;
    public final int flags;
    public final StateRegistry styleSource;

    public LayoutNodeFactory(Context context, ContentFunction nodeFactory, ParentComposition nodeSource,
                             StateRegistry styleSource, int flags, View view) {
        this.context = context;
        this.nodeFactory = nodeFactory;
        this.nodeSource = nodeSource;
        this.styleSource = styleSource;
        this.flags = flags;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // The view must be non-null and a LayoutOwner; a null view throws NullPointerException and
        // any other view type throws ClassCastException.
        LayoutOwner owner = (LayoutOwner) Objects.requireNonNull(this.view);
        // A fresh holder is constructed on every invocation, so no holder is kept between calls.
        return (new ViewNodeHolder(this.context, this.nodeFactory, this.nodeSource, this.styleSource, this.flags, owner)).getLayoutNode();
    }
}
