/*
 * Tests MyService's wallpaper timer under Robolectric. The service reads its interval in minutes
 * from the "MyPrefs" key "time" and schedules its TimerTask updateProfile at that period. Each run
 * sets the next of the drawables dt_1 to dt_10 as the wallpaper, handing the change to the main
 * thread. Which image comes next depends on the static Global_Constants.imagePostion. Destroying
 * the service cancels its Timer.
 */
package com.valrera.disneytoddlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // The position is static and outlives a single test, so it is reset to -1 here; the first
        // wallpaper set is then dt_1.
        Global_Constants.imagePostion = -1;
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("time", 5).commit();
    }

    /** The task hands the change to the main thread; this waits until it arrives. */
    private void awaitWallpaper(int resId) throws InterruptedException {
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // Polls for up to 500 rounds of 10 ms, about five seconds. Each round idles the main
        // looper so that a change posted there by the timer thread actually runs.
        for (int i = 0; i < 500 && !wallpapers.hasResourceWallpaper(resId); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(wallpapers.hasResourceWallpaper(resId));
    }

    /** The period the timer runs the task at, in milliseconds. */
    private static long period(TimerTask task) throws ReflectiveOperationException {
        // Timer keeps the scheduled interval in TimerTask's private "period" field. Reading it by
        // reflection checks the interval without waiting for the timer to fire.
        Field period = TimerTask.class.getDeclaredField("period");
        period.setAccessible(true);
        return period.getLong(task);
    }

    @Test
    public void setsTheNextWallpaperAtOnceAndEveryIntervalInTurn() throws Exception {
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        MyService service = controller.get();
        awaitWallpaper(R.drawable.dt_1);

        assertEquals(5 * 60 * 1000L, period(service.updateProfile));

        for (int i = 1; i <= 10; i++) {
            service.updateProfile.run();
            // i % 10 + 1 gives dt_2 to dt_10 for i = 1 to 9 and dt_1 for i = 10, so the tenth
            // manual run must wrap around after the last image.
            awaitWallpaper(app.getResources().getIdentifier("dt_" + (i % 10 + 1), "drawable", app.getPackageName()));
        }
        controller.destroy();
    }

    @Test
    public void startsWithNoSavedIntervalAndTakesANewIntervalOnASecondStart() throws Exception {
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        // With no saved "time" the period is 60 000 ms, one minute.
        assertEquals(60 * 1000L, period(controller.get().updateProfile));

        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("time", 15).commit();
        // A second start after saving 15 must reschedule at 15 × 60 000 = 900 000 ms, so each
        // start command has to reread the preference.
        controller.startCommand(0, 2);
        assertEquals(15 * 60 * 1000L, period(controller.get().updateProfile));
        controller.destroy();
    }

    @Test
    public void stoppingCancelsTheTimer() {
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        controller.destroy();

        // Timer.schedule throws IllegalStateException once the timer has been cancelled, so the
        // throw proves that destroy cancelled it.
        assertThrows(IllegalStateException.class, () -> controller.get().timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }
}
