/*
 * Contract for something that reports whether it runs and can stop.
 */
package unnamed;

public interface Lifecycle {

	public boolean isRunning();

	public void shutdown();
	
}
