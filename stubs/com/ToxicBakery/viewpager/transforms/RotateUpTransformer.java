// Stand-in for view-pager-transforms' RotateUpTransformer: the served artifact is built on the old
// support library's ViewPager.PageTransformer and cannot be handed to androidx's ViewPager. As the
// pages slide, each turns about the middle of its bottom edge, leaning away by 15 degrees a page.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RotateUpTransformer implements ViewPager.PageTransformer {
    private static final float DEGREES_PER_PAGE = 15f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(DEGREES_PER_PAGE * position);
    }
}
