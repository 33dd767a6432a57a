package app.di;

import application.ApplicationBase;

import com.gartetia.app.AppInitialization;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import managers.AppComponentHolder;
import managers.ComponentSource;
import modules.ContextModule;

public abstract class BaseApplication  extends ApplicationBase
        implements GeneratedComponentManager<Object> {
    /**
     * Builds the graph with this application as the context module. AppComponentHolder decides
     * when to call it.
     */
    private final AppComponentHolder component=new AppComponentHolder(new ComponentSource() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .setAppModule(new ContextModule(BaseApplication.this)).build2();
        }
    });

    @Override
    public final Object generatedComponent() {
        return  getComponent().generatedComponent();
    }

    public final AppComponentHolder getComponent() {
       return component;
    }

    /**
     * Ensures injection runs only once for each application instance.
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
     * Injects first, so injection has finished before ApplicationBase.onCreate runs.
     */
    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
