package app.di;

import dagger.hilt.internal.GeneratedComponent;
import flags.FragmentFlags;
import managers.RetainedManagement;

/**
 * Top of the graph that AppComponent.Builder.build2 returns; it also serves as the AppInitializer.
 */
public abstract class ActivityRetainedComponent implements AppInitializer,
        FragmentFlags.FlagSource,
        RetainedManagement.BuilderSource,
        GeneratedComponent{

}
