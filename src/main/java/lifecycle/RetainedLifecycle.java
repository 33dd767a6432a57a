package lifecycle;

/**
 * The lifecycle of the activity-retained level, one per retained component.
 */
public interface RetainedLifecycle {
}
