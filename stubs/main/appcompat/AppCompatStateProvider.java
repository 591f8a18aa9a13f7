package appcompat;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Stand-in for AppCompatActivity's saved-state provider: the delegate's saved state. */
public final class AppCompatStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final AppCompatActivity activity;

    public AppCompatStateProvider(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        activity.getDelegate().onSaveInstanceState(state);
        return state;
    }
}
