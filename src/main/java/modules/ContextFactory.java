package modules;

import android.content.Context;

import support.Checks;

public final class ContextFactory {
    private ContextFactory() {
    }

    public static Context provide(ContextModule module) {
        return Checks.notNull(module.provideContext());
    }
}
