package managers;

/**
 * Builds the app-level component when AppComponentHolder first needs it.
 */
public interface ComponentSource {
    Object get();
}
