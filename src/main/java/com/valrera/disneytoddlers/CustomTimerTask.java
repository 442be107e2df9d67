/*
 * Timer task that advances the shared wallpaper index in Global_Constants by one step on each run
 * and sets the chosen drawable as the device wallpaper. The index and resource id live in static
 * fields, so all instances share one position in the cycle.
 */
package com.valrera.disneytoddlers;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

public class CustomTimerTask extends TimerTask {

    /**
     * The Handler binds to the looper of the thread that constructs the task, and the wallpaper
     * change is posted there.
     */
    private Handler mHandler = new Handler();
    private Context context;

    public CustomTimerTask(Context con) {
        this.context = con;
    }

    @Override
    public void run() {
        // run on another thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // switch to the next wallpaper on the handler's thread
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // From the initial -1, the first run selects index 0; after index 9
                            // the increment gives 10, which equals the ten-entry length, so the
                            // index wraps to 0.
                            ++Global_Constants.imagePostion;
                            if (Global_Constants.imagePostion == Global_Constants.DisneyToddlersImg.length) {
                                Global_Constants.imagePostion = 0;
                            }
                            Global_Constants.img_resource = Global_Constants.DisneyToddlersImg[Global_Constants.imagePostion];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final WallpaperManager myWallpaperManager = WallpaperManager.getInstance(context);
                        try {
                            myWallpaperManager.setResource(Global_Constants.img_resource);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }).start();
    }
}
