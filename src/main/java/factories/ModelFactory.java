package factories;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import builders.ViewModelLevelBuilder;
import lifecycle.ModelLifecycle;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Builds each view model from a new view-model level component: the provider that its map holds
 * under the class name. A class that is not among the keys is refused.
 */
public final class ModelFactory extends AbstractSavedStateViewModelFactory {
    public interface MapSource {
        Map getViewModelMap();
    }

    private final Set keys;
    private final ViewModelLevelBuilder builder;

    ModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Set keys,
                 ViewModelLevelBuilder builder) {
        super(owner, defaultArgs);
        this.keys = keys;
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        if (!keys.contains(modelClass.getName())) {
            throw new IllegalArgumentException("No view model bound for " + modelClass.getName());
        }
        MapSource component = (MapSource) builder.setLifecycleOwner(handle)
                .setSavedStateOwner(new ModelLifecycle()).build();
        return (T) ((Provider) component.getViewModelMap().get(modelClass.getName())).get();
    }
}
