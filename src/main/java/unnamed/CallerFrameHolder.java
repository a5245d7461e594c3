package unnamed;

/**
 * A frame in a chain of suspended calls that can point to its caller.
 */
public interface CallerFrameHolder {

    /**
     * Returns the frame one step closer to the outermost caller.
     */
    CallerFrameHolder getCallerFrame();
}
