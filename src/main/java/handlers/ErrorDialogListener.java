/*
 * Handles the splash screen's error-dialog button. Actions 0 and 1 dismiss the dialog and finish
 * the screen. Any other action dismisses it and runs the update check again, which acts as a
 * retry.
 */
package handlers;

import android.content.DialogInterface;

import com.calvirel.tv.SplashScreen;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreen screen;
    public final int action;

    public ErrorDialogListener(SplashScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                this.screen.finish();
                return;
            case 1:
                dialogInterface.dismiss();
                this.screen.finish();
                return;
            default:
                dialogInterface.dismiss();
                int defaultCode = SplashScreen.DEFAULT_CODE;
                // ApiClient's connection-error dialog passes action 2, so its Retry button lands
                // here.
                this.screen.checkUpdate();
        }
    }
}
