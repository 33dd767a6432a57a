package builders;

import androidx.lifecycle.SavedStateHandle;

import components.ViewModelLevelComponent;
import lifecycle.ModelLifecycle;

/**
 * Both setters must be called before build().
 */
public interface ViewModelLevelBuilder {
    ViewModelLevelBuilder setLifecycleOwner(SavedStateHandle handle);

    ViewModelLevelBuilder setSavedStateOwner(ModelLifecycle lifecycle);

    ViewModelLevelComponent build();
}
