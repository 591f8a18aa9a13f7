package activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/** Stand-in for AndroidX's per-key lifecycle holder in the activity-result registry. */
public final class LifecycleContainer {
    /**
     * No observer add or clear method here, unlike AndroidX.
     */
    public final Lifecycle lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
