/*
 * Resolves a switch settings row's title, summary and switch once, in the order of their indexes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of list_item_settings_switchable, a settings entry with a switch: title, summary and switch. */
public class ListItemSettingsSwitchableBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(3);

  static {
    viewsWithIds.put(R.id.title, 1);
    viewsWithIds.put(R.id.summary, 2);
    viewsWithIds.put(R.id.switchView, 3);
  }

  public final TextView title;
  public final TextView summary;
  public final Switch switchView;

  public ListItemSettingsSwitchableBinding(View root) {
    super(root);
    // 4 slots cover indexes 1 to 3, and slot 0 is not read.
    Object[] views = bindLayout(4, viewsWithIds);
    this.title = (TextView) views[1];
    this.summary = (TextView) views[2];
    // switchView is cast to android.widget.Switch, so the layout's view with that id has to be
    // one.
    this.switchView = (Switch) views[3];
  }
}
