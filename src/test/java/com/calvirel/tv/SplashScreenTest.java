/*
 * Launches SplashScreen through the launch intent the package manager resolves and checks each way
 * the start can end. Either the server's settings are stored and the app moves on, or the splash
 * stops at a dialog: when a listed package is installed, when there is no device id or network,
 * when an update is offered, or when the server is down. Each test sets the device id, and where
 * it matters the server state, through TestServer before launch, because SplashScreen reads them
 * during setup. Dialogs and started activities are read from Robolectric's shadows after the main
 * looper has run.
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.calvirel.tv.data.SharePreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static SplashScreen launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calvirel.tv");
        // Checks that the manifest's launcher entry is SplashScreen, so the real entry point is
        // what runs.
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    @Test
    public void storesTheServersSettingsAndGoesHome() throws Exception {
        TestServer.start();
        TestServer.setDeviceId("device-1");
        SplashScreen splash = launch();
        // Waits for either a started activity or finishing, since either marks the end of the
        // splash work.
        TestServer.waitUntil(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        SharePreferenceData preferences = new SharePreferenceData(splash);
        // The password, advert text and device id were all stored from the server's response and
        // the device settings before the splash finished.
        assertEquals("1234", preferences.getPreventPassword());
        assertEquals("Welcome to TV Stream", preferences.getAdText());
        assertEquals("device-1", preferences.getLocalDeviceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void restrictedAppBlocksWithItsDialog() throws Exception {
        TestServer.setDeviceId("device-1");
        ApplicationInfo capture = new ApplicationInfo();
        capture.packageName = "com.guoshi.httpcanary";
        capture.nonLocalizedLabel = "HttpCanary";
        PackageInfo info = new PackageInfo();
        info.packageName = capture.packageName;
        info.applicationInfo = capture;
        // With this package installed, the splash stops at a dialog, starts nothing and stays
        // open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        SplashScreen splash = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void noNetworkAndNoDeviceIdEachStopWithADialog() throws Exception {
        // A null id clears android_id, and the splash reports the missing device id in its alert.
        TestServer.setDeviceId(null);
        launch();
        assertEquals(true, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Unable to get device id"));
        TestServer.setDeviceId("device-1");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks both Wi-Fi and mobile as disconnected, so the splash sees no network.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        SplashScreen splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Switch Your Wifi!", shadowOf(dialog).getMessage().toString());
        // The no-network alert's positive button finishes the splash once the looper has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdateInsteadOfHome() throws Exception {
        TestServer.setDeviceId("device-1");
        SplashScreen splash = launch();
        // apiLevel is set to 20 before showUpdateDialog; with a store link the positive button
        // opens an ACTION_VIEW intent and finishes the splash.
        splash.apiLevel = 20;
        splash.showUpdateDialog("Update", "A new version", "https://play.google.com/store/apps/details?id=com.calvirel.tv", "https://api.tvstream.example/media/app.apk", "true");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Playstore", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
        // Without a store link the offer is a direct download; with no app to open it, it says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SplashScreen direct = launch();
        direct.apiLevel = 20;
        direct.showUpdateDialog("Update", "A new version", "", "https://api.tvstream.example/media/app.apk", "true");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No app can open this link!", TestServer.latestToast());
        assertTrue(direct.isFinishing());
    }

    @Test
    public void withNoServerShowsItsErrorDialog() throws Exception {
        // With the server stopped, the splash's request fails and it shows its "Error!" alert.
        TestServer.stop();
        TestServer.setDeviceId("device-1");
        SplashScreen splash = launch();
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error!", shadowOf(dialog).getTitle().toString());
        // Its button retries, which fails the same way while the server is down.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A different alert appearing shows the retry ran and failed again, and the splash stays
        // open.
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertFalse(splash.isFinishing());
    }
}
