/*
 * Static state shared across the app: view references that MainActivity and ApplistActivity fill
 * in, scratch values from the apply handler, the wallpaper cycle that CustomTimerTask reads and
 * advances, and the parallel arrays that describe the app list.
 */
package com.valrera.disneytoddlers;

import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

public class Global_Constants {

    /**
     * These hold the views found in MainActivity.onCreate and are overwritten by each new
     * instance.
     */
    public static TextView txt_setwallpaper,txt_interval, txt_service,txt_more_apps;
    public static Button btn_apply;
    public static Spinner interval_choose;
    public static Switch switchButton;
    public static ListView list_apps;
    public static RatingBar img_rating;
    public static FloatingActionButton fb;
    /**
     * This is the same preferences file name that MainActivity and MyService use for the switch
     * state and the interval.
     */
    public static final String Splash_PREF = "MyPrefs";
    public static Boolean testvalue;
    public static String value;
    public static String[] stringarray;
    public static int finalValue;
    public static final String TAG="MyService";
    public static LayoutInflater inflater;

    /**
     * CustomTimerTask steps through these ten drawables in order; the array length sets where the
     * index wraps.
     */
    public static final Integer[] DisneyToddlersImg = {R.drawable.dt_1, R.drawable.dt_2,
            R.drawable.dt_3, R.drawable.dt_4, R.drawable.dt_5, R.drawable.dt_6, R.drawable.dt_7,
            R.drawable.dt_8, R.drawable.dt_9, R.drawable.dt_10};

    public static ArrayList<Integer> DisneyToddlersArray = new ArrayList<Integer>();

    /**
     * imagePostion starts at -1 so the first increment selects index 0; img_resource holds the
     * drawable resource id of the wallpaper last chosen.
     */
    public static int imagePostion = -1,img_resource;
    public static boolean test=true;

    /**
     * These are parallel arrays: index i of apptext, appimages and packagename describes one app,
     * so an entry added to one must be added to all three.
     */
    public static String[]apptext = {"Disney Princess Live Wallpaper","Incredibales 2 Live Wallpaper","Avengers Infinity War Live Wallpaper","Live Wallpaper Black Panther","Star Wars The Last Jedi"};

    public static int[] appimages = {R.drawable.disneyprincess,R.drawable.incridibales,R.drawable.avengers,R.drawable.blackpanther,R.drawable.starwars};

    public static String[] packagename ={"com.valrera.disneyprincess","com.valrera.theincredibales2","com.valrera.avengersinfinity","com.valrera.blackpanther","com.valrera.starwars"};
}
