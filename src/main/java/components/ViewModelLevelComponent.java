package components;

/**
 * The level of one view model instance.
 */
public interface ViewModelLevelComponent {
}
