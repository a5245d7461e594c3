/*
 * Stateless callback with one shared instance and no members of its own.
 */
package unnamed;

public final class NoOpCallback implements EventCallback {
  public static final NoOpCallback instance = new NoOpCallback();
}
