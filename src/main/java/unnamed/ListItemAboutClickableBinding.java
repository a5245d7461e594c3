/*
 * Casts the row's views out of the array that bindLayout returns. This happens once, in the
 * constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of list_item_about_clickable, an about entry: title and summary. */
public class ListItemAboutClickableBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.title, 1);
    viewsWithIds.put(R.id.summary, 2);
  }

  public final TextView title;
  public final TextView summary;

  public ListItemAboutClickableBinding(View root) {
    super(root);
    // The array has 3 slots because viewsWithIds uses indexes 1 and 2, and slot 0 is not read
    // here. The count is therefore the highest mapped index plus one.
    Object[] views = bindLayout(3, viewsWithIds);
    this.title = (TextView) views[1];
    this.summary = (TextView) views[2];
  }
}
