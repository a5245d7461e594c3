/*
 * Runs a render pass for one activity: the controller's provider builds content from the
 * activity's material, and the controller's renderer draws it.
 */
package com.bytedance.sdk.openadsdk.activity;

import com.bytedance.sdk.openadsdk.component.reward.core.RewardVideoController;

/* compiled from: TTBaseVideoActivity */
final class BaseVideoActivityRunnable implements Runnable {
    final /* synthetic */ TTBaseVideoActivity activity;

    BaseVideoActivityRunnable(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RewardVideoController controller = this.activity.controller;
        controller.renderer.render(controller.provider.provide(this.activity.material));
        // Called only after render returns, so the state refresh follows the new draw.
        this.activity.refreshState();
    }
}
