/*
 * Throwable that carries only a message; it extends neither Exception nor Error, so catch
 * (Exception e) does not catch it.
 */
package unnamed;

public final class ErrorException extends Throwable {
    public ErrorException(String message) {
        super(message);
    }
}
