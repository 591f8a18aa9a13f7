/*
 * An always-enabled back handler that shows a yes/no AlertDialog instead of leaving at once, and
 * records each dialog in the activity's list.
 */
package callbacks;

import android.app.AlertDialog;

import androidx.activity.OnBackPressedCallback;

import com.ixdenia.pingbooster.MainActivity;
import com.ixdenia.pingbooster.R;

/** Back asks whether to leave; yes finishes the activity. */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressedCallback(MainActivity activity) {
        // Passing true enables the callback from construction, so every back press goes through
        // this dialog.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.yes, (d, which) -> activity.finish())
                .setNegativeButton(R.string.no, null)
                .show();
        // Recording the dialog lets the activity close it on destroy; MainActivityTest checks that
        // the dialog no longer shows after destroy.
        activity.dialogList.add(dialog);
    }
}
