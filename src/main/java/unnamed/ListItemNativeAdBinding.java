/*
 * Has the same shape as the large ad row's binding, but for list_item_native_ad: one container
 * resolved at construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.elsavik.peepreader.line.R;

/** The binding of list_item_native_ad, a native ad row: the container the ad view goes into. */
public class ListItemNativeAdBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(1);

  static {
    viewsWithIds.put(R.id.adContainer, 1);
  }

  public final FrameLayout adContainer;

  public ListItemNativeAdBinding(View root) {
    super(root);
    // Slot 1 holds the adContainer view, per viewsWithIds. The array needs 2 entries so that index
    // 1 exists.
    Object[] views = bindLayout(2, viewsWithIds);
    this.adContainer = (FrameLayout) views[1];
  }
}
