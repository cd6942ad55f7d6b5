/*
 * Builds a swipeable pager of PhotoFragment pages, one for each house from HomeModel.getHomeData,
 * leaving out entries that are ad markers. The activity passes itself to every page as its
 * PhotoDelegate, so a page's close button ends the whole screen.
 */
package com.brivetec.home.company_20;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_20.adapter.FragmentPagerAdapter;
import com.brivetec.home.company_20.components.BaseActivity;
import com.brivetec.home.company_20.fragment.PhotoFragment;
import com.brivetec.home.company_20.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Zoomable photos of the houses, one page each; a page's close button closes the screen.
 */
public class PhotoActivity extends BaseActivity implements PhotoDelegate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        List<Fragment> fragments = new ArrayList<>();
        for (HomeModel homeModel : new HomeModel().getHomeData()) {
            // Ad entries are skipped, so the page count is the number of non-ad entries; the tests
            // expect ten.
            if (!homeModel.isAds())
                fragments.add(new PhotoFragment(homeModel, this));
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void onClickClose() {
        finish();
    }
}
