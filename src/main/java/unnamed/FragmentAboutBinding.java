/*
 * Binds fragment_about by walking the inflated tree once in the constructor and casting the two
 * mapped views into typed fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavik.peepreader.line.R;

/** The binding of fragment_about, the about screen: its toolbar and list. */
public class FragmentAboutBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.recyclerView, 2);
  }

  public final Toolbar toolbar;
  public final RecyclerView recyclerView;

  public FragmentAboutBinding(View root) {
    super(root);
    // There are three slots: slot 0 takes only a view tagged with index 0, and the fields read
    // slots 1 and 2.
    Object[] views = bindLayout(3, viewsWithIds);
    this.toolbar = (Toolbar) views[1];
    this.recyclerView = (RecyclerView) views[2];
  }
}
