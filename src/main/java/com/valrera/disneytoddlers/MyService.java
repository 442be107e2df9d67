package com.valrera.disneytoddlers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {

    Timer timer = new Timer();
    TimerTask updateProfile = new CustomTimerTask(this);

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The interval comes from preferences (default 1, the first interval offered), not from
        // the intent.
        int interval = getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("time",1);
        // A task runs on one schedule only, so a new start replaces it with one at the new interval.
        updateProfile.cancel();
        updateProfile = new CustomTimerTask(this);
        // interval is stored in minutes
        timer.scheduleAtFixedRate(updateProfile, 0, interval * 60 * 1000);
        // START_STICKY asks the system to restart the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(Global_Constants.TAG, "Service onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
