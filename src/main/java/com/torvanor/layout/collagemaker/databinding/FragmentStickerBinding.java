/*
 * Binds the five named views of the fragment_sticker layout under a ConstraintLayout root. Either
 * inflate ends in bind, which searches below the given view by id in declaration order and builds
 * the instance only when all five are found. Otherwise it throws NullPointerException with the
 * resource name of the first id missing. The fields are final, so a binding always refers to the
 * tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

public final class FragmentStickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView done;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
            @NonNull ImageView done, @NonNull RelativeLayout header,
            @NonNull TextView headerTitle, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.done = done;
        this.header = header;
        this.headerTitle = headerTitle;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not in any container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lends layout params to the root; attaching is done by addView
        // only after inflation, so the inflated root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
        // With attachToParent true a null parent throws NullPointerException at addView, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups stop at the first miss; e.g. if cancel and done are found but header is not, id
        // is left on header and the later views are never searched.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.done;
            ImageView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the bound view is not a ConstraintLayout,
            // even though all five children were found.
            return new FragmentStickerBinding((ConstraintLayout) rootView, cancel, done, header,
                    headerTitle, recyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
