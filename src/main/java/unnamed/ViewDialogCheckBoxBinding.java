package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.elsavik.peepreader.line.R;

/** The binding of view_dialog_check_box: the check box a dialog shows under its message. */
public class ViewDialogCheckBoxBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(1);

  static {
    viewsWithIds.put(R.id.checkBox, 1);
  }

  public final AppCompatCheckBox checkBox;

  public ViewDialogCheckBoxBinding(View root, AppCompatCheckBox checkBox) {
    super(root);
    this.checkBox = checkBox;
  }
}
