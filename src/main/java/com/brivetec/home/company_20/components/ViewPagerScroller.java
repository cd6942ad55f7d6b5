/*
 * Set into a ViewPager so that every page change runs for the same fixed time; startScroll is the
 * only override.
 */
package com.brivetec.home.company_20.components;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller for the slideshow's ViewPager: every page change takes the same fixed time, whatever
 * duration the pager asks for.
 */
public class ViewPagerScroller extends Scroller {

    private static final int DURATION = 100;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Scroller durations are in milliseconds, so each scroll ends in a tenth of a second.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
