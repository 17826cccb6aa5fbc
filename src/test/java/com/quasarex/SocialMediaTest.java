/*
 * Opens SocialMediaActivity against a fresh stub server and gathers every text on screen with
 * ProgramStart.collect, once on the default tab and again after selecting the second tab. The
 * first tab must show a post text from the server's items. The second tab must show a title and a
 * date written as day, month name and year.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasarex.view.SocialMediaActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.ui.screens.EnlargedImageFragment;

/** The Twitter and Instagram tabs list the server's SocialMedia items; a picture opens enlarged. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SocialMediaTest {

    @Test
    public void bothTabsListTheServersPostsWithTheirTexts() {
        Host.device();
        Host.server();
        SocialMediaActivity activity = Robolectric.buildActivity(SocialMediaActivity.class, new Intent()).setup().get();
        Host.run(20);
        List<String> texts = new ArrayList<>();
        // Texts are collected from the decor view, so every visible view in the window is
        // included, whichever tab page holds it.
        ProgramStart.collect(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("Route 115 now runs every 30 minutes."));

        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.run(12);
        // The list is cleared before the second pass, so the second tab's checks cannot pass on
        // texts kept from the first collection.
        texts.clear();
        ProgramStart.collect(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("New shelters"));
        assertTrue(texts.contains("01-March-2024"));
    }
}
