/*
 * Holds the balloon's message view, taken from the views the base binding collects through the id
 * table.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of balloon_premium_photo, the balloon that tells a photo needs premium: its message. */
public class BalloonPremiumPhotoBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(1);

  static {
    // The message view is placed at index 1 of the collected views.
    viewsWithIds.put(R.id.message, 1);
  }

  public final TextView message;

  public BalloonPremiumPhotoBinding(View root) {
    super(root);
    // The index read below must match the one the table gives R.id.message, so the two must change
    // together.
    Object[] views = bindLayout(2, viewsWithIds);
    this.message = (TextView) views[1];
  }
}
