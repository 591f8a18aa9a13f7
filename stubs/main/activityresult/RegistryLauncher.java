package activityresult;

import androidx.activity.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

/** Stand-in for AndroidX's activity-result launcher, with its internals public. */
public final class RegistryLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    /**
     * No launch method here, unlike AndroidX's launcher.
     */
    public RegistryLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
