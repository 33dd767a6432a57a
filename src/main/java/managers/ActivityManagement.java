package managers;

import androidx.activity.ComponentActivity;

import builders.ActivityLevelBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds one activity's component under its retained-level component.
 */
public final class ActivityManagement implements GeneratedComponentManager<Object> {
    public interface BuilderSource {
        ActivityLevelBuilder getActivityBuilder();
    }

    private final ComponentActivity activity;
    private Object component;

    public ActivityManagement(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            BuilderSource retained = (BuilderSource) new RetainedManagement(activity).generatedComponent();
            component = retained.getActivityBuilder().setActivity(activity).build();
        }
        return component;
    }
}
