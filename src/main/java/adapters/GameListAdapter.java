/*
 * Binds each GameInfo to an inflated item_game row and keeps two preference entries in step
 * whenever the row's switch flips: the per-package key that bind reads, and the "app-list" JSON
 * that PegaVpnService reads. The checked state is always read back from preferences at bind time
 * and never kept in the adapter, so a recycled row cannot carry one game's state to another. When
 * the activity reports a running VPN, a change is pushed at once by handing the callback a
 * RESULT_OK result with no data.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.VpnPermissionCallback;

import com.ixdenia.pingbooster.MainActivity;
import com.ixdenia.pingbooster.R;

import java.util.ArrayList;

import models.GameInfo;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;

/** A row a game; its toggle chooses whether the game goes through the VPN. */
public final class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.Row> {
    /**
     * Raw list whose elements are cast to GameInfo on bind; its positions are the adapter
     * positions and its size is the item count.
     */
    public final ArrayList games;
    public final MainActivity activity;
    public final VpnPermissionCallback callback;

    public GameListAdapter(ArrayList games, MainActivity activity, VpnPermissionCallback callback) {
        this.games = games;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        GameInfo game = (GameInfo) games.get(position);
        row.icon.setImageDrawable(game.icon);
        row.name.setText(game.name);
        // The listener is cleared first because a recycled row still holds the previous game's
        // listener, and setChecked would otherwise call choose for that game with this game's
        // state.
        row.toggle.setOnCheckedChangeListener(null);
        // A missing key reads as "false", so only a stored "true" shows the switch on.
        row.toggle.setChecked("true".equals(activity.preferenceStore.preferences.getString(game.packageName, "false")));
        // The lambda captures this game's package, so each bind rewires the switch to the game now
        // shown.
        row.toggle.setOnCheckedChangeListener((button, checked) -> choose(game.packageName, checked));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /** Saves the choice where MainActivity's first run does; a running VPN is restarted with it. */
    public void choose(String packageName, boolean chosen) {
        PreferenceStore store = activity.preferenceStore;
        // Stored as the strings "true" or "false"; a later bind reads the value straight back,
        // because apply updates the in-memory map at once.
        store.save(packageName, String.valueOf(chosen));
        try {
            // A missing "app-list" starts from an empty object; stored text that is not a JSON
            // object throws, and the exception is rethrown unchecked.
            JSONObject appList = new JSONObject(store.preferences.getString("app-list", "{}"));
            if (chosen) {
                appList.put(packageName, "true");
            } else {
                // A deselected game is removed rather than set to "false"; PegaVpnService skips
                // any value other than "true" in either case.
                appList.remove(packageName);
            }
            store.save("app-list", appList.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // With no active VPN, the new choice only takes effect the next time the VPN is started.
        if (activity.isVpnActive()) {
            callback.onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        }
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final Switch toggle;

        public Row(View view) {
            super(view);
            icon = view.findViewById(R.id.game_icon);
            name = view.findViewById(R.id.game_name);
            toggle = view.findViewById(R.id.game_toggle);
        }
    }
}
