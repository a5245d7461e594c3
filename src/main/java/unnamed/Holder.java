/*
 * Abstract value holder with an integer priority fixed at construction; subclasses supply the
 * value through getValue.
 */
package unnamed;

public abstract class Holder {
    public final int priority;

    public abstract Object getValue();

    public Holder(int priority) {
        this.priority = priority;
    }
}
