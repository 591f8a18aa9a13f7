package activityresult;

import androidx.activity.ActivityResultRegistry;
import androidx.fragment.app.z_2;

/** Stand-in for AndroidX's activity-result launcher, with its internals public. */
public final class RegistryLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final z_2 contract;

    public RegistryLauncher(ActivityResultRegistry registry, String key, z_2 contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
