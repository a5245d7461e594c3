/*
 * Resolves a recent chat row's three text views at construction. Binding a row afterwards only
 * sets text on these fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of list_item_recent_chat, a recent chat: its name, last message and time. */
public class ListItemRecentChatBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(3);

  static {
    viewsWithIds.put(R.id.name, 1);
    viewsWithIds.put(R.id.message, 2);
    viewsWithIds.put(R.id.time, 3);
  }

  public final TextView name;
  public final TextView message;
  public final TextView time;

  public ListItemRecentChatBinding(View root) {
    super(root);
    // Three mapped ids at indexes 1 to 3 need 4 slots. Each slot read below must match its put in
    // the static block.
    Object[] views = bindLayout(4, viewsWithIds);
    this.name = (TextView) views[1];
    this.message = (TextView) views[2];
    this.time = (TextView) views[3];
  }
}
