/*
 * Binds fragment_help in its constructor; HelpFragment titles the toolbar and loads its page into
 * the WebView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import com.elsavik.peepreader.line.R;

/** The binding of fragment_help, the help screen: its toolbar and the page. */
public class FragmentHelpBinding extends DataBinding {

  /** The views this binding holds, by id, with their index in the mapped views. */
  public static final SparseIntArray viewsWithIds = new SparseIntArray(2);

  static {
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.webView, 2);
  }

  public final Toolbar toolbar;
  public final WebView webView;

  public FragmentHelpBinding(View root) {
    super(root);
    Object[] views = bindLayout(3, viewsWithIds);
    this.toolbar = (Toolbar) views[1];
    // The cast throws ClassCastException if R.id.webView is not a WebView; an absent id leaves the
    // field null.
    this.webView = (WebView) views[2];
  }
}
