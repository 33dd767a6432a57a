package builders;

import components.RetainedLevelComponent;

public interface RetainedLevelBuilder {
    RetainedLevelComponent build();
}
