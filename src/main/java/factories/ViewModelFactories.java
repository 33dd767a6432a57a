package factories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import builders.ViewModelLevelBuilder;

import java.util.Set;

/**
 * Where activities and fragments get the graph's view-model factory.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public interface ActivitySource {
        KeyedFactory getFragmentBuilder();
    }

    public interface FragmentSource {
        KeyedFactory getViewModelBuilder();
    }

    /**
     * The view-model class names in keys are built through the view-model level of the graph.
     */
    public static final class KeyedFactory {
        private final Set keys;
        private final ViewModelLevelBuilder builder;

        KeyedFactory(Set keys, ViewModelLevelBuilder builder) {
            this.keys = keys;
            this.builder = builder;
        }

        /**
         * The factory for one activity or fragment; its saved state backs each SavedStateHandle.
         */
        public ViewModelProvider.Factory fromOwner(SavedStateRegistryOwner owner, Bundle defaultArgs) {
            return new ModelFactory(owner, defaultArgs, keys, builder);
        }
    }
}
