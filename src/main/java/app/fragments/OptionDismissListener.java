/*
 * Dialog button handler that dismisses its dialog; the option value is kept, but both switch
 * branches act the same.
 */
package app.fragments;

import android.content.DialogInterface;

public final class OptionDismissListener implements DialogInterface.OnClickListener {
    /**
     * LiveStepFragment passes 0 for the expiry alert and 1 for the no-premium alert.
     */
    public final int option;

    public OptionDismissListener(int i) {
        this.option = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.option) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
