/*
 * Two-method contract exposing cancel and reset, neither taking arguments nor returning values.
 */
package unnamed;

public interface TaskController {

    void cancel();

    void reset();

}
