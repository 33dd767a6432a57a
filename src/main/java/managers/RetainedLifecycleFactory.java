package managers;

import lifecycle.ModelLifecycle;
import lifecycle.RetainedLifecycle;

public final class RetainedLifecycleFactory {
    private RetainedLifecycleFactory() {
    }

    public static RetainedLifecycle create() {
        return new ModelLifecycle();
    }
}
