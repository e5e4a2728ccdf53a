/*
 * Drives the WebPlayer activity under Robolectric through four cases: page load with its ad banner
 * and download-complete toast, link and certificate handling, the no-network overlay, and a
 * download's progress dialog. Each test gets a fully started player from open() and reads the
 * player's own fields directly. No real page loads, so the tests reach the WebView's client and
 * download listener through its Robolectric shadow and call their callbacks themselves. The
 * download test also sets status and byte counts on the shadow DownloadManager's request.
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.calvirel.tv.data.SharePreferenceData;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The WebView player: the page, its ad banner, the no-network overlay and downloads. */
@RunWith(RobolectricTestRunner.class)
public class WebPlayerTest {
    /**
     * Passed in as the "vid" extra and expected back as the WebView's last loaded URL, so both
     * checks depend on this one value.
     */
    static final String PAGE = "https://api.tvstream.example/media/page.html";

    private static WebPlayer open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPlayer.class).putExtra("title", "").putExtra("vid", PAGE);
        // setup() takes the activity through create, start and resume, so whatever WebPlayer does
        // in those steps has run before any test touches the player.
        return Robolectric.buildActivity(WebPlayer.class, intent).setup().get();
    }

    @Test
    public void loadsThePageWithAClosableAdBanner() {
        // Stored before open() so the value is already in the preferences when the activity
        // starts.
        new SharePreferenceData(RuntimeEnvironment.getApplication()).setAdImage("https://api.tvstream.example/media/ad.png");
        WebPlayer player = open();
        assertEquals(PAGE, shadowOf(player.webView).getLastLoadedUrl());
        assertEquals(View.GONE, player.findViewById(R.id.checkNetwork).getVisibility());
        // The shadow WebView does not run the page callbacks on its own, so the test plays the
        // start and end of the load to move the progress bar.
        shadowOf(player.webView).getWebViewClient().onPageStarted(player.webView, PAGE, null);
        assertEquals(View.VISIBLE, player.progressBar.getVisibility());
        shadowOf(player.webView).getWebViewClient().onPageFinished(player.webView, PAGE);
        assertEquals(View.GONE, player.progressBar.getVisibility());
        assertEquals(View.VISIBLE, player.adLayout.getVisibility());
        player.closeAdButton.performClick();
        assertEquals(View.GONE, player.adLayout.getVisibility());
        // Its receiver tells of finished downloads.
        player.sendBroadcast(new Intent("android.intent.action.DOWNLOAD_COMPLETE"));
        // Runs the main looper's pending work so the receiver has handled the broadcast and shown
        // its toast before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download Complete", TestServer.latestToast());
    }

    @Test
    public void linksInThePageLoadAndCertificateErrorsAreRefused() {
        WebPlayer player = open();
        WebViewClient client = shadowOf(player.webView).getWebViewClient();
        Uri next = Uri.parse("https://api.tvstream.example/media/next.html");
        // WebResourceRequest is an interface; this proxy returns next from every method, so getUrl
        // yields next, but any other method the client calls would also get a Uri back.
        client.shouldOverrideUrlLoading(player.webView, (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> next));
        // The link is loaded in the same WebView, not handed to another app.
        assertEquals(next.toString(), shadowOf(player.webView).getLastLoadedUrl());
        StringBuilder answers = new StringBuilder();
        // Records which of the two answers the client gives, in call order.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.append("proceed");
            }

            @Override
            public void cancel() {
                answers.append("cancel");
            }
        };
        client.onReceivedSslError(player.webView, handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, PAGE));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The certificate authority is not trusted", shadowOf(dialog).getMessage().toString());
        // Only "cancel" passes the check below: a proceed, or both calls, would change the
        // recorded string.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", answers.toString());
    }

    @Test
    public void withoutNetworkShowsTheOverlayUntilReload() {
        // Set before open() so the player's start-up check already finds no active network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebPlayer player = open();
        View overlay = player.findViewById(R.id.checkNetwork);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Moves the last loaded URL away from PAGE, so the check after the click can only pass if
        // reload loads PAGE again.
        player.webView.loadUrl("about:blank");
        // The network is still reported missing here, yet the overlay must go, so reload does not
        // wait for a connection.
        player.findViewById(R.id.reload).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(PAGE, shadowOf(player.webView).getLastLoadedUrl());
    }

    @Test
    public void downloadsFromThePageShowTheirProgress() throws Exception {
        WebPlayer player = open();
        // The content disposition names "../app.apk", and the title check below expects only
        // "app.apk", without the "../".
        shadowOf(player.webView).getDownloadListener().onDownloadStart("https://api.tvstream.example/media/app.apk", "agent",
                "attachment; filename=\"../app.apk\"", "application/vnd.android.package-archive", 200);
        assertTrue(player.progressDialog.isShowing());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE));
        // Looks up the very request the player handed to DownloadManager, by the id the player
        // kept.
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(player.downloadId));
        assertEquals("Downloading app.apk", request.getTitle().toString());
        request.setTotalSize(200);
        // 100 of 200 bytes, so the dialog should reach 100 * 100 / 200 = 50.
        request.setBytesSoFar(100);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        // The player reads progress back from DownloadManager itself, so the test polls until the
        // dialog shows it.
        TestServer.waitUntil(() -> player.progressDialog.getProgress() == 50);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // A successful status alone must close the dialog.
        TestServer.waitUntil(() -> !player.progressDialog.isShowing());
    }
}
