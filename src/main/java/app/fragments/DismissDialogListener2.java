/*
 * Click handler that dismisses the dialog it is attached to; dialogId is stored, but both switch
 * branches make the same dismiss call.
 */
package app.fragments;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public final int dialogId;

    public DismissDialogListener2(int dialogId) {
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.dialogId) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
