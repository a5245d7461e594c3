/*
 * Resolves a chat row's name label and switch once. PersonalizedNotificationFragment's adapter
 * builds one binding per row holder and reuses it on each bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of list_item_personalized_notification_settings, a chat of the personalized notification settings: its name and switch. */
public class ListItemPersonalizedNotificationSettingsBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.name, 1);
    viewsWithIds.put(R.id.switchView, 2);
  }

  public final TextView name;
  public final Switch switchView;

  public ListItemPersonalizedNotificationSettingsBinding(View root) {
    super(root);
    Object[] views = bindLayout(3, viewsWithIds);
    this.name = (TextView) views[1];
    // The cast is to android.widget.Switch. The layout's switchView must therefore be that class
    // or a subclass, or construction throws ClassCastException.
    this.switchView = (Switch) views[2];
  }
}
