package unnamed;

/**
 * Holds the shared default coroutine context.
 */
public abstract class DefaultScopeHolder {
    /**
     * Reading this field forces the lazy value once, when this class initialises.
     */
    public static final CoroutineContext defaultContext = (CoroutineContext) Dependencies.defaultContextLazy.getValue();
}
