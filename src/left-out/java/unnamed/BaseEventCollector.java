/*
 * Abstract base for EventCollector implementations that adds no members of its own.
 */
package unnamed;

public abstract class BaseEventCollector implements EventCollector {}
