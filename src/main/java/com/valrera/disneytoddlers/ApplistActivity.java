/*
 * Shows a list of other apps built from the parallel arrays in Global_Constants, with each row
 * bound by CustomAdapeter, and returns to MainActivity on back.
 */
package com.valrera.disneytoddlers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class ApplistActivity extends AppCompatActivity {

    ArrayList<RowItem> rowItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);

        Toolbar toolbar = findViewById(R.id.toolbar);

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rowItems = new ArrayList<RowItem>();

        // Entry i of apptext, appimages and packagename together describe one app; the loop runs
        // to the length of apptext, so the other two arrays need at least that many entries (five
        // each at present).
        for (int i = 0; i < Global_Constants.apptext.length; i++) {
            RowItem row = new RowItem();
            row.setApptext(Global_Constants.apptext[i]);
            row.setAppimage(Global_Constants.appimages[i]);
            row.setPackageName(Global_Constants.packagename[i]);
            rowItems.add(row);
        }

        // The list is also kept in a shared static field, which onDestroy clears so that it does
        // not hold this activity once it is finished.
        Global_Constants.list_apps = findViewById(R.id.list_apps);

        Global_Constants.list_apps.setAdapter(new CustomAdapeter(this, rowItems));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Global_Constants.list_apps = null;
    }

    /**
     * Both the system back key and the toolbar back arrow end here: a new MainActivity is started
     * and this one is finished, rather than returning to whatever lies below in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent backpress1 = new Intent(this, MainActivity.class);
        startActivity(backpress1);
        finish();
    }
}
