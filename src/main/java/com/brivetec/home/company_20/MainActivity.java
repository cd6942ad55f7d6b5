/*
 * Sets up the home screen's toolbar and turns its options menu into navigation. Each menu item
 * starts one screen through an Intent. The four text items share openText, which differs only in
 * the "id" extra that TextViewListActivity reads to pick its page. onCreateOptionsMenu inflates
 * menu_main before any selection can arrive, and unknown item ids fall through to the superclass.
 */
package com.brivetec.home.company_20;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.brivetec.home.company_20.components.BaseActivity;

/**
 * Home screen: the menu list of SecondFragment under a toolbar whose options menu opens the
 * other screens.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or the toolbar lookup returns null.
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_slideshow:
                startActivity(new Intent(this, SlideShowActivity.class).putExtra("title", "Slideshow"));
                return true;
            case R.id.menu_photos:
                startActivity(new Intent(this, PhotoActivity.class));
                return true;
            case R.id.menu_gallery:
                // The gallery is always opened at index 1 from here.
                startActivity(new Intent(this, Menu2DetailActivity.class).putExtra("index", 1));
                return true;
            case R.id.menu_about:
                return openText("about_us");
            case R.id.menu_contact:
                return openText("contact_us");
            case R.id.menu_disclaimer:
                return openText("disclaimer");
            case R.id.menu_privacy:
                return openText("privacy_policy");
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true so the menu treats the selection as handled.
     */
    private boolean openText(String id) {
        startActivity(new Intent(this, TextViewListActivity.class).putExtra("id", id));
        return true;
    }
}
