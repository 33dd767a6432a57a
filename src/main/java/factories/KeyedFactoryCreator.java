package factories;

import builders.ViewModelLevelBuilder;

import java.util.Set;

public final class KeyedFactoryCreator {
    private KeyedFactoryCreator() {
    }

    public static ViewModelFactories.KeyedFactory create(Set keys, ViewModelLevelBuilder builder) {
        return new ViewModelFactories.KeyedFactory(keys, builder);
    }
}
