/*
 * Checks that the app's launch intent opens SplashActivity and shows its fb view. Also checks that
 * clicking that view starts MainActivity while the splash screen finishes.
 */
package com.valrera.disneytoddlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The README's start command runs this test: it starts the app as a phone's launcher does. */
    @Test
    public void launcherStartsSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent is resolved from the manifest's launcher entry, so this fails if
        // another activity is declared as the entry point.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // Building the activity from the resolved launch intent, rather than from a bare one,
        // starts it the way a launcher would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(Global_Constants.fb.isShown());
    }

    @Test
    public void buttonOpensSettingsAndFinishes() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Global_Constants.fb.performClick();

        MainActivityTest.assertStarted(splash, MainActivity.class);
    }
}
