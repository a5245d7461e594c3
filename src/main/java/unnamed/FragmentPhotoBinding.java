/*
 * Holds fragment_photo's root and three views that the caller supplies: a ZoomageView for the
 * photo, the ad container and a progress bar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elsavik.peepreader.line.R;
import com.jsibbold.zoomage.ZoomageView;

/** The binding of fragment_photo: the zoomable photo, the banner ad's container and the progress. */
public class FragmentPhotoBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(3);

  static {
    viewsWithIds.put(R.id.photo, 1);
    viewsWithIds.put(R.id.adContainer, 2);
    viewsWithIds.put(R.id.progressBar, 3);
  }

  public final FrameLayout adContainer;
  public final ZoomageView photo;
  public final ProgressBar progressBar;

  public FragmentPhotoBinding(View root, FrameLayout adContainer, ZoomageView photo, ProgressBar progressBar) {
    // Only super runs before the fields are set, so the root is tagged with this binding, but no
    // views are mapped and no rebind is posted.
    super(root);
    this.adContainer = adContainer;
    this.photo = photo;
    this.progressBar = progressBar;
  }
}
