/*
 * Resolves a sticker message row's image and time label once. It mirrors the photo message
 * binding, with the sticker in slot 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.elsavik.peepreader.line.R;

/** The binding of list_item_sticker_message, a sticker message: the sticker and its time. */
public class ListItemStickerMessageBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.sticker, 1);
    viewsWithIds.put(R.id.time, 2);
  }

  public final ImageView sticker;
  public final TextView time;

  public ListItemStickerMessageBinding(View root) {
    super(root);
    // 3 slots hold indexes 1 and 2. The sticker is cast to ImageView and the time to TextView.
    Object[] views = bindLayout(3, viewsWithIds);
    this.sticker = (ImageView) views[1];
    this.time = (TextView) views[2];
  }
}
