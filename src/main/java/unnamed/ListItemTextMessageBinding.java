/*
 * Resolves a text message row's text and time labels once, at construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of list_item_text_message, a text message: its text and time. */
public class ListItemTextMessageBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.text, 1);
    viewsWithIds.put(R.id.time, 2);
  }

  public final TextView text;
  public final TextView time;

  public ListItemTextMessageBinding(View root) {
    super(root);
    // Two mapped ids at 1 and 2 give 3 slots. Both casts are to TextView, so each id must name a
    // TextView in the layout.
    Object[] views = bindLayout(3, viewsWithIds);
    this.text = (TextView) views[1];
    this.time = (TextView) views[2];
  }
}
