/*
 * Answers a click on the splash screen's update dialog by opening a link with ACTION_VIEW, or
 * showing a toast when nothing can handle it. It then dismisses the dialog and finishes the splash
 * screen.
 */
package handlers;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calvirel.tv.SplashScreen;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {

    public final SplashScreen screen;
    public final String url;
    /**
     * 0 opens only url; any other value also falls back to this app's store page.
     */
    public final int mode;

    public UpdateDialogListener(SplashScreen screen, String url, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                try {
                    this.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
                } catch (ActivityNotFoundException anfe) {
                    this.screen.showToast("No app can open this link!");
                }
                dialogInterface.dismiss();
                // Finishing runs whether or not the link opened, so the splash screen never
                // continues after a click.
                this.screen.finish();
                return;
            default:
                String str = this.screen.getPackageName();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                    this.screen.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str));
                    try {
                        this.screen.startActivity(intent);
                    } catch (ActivityNotFoundException storeNotFound) {
                        this.screen.showToast("No app can open this link!");
                    }
                }
                dialogInterface.dismiss();
                this.screen.finish();
        }
    }
}
