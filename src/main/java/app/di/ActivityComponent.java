package app.di;

import components.RetainedLevelComponent;
import dagger.hilt.internal.GeneratedComponent;
import managers.ActivityManagement;
import managers.RetainedManagement;

/**
 * Activity-retained level: supplies the retained lifecycle and the builder for activity
 * components.
 */
public abstract class ActivityComponent implements RetainedLevelComponent,
        ActivityManagement.BuilderSource,
        RetainedManagement.LifecycleSource,
        GeneratedComponent{
}
