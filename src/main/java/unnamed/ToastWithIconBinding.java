package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of toast_with_icon, a toast with an icon: the icon and the message. */
public class ToastWithIconBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.icon, 1);
    viewsWithIds.put(R.id.message, 2);
  }

  public final ImageView icon;
  public final TextView message;

  public ToastWithIconBinding(View root) {
    super(root);
    Object[] views = bindLayout(3, viewsWithIds);
    this.icon = (ImageView) views[1];
    this.message = (TextView) views[2];
  }
}
