/*
 * Builds a description for a future from a weakly held completer: a tag string while the completer
 * is reachable, or a notice that it was collected.
 */
package unnamed;

public final class CompleterDescription extends AbstractFutureBase {
 
  public final WeakReferenceHolder reference;

  public CompleterDescription(WeakReferenceHolder weakReference) {
    this.reference = weakReference;
  }

  @Override
  public final String getDescription() {
    // The completer may be collected at any moment, so it is read once and then null checked.
    Completer completer = (Completer) this.reference.ref.get();
    if (completer == null) {
      return "Completer object has been garbage collected, future will fail soon";
    }
    StringBuilder sb = new StringBuilder();
    sb.append("tag=[");
    sb.append(completer.tag);
    sb.append("]");
    String result = sb.toString();
    return result;
  }
}
