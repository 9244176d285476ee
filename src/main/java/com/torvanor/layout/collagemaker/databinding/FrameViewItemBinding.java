/*
 * Binds the single image view of the frame_view_item layout under a LinearLayout root, with
 * inflate passing the inflated root to bind, which looks the image up by id and throws
 * NullPointerException naming it when absent.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

public final class FrameViewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView frameImage;

    private FrameViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView frameImage) {
        this.rootView = rootView;
        this.frameImage = frameImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so bind receives the item's
        // root, not the parent.
        View root = inflater.inflate(R.layout.frame_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameViewItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.frameImage;
            // With only one lookup, a break here always reports frameImage's resource name.
            ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a LinearLayout, even when the
            // image is found.
            return new FrameViewItemBinding((LinearLayout) rootView, frameImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
