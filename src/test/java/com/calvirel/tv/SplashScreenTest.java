package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.calvirel.tv.data.SharePreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static SplashScreen launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calvirel.tv");
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    @Test
    public void storesTheServersSettingsAndGoesHome() throws Exception {
        TestServer.start();
        TestServer.setDeviceId("device-1");
        SplashScreen splash = launch();
        TestServer.waitUntil(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        SharePreferenceData preferences = new SharePreferenceData(splash);
        assertEquals("1234", preferences.getPreventPassword());
        assertEquals("Welcome to CalviRel TV", preferences.getAdText());
        assertEquals("device-1", preferences.getLocalDeviceId());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void withNoServerShowsItsErrorDialog() throws Exception {
        TestServer.stop();
        TestServer.setDeviceId("device-1");
        SplashScreen splash = launch();
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error!", shadowOf(dialog).getTitle().toString());
    }
}
