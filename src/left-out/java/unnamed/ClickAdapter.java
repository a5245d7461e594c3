/*
 * A single click listener that sends each click to one of three static handlers, chosen by the
 * kind byte fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.ironsource.K8;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;

public final class ClickAdapter implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object item;

    public ClickAdapter(Object target, Object item, byte kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object item = this.item;
        Object target = this.target;
        // Kinds 0 and 1 select their own handlers, and every other value falls to the default
        // branch; target and item must have the types that branch casts to, or the click throws
        // ClassCastException.
        switch (kind) {
            case 0:
                FeedBackLinerLayout.b((FeedBackLinerLayout) target, (RadioButton) item, view);
                return;
            case 1:
                K8.b((K8) target, (K8.b) item, view);
                return;
            default:
                com.inmobi.media.hl.a((com.inmobi.media.hl) target, (Image) item, view);
                return;
        }
    }
}
