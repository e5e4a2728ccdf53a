/*
 * Full-screen landscape player that loads a video address from the launching intent into a
 * WebView, with an optional ad banner, a reload control and a no-network notice. onCreate wires
 * click listeners, a download listener and a download-complete receiver to this activity.
 * onDestroy unregisters that receiver and destroys the WebView, undoing the registration made in
 * onCreate.
 */
package com.calvirel.tv;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.calvirel.tv.Utils.DownloadCompleteReceiver;
import com.calvirel.tv.data.SharePreferenceData;

import handlers.PlayerDownloadListener;
import handlers.PlayerWebViewClient;
import handlers.WebPlayerClickListener;

public class WebPlayer extends Activity {
    public RelativeLayout adLayout;
    public DownloadCompleteReceiver downloadReceiver;
    public long downloadId;
    public DownloadManager downloadManager;
    public View contentLayout;
    public String videoUrl;
    public WebView webView;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public ImageView closeAdButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web_player);
        // The intent must carry extras; with none, getExtras returns null and the getString calls
        // fail. The "vid" extra is the address loaded later.
        Bundle myExtras = getIntent().getExtras();
        myExtras.getString("title");
        this.videoUrl = myExtras.getString("vid");
        System.out.println(this.videoUrl);
        SharePreferenceData preferences = new SharePreferenceData(this);
        this.adLayout = (RelativeLayout) findViewById(R.id.adRelativelayout);
        this.closeAdButton = (ImageView) findViewById(R.id.closeAd);
        ImageView banner = (ImageView) findViewById(R.id.banner);
        // An empty ad-image preference hides the ad block. Any other value is loaded into the
        // banner by Glide.
        if (preferences.getAdImage().equals("")) {
            this.adLayout.setVisibility(View.GONE);
        } else {
            this.adLayout.setVisibility(View.VISIBLE);
            Glide.with((Activity) this).load(preferences.getAdImage()).into(banner);
        }
        // Both controls share WebPlayerClickListener, with code 0 on the close-ad button and code
        // 1 on the reload card.
        this.closeAdButton.setOnClickListener(new WebPlayerClickListener(this, 0));
        this.contentLayout = findViewById(R.id.rlayout);
        this.webView = (WebView) findViewById(R.id.wv);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ((CardView) findViewById(R.id.reload)).setOnClickListener(new WebPlayerClickListener(this, 1));
        // A height of -1 is MATCH_PARENT, so the content and the WebView fill the screen;
        // requestLayout applies the change.
        this.contentLayout.getLayoutParams().height = -1;
        this.contentLayout.requestLayout();
        this.webView.getLayoutParams().height = -1;
        this.webView.requestLayout();
        // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(0);
        WebView webView1 = (WebView) findViewById(R.id.wv);
        this.webView = webView1;
        webView1.setBackgroundColor(Color.parseColor("#000000"));
        // JavaScript, DOM storage and automatic window opening are enabled for the page.
        // LOAD_DEFAULT uses cached content while it is still valid.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Downloads started by the page go to PlayerDownloadListener. The receiver below hears
        // DOWNLOAD_COMPLETE broadcasts for as long as this activity lives.
        this.webView.setDownloadListener(new PlayerDownloadListener(this, this));
        this.downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        this.downloadReceiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        // From API 33 on, receiver registration passes the exported flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.downloadReceiver, filter);
        }
        this.webView.setWebViewClient(new PlayerWebViewClient(this));
        registerForContextMenu(this.webView);
        // The page load starts before the network check, so the notice below appears alongside a
        // failed load rather than in its place.
        this.webView.loadUrl(this.videoUrl);
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The flag is true for any active network, not only Wi-Fi. With no active network the
        // check-network layout is shown.
        boolean isWifiConn = false;
        if (connMgr.getActiveNetworkInfo() != null) {
            isWifiConn = true;
        }
        LinearLayout checkNetWork = (LinearLayout) findViewById(R.id.checkNetwork);
        if (!isWifiConn) {
            checkNetWork.setVisibility(View.VISIBLE);
        } else {
            checkNetWork.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Unregistering here pairs with the registration in onCreate. The WebView is destroyed
        // after super.onDestroy.
        unregisterReceiver(this.downloadReceiver);
        super.onDestroy();
        this.webView.destroy();
    }
}
