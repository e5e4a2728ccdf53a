/*
 * Button listener that closes the dialog whose button was clicked, whatever button index it
 * receives.
 */
package app.fragments;

import android.content.DialogInterface;

        public final class DismissDialogListener implements DialogInterface.OnClickListener {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }
