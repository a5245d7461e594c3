/*
 * Declares a single method that returns a SourceHandle on demand.
 */
package unnamed;

public interface SourceProvider {
  SourceHandle resolveSource();
}
