/*
 * Click handler that dismisses its dialog; modeId is kept, but every value leads to the same
 * dismiss call.
 */
package app.fragments;

import android.content.DialogInterface;

public final class ModeDismissListener implements DialogInterface.OnClickListener {
    public final int modeId;

    public ModeDismissListener(int modeId) {
        this.modeId = modeId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.modeId) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
