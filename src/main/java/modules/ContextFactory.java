package modules;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ContextFactory {
    private ContextFactory() {
    }

    public static Context provide(ContextModule module) {
        return Preconditions.checkNotNull(module.provideContext());
    }
}
