/*
 * Binds fragment_recent_chat_list in its constructor, mapping the tree once and casting the list
 * and the empty-state text from their slots.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavik.peepreader.line.R;

/** The binding of fragment_recent_chat_list, the recent chat list: the list and the text shown while it is empty. */
public class FragmentRecentChatListBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.recyclerView, 1);
    viewsWithIds.put(R.id.emptyText, 2);
  }

  public final RecyclerView recyclerView;
  public final TextView emptyText;

  public FragmentRecentChatListBinding(View root) {
    super(root);
    // Here the list takes slot 1 and the text takes slot 2, as set in viewsWithIds; slot 0 holds
    // only a view tagged with index 0.
    Object[] views = bindLayout(3, viewsWithIds);
    this.recyclerView = (RecyclerView) views[1];
    this.emptyText = (TextView) views[2];
  }
}
