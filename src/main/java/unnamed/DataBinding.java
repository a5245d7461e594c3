/*
 * Subclass constructors call super, which tags the root, and then bindLayout, which fills their
 * view fields from the mapped array and queues the first pass. Later changes set bits in
 * dirtyFlags and call requestRebind. The posted runnable runs executePendingBindings, which takes
 * and clears the flags under the lock before executeBindings writes the views. bindToAddedViews
 * instead asks a shared mapper which binding class fits a layout id; that mapper is built once
 * from the app mapper and its dependencies.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elsavik.peepreader.line.DataBinderMapperImpl;
import com.elsavik.peepreader.line.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the app's layout bindings. A binding holds the root view of an inflated layout and the
 * views it maps out of it, and keeps itself on the root under R.id.dataBinding. Changes are marked
 * in dirtyFlags; requestRebind queues one pass of executeBindings on the root's thread.
 */
public abstract class DataBinding {

  /** The app's mapper with the library mappers it names, made on first use. */
  private static BinderMapper mapper;

  private final View root;

  /** Bits of what changed since the last pass; -1 while the binding is being wired up. */
  public long dirtyFlags;

  /**
   * Guarded by this: it is true from a post until the pass starts, which keeps repeated requests
   * down to one queued runnable.
   */
  private boolean rebindPending;

  /**
   * One runnable is reused for every post.
   */
  private final Runnable rebind = new Runnable() {
    @Override
    public void run() {
      executePendingBindings();
    }
  };

  protected DataBinding(View root) {
    this.root = root;
    // This is a keyed tag, apart from the plain tag that mapBindings reads and bindLayout clears.
    root.setTag(R.id.dataBinding, this);
  }

  public View getRoot() {
    return root;
  }

  /**
   * Maps the views of the layout under root into an array of numBindings slots: a view tagged
   * "layout/<name>_<n>" or "binding_<n>" goes to slot n, a view whose id is in viewsWithIds to the
   * slot given there. Slots past numBindings are left out.
   */
  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    // Examples: "layout/fragment_chat_0" gives slot 0 and "binding_2" gives slot 2. "layout/main"
    // has no '_', so the whole string is parsed, parsing fails, and the index stays -1.
    int index = -1;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String text = (String) tag;
      if (text.startsWith("layout/") || text.startsWith("binding_")) {
        try {
          index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
          index = -1;
        }
      }
    }
    // The id is consulted only when the tag gave no slot.
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    // The first view met keeps a slot, and the walk visits a parent before its children.
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  /**
   * For bindings built from the root alone: maps the layout's views, clears the layout tag of the
   * root, marks everything dirty and queues the first pass.
   */
  protected final Object[] bindLayout(int numBindings, SparseIntArray viewsWithIds) {
    Object[] views = mapBindings(root, numBindings, viewsWithIds);
    dirtyFlags = -1L;
    // Only the plain tag is cleared; the binding stays on the root under its key.
    root.setTag(null);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // The first executeBindings runs from the root's queue, not inside the constructor.
    requestRebind();
    return views;
  }

  /** Queues one pass of executePendingBindings; further requests before it runs add nothing. */
  public void requestRebind() {
    synchronized (this) {
      if (rebindPending) {
        return;
      }
      rebindPending = true;
    }
    // View.post waits for the root to be attached, like the layout pass the values are meant for.
    root.post(rebind);
  }

  /** Runs executeBindings now for what is dirty, if anything is. */
  public void executePendingBindings() {
    long flags;
    // Flags are taken and cleared under the lock, so bits set while executeBindings runs stay for
    // the next pass instead of being lost.
    synchronized (this) {
      rebindPending = false;
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    // When nothing is dirty, executeBindings is skipped.
    if (flags != 0L) {
      executeBindings(flags);
    }
  }

  /** Writes the values marked in flags into the views; bindings with variables override it. */
  protected void executeBindings(long flags) {
  }

  /**
   * The binding of the views added to parent from child startChildren on, inflated from layoutId:
   * one view goes to the mapper's getDataBinder, several to getDataBinderForViews.
   */
  public static DataBinding bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
    int end = parent.getChildCount();
    int count = end - startChildren;
    // No views were added, so there is nothing to bind.
    if (count <= 0) {
      return null;
    }
    if (count == 1) {
      // With one added view, the last child is the one at startChildren: a parent that had 2
      // children and gained 1 gives end 3 and count 1, so child 2 is bound.
      return mapper().getDataBinder(layoutId, parent.getChildAt(end - 1));
    }
    View[] views = new View[count];
    for (int i = 0; i < count; i++) {
      views[i] = parent.getChildAt(startChildren + i);
    }
    return mapper().getDataBinderForViews(views, layoutId);
  }

  /**
   * Synchronized so that threads racing on first use build only one Merged between them.
   */
  private static synchronized BinderMapper mapper() {
    if (mapper == null) {
      mapper = new Merged(new DataBinderMapperImpl());
    }
    return mapper;
  }

  /** A mapper and, once each, the mappers it depends on: the first that knows a layout binds it. */
  private static final class Merged extends BinderMapper {
    private final List<BinderMapper> mappers = new ArrayList<BinderMapper>();
    /**
     * Tracks the mapper classes already added, so a shared dependency is asked only once and a
     * cycle of dependencies ends.
     */
    private final Set<Class<?>> added = new HashSet<Class<?>>();

    Merged(BinderMapper app) {
      add(app);
    }

    private void add(BinderMapper mapper) {
      if (!added.add(mapper.getClass())) {
        return;
      }
      // Each mapper is listed before its dependencies, so the app mapper is asked first and the
      // dependencies follow depth first.
      mappers.add(mapper);
      for (BinderMapper dependency : mapper.collectDependencies()) {
        add(dependency);
      }
    }

    @Override
    public DataBinding getDataBinder(int layoutId, View view) {
      for (BinderMapper mapper : mappers) {
        DataBinding binding = mapper.getDataBinder(layoutId, view);
        if (binding != null) {
          return binding;
        }
      }
      return null;
    }

    @Override
    public DataBinding getDataBinderForViews(View[] views, int layoutId) {
      for (BinderMapper mapper : mappers) {
        DataBinding binding = mapper.getDataBinderForViews(views, layoutId);
        if (binding != null) {
          return binding;
        }
      }
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      for (BinderMapper mapper : mappers) {
        int layoutId = mapper.getLayoutId(tag);
        // Zero is taken to mean an unknown tag, so the search goes on to the next mapper.
        if (layoutId != 0) {
          return layoutId;
        }
      }
      return 0;
    }
  }
}
