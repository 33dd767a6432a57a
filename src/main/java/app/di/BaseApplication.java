/*
 * Application base that owns the dependency graph: its component manager builds an AppComponent
 * with this application as the context module, and generatedComponent() hands that graph out.
 * onCreate runs the app-level inject before the platform onCreate, and a flag makes sure it
 * happens once.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication  extends Application
        implements GeneratedComponentManager<Object> {
    /**
     * Builds the graph with this application as the context module. ApplicationComponentManager
     * decides when to call it.
     */
    private final ApplicationComponentManager componentManager=new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .setAppModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        // Final, so subclasses cannot swap out the graph that injectIfNecessary casts.
        return  componentManager().generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
       return componentManager;
    }

    /**
     * The flag is set before inject runs, so a second injectIfNecessary call does nothing. The
     * cast below relies on the built SingletonComponent implementing AppInitializer.
     */
    private boolean initialized=false;
    protected void injectIfNecessary(){
        if (!initialized){
            initialized=true;
            ((AppInitializer)generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Injects first, so injection has finished before Application.onCreate runs.
     */
    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
