package app.di;

import com.gartetia.app.AppInitialization;

/**
 * Injects the application object; ActivityRetainedComponent implements this.
 */
public interface AppInitializer {
    void inject(AppInitialization appInitialization);
}
