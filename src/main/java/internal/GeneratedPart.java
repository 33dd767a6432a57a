package internal;

/**
 * Marks the classes that make up the component graph.
 */
public interface GeneratedPart {
}
