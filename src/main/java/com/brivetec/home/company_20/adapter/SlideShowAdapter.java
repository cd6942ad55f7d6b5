/*
 * Narrows the generic pager to FragmentSlideShow pages. Paging, count and page lifecycle all come
 * from FragmentPagerAdapter.
 */
package com.brivetec.home.company_20.adapter;

import androidx.fragment.app.FragmentManager;

import com.brivetec.home.company_20.fragment.FragmentSlideShow;

import java.util.List;

/**
 * Pager over the slideshow's slides.
 */
public class SlideShowAdapter extends FragmentPagerAdapter {

    public SlideShowAdapter(FragmentManager fm, List<FragmentSlideShow> fragments) {
        super(fm, fragments);
    }
}
