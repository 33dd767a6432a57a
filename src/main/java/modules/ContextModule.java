package modules;

import android.content.Context;

/**
 * Carries the application context into the graph.
 */
public final class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }
}
