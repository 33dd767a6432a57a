package builders;

import android.app.Activity;

import components.ActivityLevelComponent;

public interface ActivityLevelBuilder {
    ActivityLevelBuilder setActivity(Activity activity);

    ActivityLevelComponent build();
}
