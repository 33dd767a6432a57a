package managers;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the app-level component once, on the first call, and hands out that one instance.
 */
public final class AppComponentHolder implements GeneratedComponentManager<Object> {
    private final ComponentSource source;
    private volatile Object component;

    public AppComponentHolder(ComponentSource source) {
        this.source = source;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = source.get();
                }
            }
        }
        return component;
    }
}
