package app.di;

import com.gartetia.app.AppInitialization;

/**
 * Injects the application object; SingletonComponent implements this.
 */
public interface AppInitializer {
    void inject(AppInitialization appInitialization);
}
