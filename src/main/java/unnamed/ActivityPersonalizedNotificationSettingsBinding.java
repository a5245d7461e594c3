/*
 * Takes the root view, gets one bound view from bindLayout and casts it to FrameLayout at
 * construction; any other view type fails there with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** The binding of activity_personalized_notification_settings, the personalized notification settings screen: the container its fragment goes into. */
public class ActivityPersonalizedNotificationSettingsBinding extends DataBinding {

  public final FrameLayout container;

  public ActivityPersonalizedNotificationSettingsBinding(View root) {
    super(root);
    Object[] views = bindLayout(1, null);
    this.container = (FrameLayout) views[0];
  }
}
