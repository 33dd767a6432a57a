package app.di;

import app.ui.DashBoardActivityInjector;
import app.ui.ViewActivity2Injector;
import app.ui.ViewActivityInjector;

import components.ActivityLevelComponent;
import dagger.hilt.internal.GeneratedComponent;
import factories.ViewModelFactories;
import managers.FragmentManagement;

/**
 * Activity-level component: joins the three activity injectors with the view-model factory source
 * and the fragment builder source.
 */
public abstract class  ServiceComponent implements DashBoardActivityInjector,
        ViewActivityInjector,
        ViewActivity2Injector,ActivityLevelComponent, ViewModelFactories.ActivitySource,
        FragmentManagement.BuilderSource,
        GeneratedComponent{

}
