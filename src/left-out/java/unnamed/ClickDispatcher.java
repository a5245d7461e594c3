/*
 * Routes clicks on a view to one of two static handlers on bf, passing the fixed target and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.inmobi.media.bf;

public final class ClickDispatcher implements View.OnClickListener {
    public final byte kind;
    public final bf target;

    public ClickDispatcher(bf target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte kind = this.kind;
        bf target = this.target;
        // kind 0 goes to bf.a; any other byte value goes to bf.b.
        switch (kind) {
            case 0:
                bf.a(target, view);
                return;
            default:
                bf.b(target, view);
                return;
        }
    }
}
