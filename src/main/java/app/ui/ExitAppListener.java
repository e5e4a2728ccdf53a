package app.ui;

import com.calvirel.tv.SplashScreen;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

/**
 * The restricted-app dialog's only button: it closes the dialog and the app's first screen.
 */
public final class ExitAppListener implements AbstractDialog.OnClickListener {
    public final SplashScreen screen;

    public ExitAppListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first so the dialog is not left showing on a finishing activity.
        dialog.dismiss();
        this.screen.finish();
    }
}
