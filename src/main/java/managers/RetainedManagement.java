package managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import builders.RetainedLevelBuilder;
import dagger.hilt.internal.GeneratedComponentManager;
import lifecycle.RetainedLifecycle;

/**
 * Keeps an activity's retained-level component in that activity's ViewModelStore, so a
 * configuration change finds the same component again.
 */
public final class RetainedManagement implements GeneratedComponentManager<Object> {
    public interface BuilderSource {
        RetainedLevelBuilder getActivityBuilder();
    }

    public interface LifecycleSource {
        RetainedLifecycle getSingletonInstance();
    }

    private final ComponentActivity activity;
    private Object component;

    public RetainedManagement(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            // Its own factory: the activity's default factory is the graph's, which needs this.
            component = new ViewModelProvider(activity.getViewModelStore(), new ViewModelProvider.Factory() {
                @SuppressWarnings("unchecked")
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    BuilderSource source = (BuilderSource)
                            ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
                    return (T) new Holder(source.getActivityBuilder().build());
                }
            }).get(Holder.class).component;
        }
        return component;
    }

    static final class Holder extends ViewModel {
        final Object component;

        Holder(Object component) {
            this.component = component;
        }
    }
}
