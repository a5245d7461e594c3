/*
 * BaseSession tied to a ParentRegistry and an index, adding nothing of its own.
 */
package unnamed;

public final class ParentSession extends BaseSession {
    public ParentSession(ParentRegistry parentRegistry, int index) {
        super(parentRegistry, index);
    }
}
