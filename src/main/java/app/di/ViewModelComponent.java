package app.di;

import components.ViewModelLevelComponent;
import dagger.hilt.internal.GeneratedComponent;
import factories.ModelFactory;

/**
 * View-model level: exposes the map from view-model class name to provider.
 */
public abstract class ViewModelComponent implements ViewModelLevelComponent, ModelFactory.MapSource,
        GeneratedComponent{
}
