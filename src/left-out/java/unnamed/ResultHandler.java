/*
 * Declares a callback that receives a task result together with its request data.
 */
package unnamed;

public interface ResultHandler {
    public void handle(TaskResult result, RequestData request);
}
