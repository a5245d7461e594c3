/*
 * Contract for producing a BoundValue from a ResolutionContext, with hashCode redeclared as part
 * of it.
 */
package unnamed;

public interface Binding extends BindingBase {
    @Override
    int hashCode();

    BoundValue bind(ResolutionContext context);
}
