package lifecycle;

/**
 * The lifecycle of one view model; also serves the retained level.
 */
public final class ModelLifecycle implements RetainedLifecycle {
}
