package unnamed;

import android.view.View;

/**
 * The binding of the layouts that hold nothing to bind but their root: activity_about (0),
 * activity_help (1), activity_router (2) and fragment_router (3).
 */
public class SimpleLayoutBinding extends DataBinding {

  /** Which of the layouts above this binding is of. */
  public final int layout;

  public SimpleLayoutBinding(int layout, View root) {
    super(root);
    this.layout = layout;
  }
}
