package unnamed;

/**
 * Produces a value given a continuation to resume with.
 */
public interface Producer {
    Object produce(Continuation2 continuation);
}
