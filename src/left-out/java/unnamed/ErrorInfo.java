/*
 * Getters for an error's code, message, recoverability and a do7 value from getDuration.
 */
package unnamed;

public interface ErrorInfo {

    String getErrorCode();

    boolean isRecoverable();

    do7 getDuration();

    String getMessage();
}
