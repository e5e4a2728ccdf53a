/*
 * Robolectric tests for three guided-step gates: the user code login and the password screens in
 * front of the 18+ movie and channel grids. Each test fills the text action and presses the submit
 * action. It then checks either for the refusal toast with nothing started, or for the screen
 * started and its extras.
 */
package com.calvirel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import com.calvirel.tv.data.SharePreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The user code login and the two 18+ password gates. */
@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    /** Types text into the step's first action and presses its second; returns the screen started. */
    private static Intent enter(FragmentActivity activity, String text) {
        GuidedStepSupportFragment step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager());
        // Action id 1 carries the typed text in its description, and id 2 is the submit action; a
        // null result means the gate refused.
        step.findActionById(1).setDescription(text);
        step.onGuidedActionClicked(step.findActionById(2));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void userCodeLogsInOrIsRefused() {
        SharePreferenceData preferences = new SharePreferenceData(RuntimeEnvironment.getApplication());
        FragmentActivity login = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // A refused code starts nothing and leaves a toast.
        assertNull(enter(login, "abc"));
        assertEquals("UserCode is not Valid! Please Enter Correct UserCode!", ShadowToast.getTextOfLatestToast());
        // Spaces are dropped before the code is stored, so "Argen tina" is saved as "Argentina".
        assertEquals(MainActivity.class.getName(), enter(login, "Argen tina").getComponent().getClassName());
        assertEquals("Argentina", preferences.getUserCode());
        // A fresh login screen is needed, since the first one has already started MainActivity.
        FragmentActivity again = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), enter(again, "77777").getComponent().getClassName());
        // The code 77777 is still accepted but stored as "0".
        assertEquals("0", preferences.getUserCode());
    }

    @Test
    public void eighteenPlusGatesOpenTheirGridWithTheStoredPassword() {
        // The stored password that each gate compares with.
        new SharePreferenceData(RuntimeEnvironment.getApplication()).setPreventPassword("1234");
        Intent movies = new Intent(RuntimeEnvironment.getApplication(), Prevent18Activity.class).putExtra("catagory", "18+ Adult");
        FragmentActivity movieGate = Robolectric.buildActivity(Prevent18Activity.class, movies).setup().get();
        assertNull(enter(movieGate, "0000"));
        assertEquals("Password is not Valid! Please Enter Correct Password!", ShadowToast.getTextOfLatestToast());
        // Spaces are ignored here too, so "12 34" matches "1234", and the gate passes its catagory
        // extra on to the grid.
        Intent grid = enter(movieGate, "12 34");
        assertEquals(MovieGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("18+ Adult", grid.getStringExtra("catagory"));
        Intent channels = new Intent(RuntimeEnvironment.getApplication(), Prevent18ChannelActivity.class).putExtra("catagory", "18+ Channels");
        // The channel gate uses the same password and forwards its catagory to
        // ChannelGridActivity.
        FragmentActivity channelGate = Robolectric.buildActivity(Prevent18ChannelActivity.class, channels).setup().get();
        Intent channelGrid = enter(channelGate, "1234");
        assertEquals(ChannelGridActivity.class.getName(), channelGrid.getComponent().getClassName());
        assertEquals("18+ Channels", channelGrid.getStringExtra("catagory"));
    }
}
