/*
 * Settles a WebView SSL error from a dialog button, using the handler and action code given at
 * construction.
 */
package handlers;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final int action;

    public SslErrorClickListener(SslErrorHandler handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only action 0 proceeds; any other value cancels the load, so unknown codes also refuse
        // it.
        switch (action) {
            case 0:
                this.handler.proceed();
                return;
            default:
                this.handler.cancel();
        }
    }
}
