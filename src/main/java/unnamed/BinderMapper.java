/*
 * Maps layout ids and root tags to binding objects for one module. A lookup answers null or 0 when
 * the layout is not this module's, which leaves the caller to consult other mappers, such as those
 * listed by collectDependencies.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Finds the binding class of an inflated layout of one module. */
public abstract class BinderMapper {

  /** The mappers of the modules whose layouts this one's may hold; none by default. */
  public List<BinderMapper> collectDependencies() {
    return Collections.emptyList();
  }

  /** The binding of view, inflated from layoutId, or null when the layout is not this module's. */
  public abstract DataBinding getDataBinder(int layoutId, View view);

  /** The binding of a layout inflated as several root views, or null. */
  public abstract DataBinding getDataBinderForViews(View[] views, int layoutId);

  /** The layout id that a root tag "layout/<name>_0" names, or 0. */
  public abstract int getLayoutId(String tag);
}
