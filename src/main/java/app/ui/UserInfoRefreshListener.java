/*
 * Handles a dialog click by passing the activity and both text views to controller.c and then
 * dismissing the dialog. The click index i is ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

public final class UserInfoRefreshListener implements DialogInterface.OnClickListener {
    public final android.support.v4.media.n_2 controller;
    public final TextView planView;
    public final TextView textView;
    public final Activity activity;

    public UserInfoRefreshListener(android.support.v4.media.n_2 controller, Activity activity, TextView planView, TextView textView) {
        this.controller = controller;
        this.activity = activity;
        this.planView = planView;
        this.textView = textView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // c runs before dismiss, so it is called while the dialog is still showing.
        this.controller.c(this.activity, this.planView, this.textView);
        dialog.dismiss();
    }
}
