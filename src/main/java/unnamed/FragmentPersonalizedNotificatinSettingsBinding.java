/*
 * Holds a root with its toolbar and list, both handed in by the caller rather than found in the
 * tree.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavik.peepreader.line.R;

/** The binding of fragment_personalized_notificatin_settings: its toolbar and list of chats. */
public class FragmentPersonalizedNotificatinSettingsBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.recyclerView, 2);
  }

  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

  public FragmentPersonalizedNotificatinSettingsBinding(View root, RecyclerView recyclerView, Toolbar toolbar) {
    // Unlike the bindings built from the root alone, this constructor maps nothing and queues no
    // first pass; the views arrive as arguments.
    super(root);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
