package unnamed;

/** What the initializers and screens ask the application for: the app's dependency container. */
public interface ComponentKey {
}
