/*
 * Resolves the subheading row's single title view once, in the constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of list_item_settings_subheading, a settings subheading: its title. */
public class ListItemSettingsSubheadingBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(1);

  static {
    viewsWithIds.put(R.id.title, 1);
  }

  public final TextView title;

  public ListItemSettingsSubheadingBinding(View root) {
    super(root);
    // One mapped id at index 1 gives 2 slots. A second view would need its own put and a count of
    // 3.
    Object[] views = bindLayout(2, viewsWithIds);
    this.title = (TextView) views[1];
  }
}
