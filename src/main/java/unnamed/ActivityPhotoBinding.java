/*
 * Takes the root view, gets one bound view from bindLayout and casts it to FrameLayout; any other
 * view type fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** The binding of activity_photo, the photo screen: the container its fragment goes into. */
public class ActivityPhotoBinding extends DataBinding {

  public final FrameLayout container;

  public ActivityPhotoBinding(View root) {
    super(root);
    Object[] views = bindLayout(1, null);
    this.container = (FrameLayout) views[0];
  }
}
