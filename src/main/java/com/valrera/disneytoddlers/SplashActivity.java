/*
 * Shows the splash layout, stores the view with id fb in Global_Constants.fb, and makes a click on
 * it open MainActivity.
 */
package com.valrera.disneytoddlers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen: its button opens the settings screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Global_Constants.fb = findViewById(R.id.fb);
        Global_Constants.fb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mainintent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(mainintent);
                // Finishing right after startActivity drops this screen from the back stack, so
                // pressing back in MainActivity does not return here.
                finish();
            }
        });
    }
}
