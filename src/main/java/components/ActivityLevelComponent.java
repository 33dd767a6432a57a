package components;

/**
 * The level of one activity instance.
 */
public interface ActivityLevelComponent {
}
