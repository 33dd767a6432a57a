package flags;

import java.util.Set;

public final class FragmentFlags {
    private FragmentFlags() {
    }

    /**
     * Implemented by the app-level component.
     */
    public interface FlagSource {
        Set getIgnoredKeys();
    }
}
