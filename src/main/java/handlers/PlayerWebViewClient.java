/*
 * Drives the WebPlayer's WebView. Every link is loaded inside the same view instead of being
 * handed to another app. The player's progress bar is shown while a page loads and hidden when it
 * finishes. A certificate error raises a dialog whose two buttons each get the error's
 * SslErrorHandler. The two other error callbacks only pass through to WebViewClient.
 */
package handlers;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvirel.tv.WebPlayer;

public final class PlayerWebViewClient extends WebViewClient {
    /**
     * The owning player: the page callbacks toggle its progressBar, and the SSL dialog is built on
     * it.
     */
    public final WebPlayer player;

    public PlayerWebViewClient(WebPlayer webplayer) {
        this.player = webplayer;
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        this.player.progressBar.setVisibility(View.GONE);
        super.onPageFinished(webview, url);
    }

    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        // Each page load shows the bar, and onPageFinished hides it again.
        this.player.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(webview, url, bitmap);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
        // Starts empty and stays empty for any primary error code outside the six handled below,
        // so the dialog can show no text.
        String message = "";
        // The outer check narrows to the same six codes that the inner chain tests, and each of
        // those codes picks one message.
        if (error.getPrimaryError() == 4 || error.getPrimaryError() == 1 || error.getPrimaryError() == 2 || error.getPrimaryError() == 5 || error.getPrimaryError() == 0 || error.getPrimaryError() == 3) {
            if (error.getPrimaryError() == 4) {
                message = "The date of the certificate is invalid";
            } else if (error.getPrimaryError() == 5) {
                message = "A generic error occurred";
            } else if (error.getPrimaryError() == 1) {
                message = "The certificate has expired";
            } else if (error.getPrimaryError() == 2) {
                message = "Hostname mismatch";
            } else if (error.getPrimaryError() == 0) {
                message = "The certificate is not yet valid";
            } else if (error.getPrimaryError() == 3) {
                message = "The certificate authority is not trusted";
            }
        }
        // Both buttons get a new SslErrorClickListener with the same handler and the same argument
        // 1. This method itself neither proceeds with nor cancels the load.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.player);
        builder.setMessage(message);
        builder.setPositiveButton("ok", new SslErrorClickListener(handler, 1));
        builder.setNegativeButton("cancel", new SslErrorClickListener(handler, 1));
        builder.create().show();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true after loadUrl tells WebView that the client handled the navigation, so
        // the link opens in this same view rather than through the system.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // The older String-based overload has the same behaviour, for platform versions that call
        // it instead of the request form.
        webview.loadUrl(url);
        return true;
    }
}
