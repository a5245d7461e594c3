/*
 * Always throws IllegalArgumentException with the message, so code after a call to fail never
 * runs.
 */
package unnamed;

/** Throws for an argument that does not fit what the callee expects. */
public final class FailureReporter {
  private FailureReporter() {
  }

  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
