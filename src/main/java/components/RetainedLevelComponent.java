package components;

/**
 * The activity-retained level: outlives configuration changes of one activity.
 */
public interface RetainedLevelComponent {
}
