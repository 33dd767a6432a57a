/*
 * Activity-scope component type that combines the three activity injectors with the Hilt entry
 * points for view-model factories and fragment builders. ActivityImpl in AppComponent implements
 * it.
 */
package app.di;

import app.ui.DashBoardActivityInjector;
import app.ui.ViewActivity2Injector;
import app.ui.ViewActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class  ActivityComponent implements DashBoardActivityInjector,
        ViewActivityInjector,
        ViewActivity2Injector,dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent{

}
