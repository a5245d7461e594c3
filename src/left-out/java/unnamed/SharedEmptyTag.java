/*
 * Holds a single shared instance of a tag subclass that adds no fields or behavior.
 */
package unnamed;

public final class SharedEmptyTag extends BaseTag {

    public static final SharedEmptyTag INSTANCE = new SharedEmptyTag();
}
