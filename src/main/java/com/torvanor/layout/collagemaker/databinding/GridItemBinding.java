/*
 * Binds the six views of the grid_item layout under a RelativeLayout root, including a
 * GallerySquareImageView from the app's own widget package. inflate builds the tree and hands it
 * to bind, which looks up each view by id in a fixed order. The first absent one stops the search
 * and is reported through a NullPointerException carrying its resource name, while success yields
 * an instance whose final fields keep those views for its lifetime.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.AppWidget.GallerySquareImageView;
import com.torvanor.layout.collagemaker.R;

public final class GridItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout gridItemTextContainer;

    /**
     * Typed as the app's own image view class, so callers can use its members without a cast.
     */
    @NonNull
    public final GallerySquareImageView imageView;

    @NonNull
    public final ImageView removeImage;

    @NonNull
    public final TextView textViewCount;

    @NonNull
    public final TextView textViewPath;

    @NonNull
    public final TextView textViewSelectedItemCount;

    private GridItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout gridItemTextContainer,
            @NonNull GallerySquareImageView imageView, @NonNull ImageView removeImage,
            @NonNull TextView textViewCount, @NonNull TextView textViewPath,
            @NonNull TextView textViewSelectedItemCount) {
        this.rootView = rootView;
        this.gridItemTextContainer = gridItemTextContainer;
        this.imageView = imageView;
        this.removeImage = removeImage;
        this.textViewCount = textViewCount;
        this.textViewPath = textViewPath;
        this.textViewSelectedItemCount = textViewSelectedItemCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root; the parent, if any,
        // supplies its layout params.
        View root = inflater.inflate(R.layout.grid_item, parent, false);
        // Requires a non-null parent, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The six lookups run in declaration order; e.g. if the text container and image view are
        // found but remove_image is not, id is left on remove_image and the three text views are
        // never searched.
        missingId: {
            id = R.id.grid_item_text_container;
            RelativeLayout gridItemTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (gridItemTextContainer == null) {
                break missingId;
            }

            id = R.id.imageView;
            // The result is assigned to a GallerySquareImageView, so a view with this id of
            // another class throws ClassCastException here instead of returning null.
            GallerySquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.remove_image;
            ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
            if (removeImage == null) {
                break missingId;
            }

            id = R.id.textViewCount;
            TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCount == null) {
                break missingId;
            }

            id = R.id.textView_path;
            TextView textViewPath = ViewBindings.findChildViewById(rootView, id);
            if (textViewPath == null) {
                break missingId;
            }

            id = R.id.textViewSelectedItemCount;
            TextView textViewSelectedItemCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewSelectedItemCount == null) {
                break missingId;
            }

            return new GridItemBinding((RelativeLayout) rootView, gridItemTextContainer, imageView,
                    removeImage, textViewCount, textViewPath, textViewSelectedItemCount);
        }
        // Runs only after a break; getResourceName turns the failing numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
