package app.di;

import components.ViewModelLevelComponent;
import factories.ModelFactory;
import internal.GeneratedPart;

/**
 * View-model level: exposes the map from view-model class name to provider.
 */
public abstract class ViewModelComponent implements ViewModelLevelComponent, ModelFactory.MapSource,
        GeneratedPart{
}
