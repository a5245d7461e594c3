/*
 * Forwards a PopupWindow dismissal to the host by calling its onDismissed method.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupHost owner;

    public PopupDismissListener(PopupHost owner) {
        this.owner = owner;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.owner.onDismissed();
    }
}
