/*
 * Dialog button handler that dismisses its dialog and does nothing else, ignoring which button
 * fired.
 */
package app.fragments;

import android.content.DialogInterface;

public final class DialogDismissOkListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
