/*
 * Single-method contract that maps a name to a vh9 value.
 */
package unnamed;

public interface ResourceResolver {
    vh9 resolve(String name);
}
