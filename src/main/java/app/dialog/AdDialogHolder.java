/*
 * Owns one Dialog built for the given context; dismiss simply closes that dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public final class AdDialogHolder {
    public final Dialog dialog;

    public AdDialogHolder(Context context) {
        dialog = new Dialog(context);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
