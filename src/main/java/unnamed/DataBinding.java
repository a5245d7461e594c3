package unnamed;
public abstract class DataBinding {
  public static DataBinding bindToAddedViews(android.view.ViewGroup p, int s, int l) { return null; }
}
