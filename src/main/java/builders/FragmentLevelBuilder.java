package builders;

import androidx.fragment.app.Fragment;

import components.FragmentLevelComponent;

public interface FragmentLevelBuilder {
    FragmentLevelBuilder setFragment(Fragment fragment);

    FragmentLevelComponent build();
}
