/*
 * Shows or hides the host's LinearLayout. show always makes it visible, while hideIfNeeded applies
 * the stored visibility only until markHidden has been called.
 */
package unnamed;

import android.widget.LinearLayout;

public final class VisibilityController extends VisibilityBase {
    public final Host host;
    public final byte visibility;
    public boolean hidden;

    public VisibilityController(Host host, int visibility) {
        super();
        this.host = host;
        // Narrowed to a byte and passed back to setVisibility later.
        this.visibility = (byte) visibility;
        this.hidden = false;
    }

    @Override
    public final void markHidden() {
        // One-way here: nothing in this class sets hidden back to false.
        this.hidden = true;
    }

    @Override
    public final void show() {
        LinearLayout view = this.host.view;
        // Zero is View.VISIBLE.
        int visible = 0;
        view.setVisibility(visible);
    }

    @Override
    public final void hideIfNeeded() {
        if (!this.hidden) {
            LinearLayout view = this.host.view;
            int target = this.visibility;
            view.setVisibility(target);
        }
    }
}
