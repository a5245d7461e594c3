/*
 * Wraps a Wrappable by passing it unchanged to BaseWrapper and adds nothing else.
 */
package unnamed;

public final class WrappedAdapter extends BaseWrapper {
    public WrappedAdapter(Wrappable wrappable) {
        super(wrappable);
    }
}
