/*
 * Main settings screen for the rotating wallpaper service. onCreate loads a banner and a rewarded
 * ad, stores its controls in Global_Constants, and sets the initial state of the interval controls
 * from whether MyService is running and from the saved "toggleButton" flag. Turning the switch on
 * saves the flag and enables the interval spinner and apply button. Apply saves the chosen
 * interval as "time" in the shared preferences and starts MyService, which reads it from there.
 * Turning the switch off saves the flag and stops the service.
 */
package com.valrera.disneytoddlers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity
        implements RewardedVideoAdListener {

    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * The editor is created once in onCreate and reused by the switch and apply handlers for every
     * write.
     */
    SharedPreferences.Editor editor;

    private RewardedVideoAd mRewardedVideoAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The rewarded ad is requested now so it may be ready by the time apply is tapped; apply
        // shows it only if isLoaded reports true.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        loadRewardedVideo();

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The controls are stored in static fields that the listeners below read back, so after
        // onCreate they refer to this instance's views.
        Global_Constants.txt_setwallpaper = findViewById(R.id.txt_setwallpaper);
        Global_Constants.btn_apply = findViewById(R.id.btn_apply);
        Global_Constants.txt_interval = findViewById(R.id.txt_interval);
        Global_Constants.interval_choose = findViewById(R.id.interval_choose);
        Global_Constants.txt_service = findViewById(R.id.txt_service);
        Global_Constants.switchButton = findViewById(R.id.switchButton);
        Global_Constants.txt_more_apps = findViewById(R.id.txt_more_apps);

        Global_Constants.img_rating = findViewById(R.id.ratingBar);
        // The store page opens once a tap, on its up event; returning false leaves each touch to
        // the RatingBar.
        Global_Constants.img_rating.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valrera.disneytoddlers"));
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateIntent);
                }
                return false;
            }
        });

        // All interval controls start hidden; the branches below reveal them only when the saved
        // state calls for it.
        Global_Constants.interval_choose.setVisibility(View.INVISIBLE);
        Global_Constants.btn_apply.setVisibility(View.INVISIBLE);
        Global_Constants.txt_interval.setVisibility(View.INVISIBLE);
        Global_Constants.txt_service.setVisibility(View.INVISIBLE);

        // With the service already running, the saved flag defaults to true when none was stored,
        // and the switch is set from it. The controls are then shown but disabled and greyed,
        // since an interval is already applied; turning the switch off and on again enables them.
        if (isMyServiceRunning(MyService.class)) {

            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();

            Global_Constants.testvalue = sharedpreferences.getBoolean("toggleButton", true);
            Global_Constants.switchButton.setChecked(Global_Constants.testvalue);

            if (Global_Constants.testvalue) {
                Global_Constants.interval_choose.setVisibility(View.VISIBLE);
                Global_Constants.btn_apply.setVisibility(View.VISIBLE);
                Global_Constants.txt_interval.setVisibility(View.VISIBLE);
                Global_Constants.interval_choose.setEnabled(false);
                Global_Constants.btn_apply.setEnabled(false);
                Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                Global_Constants.txt_interval.setTextColor(Color.GRAY);
                Global_Constants.txt_service.setVisibility(View.VISIBLE);
            }
        } else {

            // Without a running service, the switch is not set from preferences and keeps its
            // layout state; the controls stay hidden whatever the saved flag says.
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();

            Global_Constants.testvalue = sharedpreferences.getBoolean("toggleButton", false);

            if (Global_Constants.testvalue) {
                Global_Constants.interval_choose.setVisibility(View.INVISIBLE);
                Global_Constants.btn_apply.setVisibility(View.INVISIBLE);
                Global_Constants.txt_interval.setVisibility(View.INVISIBLE);
                Global_Constants.txt_service.setVisibility(View.INVISIBLE);
            }
        }

        // The listener is attached only after the switch is restored above, so setChecked there
        // does not run this handler and re-enable the controls.
        Global_Constants.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    editor.putBoolean("toggleButton", isChecked);
                    editor.commit();
                    Global_Constants.interval_choose.setVisibility(View.VISIBLE);
                    Global_Constants.btn_apply.setVisibility(View.VISIBLE);
                    Global_Constants.txt_interval.setVisibility(View.VISIBLE);
                    Global_Constants.interval_choose.setEnabled(true);
                    Global_Constants.btn_apply.setEnabled(true);
                    Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply);
                    Global_Constants.txt_interval.setTextColor(Color.BLACK);

                    // The apply handler is attached only here, when the switch turns on, and each
                    // turn-on replaces the previous listener with a new one.
                    Global_Constants.btn_apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The interval is the first space-separated token of the selected
                            // item's text: an item reading "5 minutes" splits into "5" and
                            // "minutes" and gives 5. Text whose first token is not an integer
                            // makes parseInt throw NumberFormatException.
                            Global_Constants.value = Global_Constants.interval_choose.getSelectedItem().toString();
                            Global_Constants.stringarray=Global_Constants.value.split(" ");
                            Global_Constants.finalValue = Integer.parseInt(Global_Constants.stringarray[0]);

                            Intent intent =new Intent(MainActivity.this,MyService.class);
                            intent.putExtra("time", Global_Constants.finalValue);

                            // MyService reads the interval from the "time" preference, not from
                            // the intent extra, so it is committed before startService. MyService
                            // treats the value as minutes, so 5 gives a 300000 ms period.
                            editor.putInt("time", Global_Constants.finalValue);
                            editor.commit();

                            // If the service is already running, this delivers another
                            // onStartCommand, which replaces its task with one at the new
                            // interval.
                            startService(intent);

                            if (mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                            }

                            // After applying, the controls are locked and greyed as in the
                            // running-service branch of onCreate, and the service notice is shown.
                            Global_Constants.interval_choose.setEnabled(false);
                            Global_Constants.btn_apply.setEnabled(false);
                            Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                            Global_Constants.txt_interval.setTextColor(Color.GRAY);
                            Global_Constants.txt_service.setVisibility(View.VISIBLE);
                        }
                    });
                } else {

                    // Turning the switch off saves false and stops the service;
                    // MyService.onDestroy cancels its timer, so no further wallpaper changes run.
                    editor.putBoolean("toggleButton", isChecked);
                    editor.commit();
                    Intent intent = new Intent(getApplicationContext(), MyService.class);
                    stopService(intent);
                    Global_Constants.interval_choose.setVisibility(View.INVISIBLE);
                    Global_Constants.btn_apply.setVisibility(View.INVISIBLE);
                    Global_Constants.txt_interval.setVisibility(View.INVISIBLE);
                    Global_Constants.txt_service.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Compares the class name against each running service the system reports; Integer.MAX_VALUE
     * asks for all entries, so a limit does not cut the match off.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only from onCreate, so one rewarded video is requested per activity instance.
     */
    private void loadRewardedVideo() {

        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * Back, from the key or the toolbar arrow, starts SplashActivity and finishes this screen
     * instead of popping the back stack.
     */
    @Override
    public void onBackPressed(){
        Intent backpress = new Intent(this,SplashActivity.class);
        startActivity(backpress);
        finish();
    }
    @Override
    public void onResume() {
        // The rewarded ad is told of each lifecycle change: it is paused and resumed with the
        // activity and destroyed before the activity is torn down.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Has the public void method(View) form that a layout's android:onClick attribute calls. It
     * opens the app list and finishes this screen, and back from ApplistActivity starts a fresh
     * MainActivity.
     */
    public void moreAppsResult(View view){

        Intent appintent=new Intent(this, ApplistActivity.class);
        startActivity(appintent);
        finish();
    }
}
