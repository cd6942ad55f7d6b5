/*
 * Gives a ViewPager a depth effect by setting each page's alpha, offset and scale from its
 * position. Position 0 is centred, and -1 or 1 is one page off to either side.
 */
package com.brivetec.home.company_20.components;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The leaving page slides away as usual; the coming page rises from behind it, growing and
 * fading in.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one width away are hidden.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            // Every value is reset because the same view may have been shrunk and faded while it
            // was on the right.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1 - position);
            // Counters the pager's own slide so the page stays in place while it grows.
            page.setTranslationX(page.getWidth() * -position);
            // Scale falls from 1 at position 0 to MIN_SCALE at 1. Halfway, at 0.5, it is 0.75 +
            // 0.25 * 0.5 = 0.875, and alpha is 0.5.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
