/*
 * Robolectric tests for ApplistActivity that reach its list through Global_Constants.list_apps,
 * which the activity fills in during setup. The tests build rows straight from the adapter and
 * check three things: each row's name and icon against the parallel apptext and appimages arrays,
 * that a row's install control opens the Play Store page for that row, and that back leads to
 * MainActivity.
 */
package com.valrera.disneytoddlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplistActivityTest {

    @Test
    public void listsTheFiveAppsInOrder() {
        Robolectric.setupActivity(ApplistActivity.class);
        ListAdapter adapter = Global_Constants.list_apps.getAdapter();

        assertEquals(5, adapter.getCount());
        for (int i = 0; i < 5; i++) {
            View row = adapter.getView(i, null, Global_Constants.list_apps);
            assertEquals(Global_Constants.apptext[i], ((TextView) row.findViewById(R.id.txt_appname)).getText().toString());
            ImageView icon = row.findViewById(R.id.btn_appicon);
            // The shadow reports which drawable resource the icon was created from, so the check
            // compares resource ids rather than images.
            assertEquals(Global_Constants.appimages[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void installOpensStorePageOfTheRowShown() {
        ApplistActivity list = Robolectric.setupActivity(ApplistActivity.class);
        ListAdapter adapter = Global_Constants.list_apps.getAdapter();
        View row = adapter.getView(0, null, Global_Constants.list_apps);
        row.findViewById(R.id.btn_install).performClick();
        assertEquals("market://details?id=com.valrera.disneyprincess",
                shadowOf(list).getNextStartedActivity().getDataString());

        // Passing row 0 back in as the convert view makes the adapter reuse it for position 3. The
        // click must then open position 3's store page, so a click handler still bound to position
        // 0 fails here.
        View recycled = adapter.getView(3, row, Global_Constants.list_apps);
        recycled.findViewById(R.id.btn_install).performClick();
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valrera.blackpanther", store.getDataString());
    }

    @Test
    public void backOpensSettings() {
        ApplistActivity list = Robolectric.setupActivity(ApplistActivity.class);
        list.findViewById(R.id.img_back).performClick();

        MainActivityTest.assertStarted(list, MainActivity.class);
    }
}
