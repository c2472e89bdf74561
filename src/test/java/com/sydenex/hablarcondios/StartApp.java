package com.sydenex.hablarcondios;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.sydenex.hablarcondios.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.content.HomeFragment;

/**
 * The start (README): Robolectric plays the device, the launcher runs against the stand-in data
 * server, and what the main screen then shows is printed. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Everything below reads what this call leaves on screen, so it must return once the main
        // screen has been built.
        MainActivity main = AppHarness.launch();
        System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        // Null when no fragment carries this tag, and then the next line throws.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        ViewPager slider = home.sliderPager;
        HomeFragment.SliderCardsAdapter cards = (HomeFragment.SliderCardsAdapter) slider.getAdapter();
        for (int i = 0; i < cards.getCount(); i++) {
            System.out.println("Home slider " + (i + 1) + ": " + cards.items.get(i).getTitle());
        }
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            MenuItem item = drawer.getItem(i);
            System.out.println("Drawer: " + item.getTitle());
        }
        // Reached only when every step above passed.
        AppHarness.stopServer();
    }
}
