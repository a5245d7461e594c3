/*
 * Static helper that always throws RuntimeException with the given message and never returns
 * normally.
 */
package unnamed;

/** Throws for a state that the code cannot go on from. */
public final class ErrorReporter {
  private ErrorReporter() {
  }

  public static void fail(String message) {
    throw new RuntimeException(message);
  }
}
