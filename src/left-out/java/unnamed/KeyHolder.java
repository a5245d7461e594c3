package unnamed;

/**
 * Adds to ContextPart a single accessor, getKey, returning an EventCallback.
 */
public interface KeyHolder extends ContextPart {
    EventCallback getKey();
}
