/*
 * Gives typed references to the views of the fragment_sliders layout, each set once in the private
 * constructor. The one-argument inflate calls the three-argument one, which inflates the layout
 * and passes its root to bind. bind then finds nine child views by id in a fixed order and builds
 * the instance, or throws NullPointerException naming the first id it could not find. getRoot
 * returns the RelativeLayout at the top of the tree.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torvanor.layout.collagemaker.R;

public final class FragmentSlidersBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; bind casts the given view to
     * RelativeLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adT;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RelativeLayout bannerlayout;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final FrameLayout flAdaptiveBannerContainer;

    @NonNull
    public final ImageView share;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so instances come only from bind once every lookup has returned a view.
     */
    private FragmentSlidersBinding(@NonNull RelativeLayout rootView, @NonNull TextView adT,
            @NonNull ImageView back, @NonNull RelativeLayout bannerlayout,
            @NonNull ImageView delete, @NonNull TextView fileName,
            @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull ImageView share,
            @NonNull RelativeLayout toolbar, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.adT = adT;
        this.back = back;
        this.bannerlayout = bannerlayout;
        this.delete = delete;
        this.fileName = fileName;
        this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
        this.share = share;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSlidersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSlidersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true: the parent only supplies layout params
        // for the root, and attaching is left to addView so that the returned view is the root
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_sliders, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSlidersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The label shares its name with the String declared after the block; labels have their
        // own namespace in Java, so the two do not clash.
        missingId: {
            // id is set before each search so a break leaves it on the failing id; e.g. with adT
            // and back found but bannerlayout absent, the message names bannerlayout.
            id = R.id.adT;
            TextView adT = ViewBindings.findChildViewById(rootView, id);
            if (adT == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bannerlayout;
            RelativeLayout bannerlayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerlayout == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.fl_adaptive_banner_container;
            FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAdaptiveBannerContainer == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new FragmentSlidersBinding((RelativeLayout) rootView, adT, back, bannerlayout,
                    delete, fileName, flAdaptiveBannerContainer, share, toolbar, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
