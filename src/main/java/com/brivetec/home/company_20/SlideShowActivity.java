/*
 * Plays a slideshow of house images in a ViewPager that ignores touch. The show is driven by a
 * CountDownTimer, a SeekBar and next/previous buttons. All of them share currentPage and move the
 * pager through onSeekBarValueChange, while the SeekBar shows progress as a percentage, 0–100, of
 * totalPage. setupViewPager fills the pager and sets totalPage, which the play button and timer
 * need. Playback is cancelled in onPause and restarted in onResume while isPlay is set, and back
 * cancels it before leaving.
 */
package com.brivetec.home.company_20;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_20.adapter.SlideShowAdapter;
import com.brivetec.home.company_20.components.BaseActivity;
import com.brivetec.home.company_20.components.DepthPageTransformer;
import com.brivetec.home.company_20.components.ViewPagerScroller;
import com.brivetec.home.company_20.components.ZoomOutPageTransformer;
import com.brivetec.home.company_20.fragment.FragmentSlideShow;
import com.brivetec.home.company_20.model.HomeModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SlideShowActivity extends BaseActivity {

    ImageButton btnPlay, btnNext, btnPrevious;
    ProgressBar progressBar;
    SeekBar seekBar;
    /**
     * Milliseconds per slide, which is also the timer's tick period.
     */
    private int intervalPerImage = 150;
    /**
     * When false, reaching the end stops playback instead of starting over.
     */
    private boolean autoRepeat = false;

    CountDownTimer countDownTimer;

    private boolean isPlay = false;
    private int counter = 1;

    // Photo's index
    private int position = 1;
    private long resumeFromMillis = 0;
    private int totalPage = 0;

    int i = 0;
    /**
     * 2 selects the zoom-out transformer and 3 the depth transformer; any other value keeps the
     * default slide. The value 3 is also passed to each fragment.
     */
    private int animationSlideStyle = 1;
    private int jumpValue = 1;

    /**
     * True only while the user drags the SeekBar. Timer ticks are skipped during a drag, and only
     * drag changes move the pager.
     */
    private Boolean onDrag = false;

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);

        ImageView closeButton = findViewById(R.id.closeBtn);
        btnPlay = findViewById(R.id.btnPlay);
        seekBar = findViewById(R.id.seekBar);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);
        position = getIntent().getIntExtra("index", 1);
        // Pausing cancels the timer only if one exists. Playing resets a finished SeekBar to 0,
        // then starts a timer.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlay) {
                    if (countDownTimer != null) {
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        isPlay = false;
                        countDownTimer.cancel();
                    }
                } else {
                    if (seekBar.getProgress() == 100) {
                        seekBar.setProgress(0);
                    }
                    btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.pause_button));
                    // A full run lasts totalPage * intervalPerImage ms; for example, 20 pages give
                    // 3000 ms with a tick every 150 ms.
                    if (resumeFromMillis < 1) {
                        setupTimer(totalPage * intervalPerImage);
                    } else {
                        setupTimer(resumeFromMillis - intervalPerImage);
                    }
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress set by code while not dragging is ignored here, so the timer and
                // buttons do not move the pager twice. With 20 pages, progress 55 gives 20 * 0.55
                // = 11.
                if (onDrag) {
                    double ratio = (double) progress / 100;
                    double result = totalPage * ratio;
                    currentPage = (int) result;
                    onSeekBarValueChange((int) result);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onDrag = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onDrag = false;
            }

        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step is 5% of the pages, rounded up to at least one page. Clamps at the
                // end (progress 100) instead of running past it.
                int add = (int) Math.ceil(totalPage * 0.05);
                currentPage = Math.min(currentPage + add, totalPage);
                // With 20 pages, the step is 1, and moving from page 9 to 10 sets progress to 50.
                int progress = (int) ((double) currentPage / totalPage * 100);
                seekBar.setProgress(progress);
                onSeekBarValueChange(currentPage);
            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same step as next, but stops at page 0 instead of going negative.
                int sub = (int) Math.ceil(totalPage * 0.05);
                if (currentPage < sub) {
                    currentPage = 0;
                } else {
                    currentPage -= sub;
                }

                int progress = (int) ((double) currentPage / totalPage * 100);
                seekBar.setProgress(progress);
                onSeekBarValueChange(currentPage);
            }
        });


        // The title is optional, and the title view is only touched when the extra is present.
        if (getIntent().getStringExtra("title") != null) {
            TextView tvTitle = findViewById(R.id.tvTitle);
            tvTitle.setText(getIntent().getStringExtra("title"));
        }

        closeButton.setOnClickListener(v -> onBackPressed());
        setupViewPager();
        setupBanner();

        // Keeps the display on while the slideshow window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    int currentPage = 0;

    private void onSeekBarValueChange(int value) {
        Log.e("onSeekBarValueChange", "Value " + value);
        viewPager.setCurrentItem(value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause cancelled the timer, so a slideshow that was playing is restarted here.
        if (isPlay) {
            setupTimer(resumeFromMillis - intervalPerImage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void setupViewPager() {

        viewPager = findViewById(R.id.viewPager);
        // Returning true consumes every touch, so pages change only through the controls and the
        // timer.
        viewPager.setOnTouchListener((v, event) -> true);

        // Reflection swaps ViewPager's private mScroller for a ViewPagerScroller to change the
        // page scroll animation. If that fails, the error is logged and the default scroller
        // stays.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            Log.e("TAG", "error of change scroller ", e);
        }

        if (animationSlideStyle == 2)
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        else if (animationSlideStyle == 3)
            viewPager.setPageTransformer(true, new DepthPageTransformer());

        progressBar = findViewById(R.id.progressBar);

        List<FragmentSlideShow> fragments = new ArrayList<>();
        List<HomeModel> data = getData();

        for (int i = 0; i < data.size(); i++) {

            fragments.add(FragmentSlideShow.newInstance(data.get(i), i, animationSlideStyle == 3));
        }

        SlideShowAdapter adapter = new SlideShowAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // This is the number of pages after ad entries are removed. The SeekBar math and the step
        // size both depend on it.
        totalPage = fragments.size();
    }

    private void setupTimer(long totalTime) {

        // Any running timer is cancelled first, so only one timer ticks at a time.
        isPlay = true;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(totalTime, intervalPerImage) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick during a drag is skipped, but its time still passes.
                if (onDrag) return;

                // At the end, currentPage goes back to 0 but the pager is not moved. With
                // autoRepeat the bar resets and playback continues; otherwise playback stops and
                // the play icon returns.
                if (currentPage == totalPage) {

                    currentPage = 0;
                    if (autoRepeat) {
                        seekBar.setProgress(0);
                    } else {
                        isPlay = false;
                        btnPlay.setBackground(ContextCompat.getDrawable(SlideShowActivity.this, R.drawable.play_button));
                        countDownTimer.cancel();
                    }

                } else {

                    // With 20 pages, going from 9 to 10 sets progress to 50 and shows page 10.
                    currentPage++;
                    int progress = (int) ((double) currentPage / totalPage * 100);
                    seekBar.setProgress(progress);
                    onSeekBarValueChange(currentPage);
                }
            }

            @Override
            public void onFinish() {
                 // If the time runs out before the end-of-pages branch cancels the timer, a new
                 // full-length run starts.
                 setupTimer(totalPage * intervalPerImage);
            }
        }.start();


    }

    private List<HomeModel> getData() {
        List<HomeModel> items = new ArrayList<>();
        // The houses, without the ad markers, which have no image.
        for (HomeModel homeModel : new HomeModel().getHomeData()) {
            if (!homeModel.isAds())
                items.add(homeModel);
        }
        return items;
    }

    @Override
    public void onBackPressed() {
        // Stops the timer so that no ticks reach the views after the activity leaves.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onBackPressed();
    }
}
