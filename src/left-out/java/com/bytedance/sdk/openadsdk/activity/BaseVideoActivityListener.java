/*
 * Forwards an ActionListener's two callbacks to one TTBaseVideoActivity: dismissing finishes the
 * activity, and confirming calls its handleAction with true and 4.
 */
package com.bytedance.sdk.openadsdk.activity;

import com.bytedance.sdk.openadsdk.common.callback.ActionListener;

/* compiled from: TTBaseVideoActivity */
final class BaseVideoActivityListener implements ActionListener {
    /**
     * Set once in the constructor and never reassigned, so every callback acts on the same
     * activity.
     */
    final /* synthetic */ TTBaseVideoActivity activity;

    BaseVideoActivityListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.finish();
    }

    @Override
    public final void onConfirm() {
        this.activity.handleAction(true, 4);
    }
}
