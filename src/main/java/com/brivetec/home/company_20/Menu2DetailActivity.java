/*
 * Shows a pager of photo pages for the menu entry chosen by the "index" intent extra. onCreate
 * finds the views, wires the start, reload, previous and next controls to move the ViewPager,
 * reads "index" into position, and only then builds the pager, because getData switches on
 * position. setupViewPager makes one Menu2PhotoFragment per HomeModel and adds a page listener.
 * The listener treats page 0 as a start page that shows only the begin text, and any later page as
 * one that shows the counter and the controller bar.
 */
package com.brivetec.home.company_20;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brivetec.home.company_20.adapter.FragmentPagerAdapter;
import com.brivetec.home.company_20.components.BaseActivity;
import com.brivetec.home.company_20.fragment.Menu2PhotoFragment;
import com.brivetec.home.company_20.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class Menu2DetailActivity extends BaseActivity {
    public Toolbar toolbar;
    ViewPager viewPager;
    TextView tvCount;
    TextView textView;
    ImageView ivReload;
    ImageView ivPrevious;
    ImageView ivNext;
    RelativeLayout rlController;

    /**
     * Defaults to 1 and is replaced in onCreate by the "index" extra; getData uses it to choose
     * which pages to build.
     */
    private int position = 1;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu2_detail);

        setupBanner();

        tvCount = findViewById(R.id.tvCount);
        textView = findViewById(R.id.tvBegin);
        rlController = findViewById(R.id.rlController);
        ivNext = findViewById(R.id.ivNext);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivReload = findViewById(R.id.ivReload);

        // The listener reads viewPager, which is only assigned later in setupViewPager; this is
        // fine because taps arrive after onCreate returns. The count check keeps an empty pager
        // from being moved.
        textView.setOnClickListener(view -> {
            if (viewPager.getAdapter().getCount() > 0) {
                viewPager.setCurrentItem(1);
            }
        });

        // Jumps back to the start page at once, with smooth scrolling turned off.
        ivReload.setOnClickListener(v -> viewPager.setCurrentItem(0,false));

        // Both arrows step one page from the current item; ViewPager keeps the target within its
        // range.
        ivPrevious.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem()-1));
        ivNext.setOnClickListener(view -> viewPager.setCurrentItem(viewPager.getCurrentItem()+1));

        // Must run before setupViewPager, since getData reads position. A missing extra gives 1.
        position = getIntent().getIntExtra("index", 1);
        setupViewPager();
        setupNavigation();
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);

        List<Fragment> fragments = new ArrayList<>();
        List<HomeModel> data = getData();

        for (HomeModel homeModel : data) {
            fragments.add(new Menu2PhotoFragment(homeModel));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // The views are updated in onPageScrolled, so they change during a swipe, using the
        // position of the leftmost visible page rather than waiting for a page to be selected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    tvCount.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    rlController.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    rlController.setVisibility(View.VISIBLE);
                }

                // The counter divides by the last index, not the page count, so the start page is
                // not counted. With 4 fragments, page 3 reads "3/3".
                int lastPosition = fragments.size()- 1;

                tvCount.setText( position + "/" + lastPosition );

                // Hides next on the last page. With 4 fragments, position 3 gives 3 + 1 >= 4, so
                // it is GONE.
                ivNext.setVisibility(position + 1 >= fragments.size() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen instead of going to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Index 1 gives one page from an asset path, and index 2 gives one page from a drawable. Any
     * other index returns an empty list, so the pager has no pages and the begin text does
     * nothing.
     */
    private List<HomeModel> getData() {
        List<HomeModel> items = new ArrayList<>();
        switch (position) {
            case 1:
                items.add(new HomeModel("images/screenshot_001.webp"));
                break;
            case 2:

                items.add(new HomeModel(R.drawable.home));
                break;
        }
        return items;
    }
}
