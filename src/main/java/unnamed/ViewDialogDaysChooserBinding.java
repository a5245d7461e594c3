package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import com.elsavik.peepreader.line.R;

/** The binding of view_dialog_days_chooser, the days chooser dialog: a check box for each day of the week. */
public class ViewDialogDaysChooserBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(7);

  static {
    viewsWithIds.put(R.id.monday, 1);
    viewsWithIds.put(R.id.tuesday, 2);
    viewsWithIds.put(R.id.wednesday, 3);
    viewsWithIds.put(R.id.thursday, 4);
    viewsWithIds.put(R.id.friday, 5);
    viewsWithIds.put(R.id.saturday, 6);
    viewsWithIds.put(R.id.sunday, 7);
  }

  public final CheckBox monday;
  public final CheckBox tuesday;
  public final CheckBox wednesday;
  public final CheckBox thursday;
  public final CheckBox friday;
  public final CheckBox saturday;
  public final CheckBox sunday;

  public ViewDialogDaysChooserBinding(View root) {
    super(root);
    Object[] views = bindLayout(8, viewsWithIds);
    this.monday = (CheckBox) views[1];
    this.tuesday = (CheckBox) views[2];
    this.wednesday = (CheckBox) views[3];
    this.thursday = (CheckBox) views[4];
    this.friday = (CheckBox) views[5];
    this.saturday = (CheckBox) views[6];
    this.sunday = (CheckBox) views[7];
  }
}
