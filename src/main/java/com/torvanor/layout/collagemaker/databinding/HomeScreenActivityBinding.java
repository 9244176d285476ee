/*
 * Binds the home_screen_activity layout: a RelativeLayout root, exposed both through getRoot and
 * as mainLayout, plus fifteen views found by id. Either inflate ends in bind, which walks the
 * fifteen lookups in a fixed order, takes mainLayout from the root by casting, and passes all of
 * them to the private constructor. The first lookup that returns null stops the walk and becomes a
 * NullPointerException naming that id's resource. The resulting fields are final, so one instance
 * always refers to the views of the single tree it was built from, and a new tree needs a new
 * bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

public final class HomeScreenActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot and the same object as mainLayout, since bind passes the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout collage1;

    @NonNull
    public final AppCompatImageView collegeImage;

    @NonNull
    public final ConstraintLayout controlsLyt;

    @NonNull
    public final ImageView drawer;

    @NonNull
    public final AppCompatImageView editorImage;

    @NonNull
    public final ConstraintLayout editorlayout1;

    @NonNull
    public final FrameLayout frameNativeLayoutCreated;

    @NonNull
    public final TextView freestyleText;

    @NonNull
    public final AppCompatImageView freestylelayout1;

    @NonNull
    public final FrameLayout galleryFragmentContainer;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView headertext;

    /**
     * Not searched for: bind fills it with the root view itself, so it is never the cause of a
     * missing-view exception.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final AppCompatImageView mywork1;

    @NonNull
    public final ConstraintLayout otherControls;

    @NonNull
    public final AppCompatImageView setting;

    /**
     * Private, so every instance comes from bind after all fifteen lookups have returned a view,
     * which makes each field non-null.
     */
    private HomeScreenActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout collage1, @NonNull AppCompatImageView collegeImage,
            @NonNull ConstraintLayout controlsLyt, @NonNull ImageView drawer,
            @NonNull AppCompatImageView editorImage, @NonNull ConstraintLayout editorlayout1,
            @NonNull FrameLayout frameNativeLayoutCreated, @NonNull TextView freestyleText,
            @NonNull AppCompatImageView freestylelayout1,
            @NonNull FrameLayout galleryFragmentContainer, @NonNull RelativeLayout header,
            @NonNull TextView headertext, @NonNull RelativeLayout mainLayout,
            @NonNull AppCompatImageView mywork1, @NonNull ConstraintLayout otherControls,
            @NonNull AppCompatImageView setting) {
        this.rootView = rootView;
        this.collage1 = collage1;
        this.collegeImage = collegeImage;
        this.controlsLyt = controlsLyt;
        this.drawer = drawer;
        this.editorImage = editorImage;
        this.editorlayout1 = editorlayout1;
        this.frameNativeLayoutCreated = frameNativeLayoutCreated;
        this.freestyleText = freestyleText;
        this.freestylelayout1 = freestylelayout1;
        this.galleryFragmentContainer = galleryFragmentContainer;
        this.header = header;
        this.headertext = headertext;
        this.mainLayout = mainLayout;
        this.mywork1 = mywork1;
        this.otherControls = otherControls;
        this.setting = setting;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not in any container; the caller must add getRoot where it should appear.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater even when attachToParent is true; the parent then only
        // provides layout params, and attaching is done by addView so that the returned view, and
        // the one bound, is the layout's own root.
        View root = inflater.inflate(R.layout.home_screen_activity, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException before any
        // binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows attaching, so a layout lacking one of the ids is already in the parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static HomeScreenActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before searching, so a break leaves id on the failing view; e.g. if
        // the first eleven lookups succeed and headertext is absent, the message names headertext
        // and mywork1, otherControls and setting are never searched.
        missingId: {
            id = R.id.collage1;
            ConstraintLayout collage1 = ViewBindings.findChildViewById(rootView, id);
            if (collage1 == null) {
                break missingId;
            }

            id = R.id.collegeImage;
            AppCompatImageView collegeImage = ViewBindings.findChildViewById(rootView, id);
            if (collegeImage == null) {
                break missingId;
            }

            id = R.id.controlsLyt;
            ConstraintLayout controlsLyt = ViewBindings.findChildViewById(rootView, id);
            if (controlsLyt == null) {
                break missingId;
            }

            id = R.id.drawer;
            ImageView drawer = ViewBindings.findChildViewById(rootView, id);
            if (drawer == null) {
                break missingId;
            }

            id = R.id.editorImage;
            AppCompatImageView editorImage = ViewBindings.findChildViewById(rootView, id);
            if (editorImage == null) {
                break missingId;
            }

            id = R.id.editorlayout1;
            ConstraintLayout editorlayout1 = ViewBindings.findChildViewById(rootView, id);
            if (editorlayout1 == null) {
                break missingId;
            }

            id = R.id.frameNativeLayoutCreated;
            FrameLayout frameNativeLayoutCreated = ViewBindings.findChildViewById(rootView, id);
            if (frameNativeLayoutCreated == null) {
                break missingId;
            }

            id = R.id.freestyleText;
            TextView freestyleText = ViewBindings.findChildViewById(rootView, id);
            if (freestyleText == null) {
                break missingId;
            }

            id = R.id.freestylelayout1;
            AppCompatImageView freestylelayout1 = ViewBindings.findChildViewById(rootView, id);
            if (freestylelayout1 == null) {
                break missingId;
            }

            id = R.id.gallery_fragment_container;
            FrameLayout galleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (galleryFragmentContainer == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headertext;
            TextView headertext = ViewBindings.findChildViewById(rootView, id);
            if (headertext == null) {
                break missingId;
            }

            // Taken by casting the root rather than by lookup, so a root that is not a
            // RelativeLayout throws ClassCastException here, after the first twelve lookups have
            // already run.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.mywork1;
            AppCompatImageView mywork1 = ViewBindings.findChildViewById(rootView, id);
            if (mywork1 == null) {
                break missingId;
            }

            id = R.id.otherControls;
            ConstraintLayout otherControls = ViewBindings.findChildViewById(rootView, id);
            if (otherControls == null) {
                break missingId;
            }

            id = R.id.setting;
            AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is passed both as the root and,
            // through mainLayout, as a public field.
            return new HomeScreenActivityBinding((RelativeLayout) rootView, collage1, collegeImage,
                    controlsLyt, drawer, editorImage, editorlayout1, frameNativeLayoutCreated,
                    freestyleText, freestylelayout1, galleryFragmentContainer, header, headertext,
                    mainLayout, mywork1, otherControls, setting);
        }
        // The String reuses the block label's name; labels have a separate namespace in Java, so
        // the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
