/*
 * Resolves the drawer header's title view once, at construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of nav_drawer_header, the navigation drawer header: its title. */
public class NavDrawerHeaderBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(1);

  static {
    viewsWithIds.put(R.id.title, 1);
  }

  public final TextView title;

  public NavDrawerHeaderBinding(View root) {
    super(root);
    // The title is mapped at index 1, so the array needs 2 slots. The cast to TextView fails if
    // the layout's title is another view type.
    Object[] views = bindLayout(2, viewsWithIds);
    this.title = (TextView) views[1];
  }
}
