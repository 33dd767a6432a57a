package internal;

/**
 * An application, activity or fragment that holds its component of the graph.
 */
public interface ComponentHolder {
    Object generatedComponent();
}
