/*
 * A dialog button listener that dismisses the dialog passed to onClick; both branches do the same,
 * so the stored type does not change the result.
 */
package app.fragments;

import android.content.DialogInterface;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {

    public final int type;

    public DismissDialogListener3(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
