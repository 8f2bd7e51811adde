/*
 * Sets a white app-name title on the toolbar and adds HomeFragment to the container on first
 * creation. It also inflates the main menu and lets the fragment handle a menu choice before the
 * default handling does.
 */
package com.melvevia.livepay;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The dashboard: hosts HomeFragment and hands it the menu's items.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // On re-creation the fragment manager restores the existing HomeFragment, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment gets the first chance at the item; super runs only if the fragment returns
        // false.
        return home.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
