/*
 * Robolectric tests that drive MainActivity through the controls it publishes in Global_Constants.
 * They check the resulting view state, the "MyPrefs" preferences and the intents sent. The switch
 * shows or hides the interval controls and records its state under "toggleButton". Apply saves the
 * chosen minutes under "time", starts MyService and greys the controls out. Turning the switch off
 * stops the service and hides them again. Reopening while the shadow ActivityManager lists
 * MyService as running restores the on state. assertStarted is also called from the other activity
 * tests.
 */
package com.valrera.disneytoddlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file name and mode the activity writes to, so the values it saves can be read back
     * here.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    /**
     * Visibility is checked on the spinner, the apply button and the interval label, but the
     * enabled state only on the spinner and the apply button.
     */
    private static void assertControls(int visibility, boolean enabled) {
        assertEquals(visibility, Global_Constants.interval_choose.getVisibility());
        assertEquals(visibility, Global_Constants.btn_apply.getVisibility());
        assertEquals(visibility, Global_Constants.txt_interval.getVisibility());
        assertEquals(enabled, Global_Constants.interval_choose.isEnabled());
        assertEquals(enabled, Global_Constants.btn_apply.isEnabled());
    }

    /**
     * Takes the next activity the shadow recorded as started from this screen and compares its
     * class by name. It also requires the source to be finishing, so the screen must replace
     * itself rather than stack the new one on top.
     */
    static void assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void opensWithSwitchOffAndControlsHidden() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        assertTrue(Global_Constants.img_rating.isShown());
        assertFalse(Global_Constants.switchButton.isChecked());
        // Controls start hidden but already enabled, so switching on only has to change their
        // visibility.
        assertControls(View.INVISIBLE, true);
        assertEquals(View.INVISIBLE, Global_Constants.txt_service.getVisibility());
    }

    @Test
    public void switchOnShowsEnabledControls() {
        Robolectric.setupActivity(MainActivity.class);
        Global_Constants.switchButton.performClick();

        assertControls(View.VISIBLE, true);
        assertTrue(prefs.getBoolean("toggleButton", false));
    }

    @Test
    public void applyStoresIntervalAndStartsService() {
        Robolectric.setupActivity(MainActivity.class);
        Global_Constants.switchButton.performClick();
        // Spinner position 1 must read "5 minutes"; the stored value checked below is 5, so
        // reordering the interval list changes which position this test must pick.
        Global_Constants.interval_choose.setSelection(1);
        assertEquals("5 minutes", Global_Constants.interval_choose.getSelectedItem());
        Global_Constants.btn_apply.performClick();

        // The preference holds whole minutes, not milliseconds; MyServiceTest turns the same key
        // into the timer period.
        assertEquals(5, prefs.getInt("time", 0));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        assertControls(View.VISIBLE, false);
        assertEquals(R.drawable.apply_1, shadowOf(Global_Constants.btn_apply.getBackground()).getCreatedFromResId());
        assertEquals(Color.GRAY, Global_Constants.txt_interval.getCurrentTextColor());
        assertEquals(View.VISIBLE, Global_Constants.txt_service.getVisibility());
    }

    @Test
    public void switchOffStopsServiceAndHidesControls() {
        Robolectric.setupActivity(MainActivity.class);
        Global_Constants.switchButton.performClick();
        // Two clicks turn the switch on and then off. The off step writes false, which is why the
        // default passed to getBoolean below is true.
        Global_Constants.switchButton.performClick();

        assertFalse(prefs.getBoolean("toggleButton", true));
        Intent service = shadowOf(app).getNextStoppedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        assertControls(View.INVISIBLE, true);
        assertEquals(View.INVISIBLE, Global_Constants.txt_service.getVisibility());
    }

    @Test
    public void reopeningWhileServiceRunsRestoresSwitchAndDisablesControls() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyService.class);
        // Listing MyService in the shadow ActivityManager before the activity is created makes the
        // activity find the service already running, as when the screen is reopened after apply.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        Robolectric.setupActivity(MainActivity.class);

        assertTrue(Global_Constants.switchButton.isChecked());
        assertControls(View.VISIBLE, false);
        assertEquals(View.VISIBLE, Global_Constants.txt_service.getVisibility());
    }

    @Test
    public void touchingRatingBarOpensOwnStorePage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // A down, move and up sequence at (1,1) is dispatched as real touch events. The null
            // check below then requires the whole gesture to produce exactly one store launch, not
            // one per event.
            Global_Constants.img_rating.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        }

        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
        assertNull("one tap opens the store once", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensAppList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Global_Constants.txt_more_apps.performClick();

        assertStarted(main, ApplistActivity.class);
    }

    @Test
    public void backOpensSplash() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.img_back).performClick();

        assertStarted(main, SplashActivity.class);
    }
}
