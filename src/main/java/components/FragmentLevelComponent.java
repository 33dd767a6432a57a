package components;

/**
 * The level of one fragment instance.
 */
public interface FragmentLevelComponent {
}
