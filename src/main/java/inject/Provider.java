package inject;

/**
 * Hands out an instance of T; each implementation decides whether it is new or shared.
 */
public interface Provider<T> {
    T get();
}
