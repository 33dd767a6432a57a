package managers;

import androidx.fragment.app.Fragment;

import builders.FragmentLevelBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds one fragment's component under the component of its host activity.
 */
public final class FragmentManagement implements GeneratedComponentManager<Object> {
    public interface BuilderSource {
        FragmentLevelBuilder getViewModelBuilder();
    }

    private final Fragment fragment;
    private Object component;

    public FragmentManagement(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            BuilderSource host = (BuilderSource)
                    ((GeneratedComponentManager<?>) fragment.requireActivity()).generatedComponent();
            component = host.getViewModelBuilder().setFragment(fragment).build();
        }
        return component;
    }
}
