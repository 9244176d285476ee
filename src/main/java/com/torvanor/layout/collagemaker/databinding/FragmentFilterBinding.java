/*
 * Binds the filter tool's layout to typed fields. inflate builds the tree and hands its root to
 * bind. bind finds the two buttons and the thumbnail list by ID and throws on the first one
 * absent. Otherwise it returns a binding whose fields all point into the tree from getRoot.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

/**
 * Holds the views of R.layout.fragment_filter: the strip of filter thumbnails and the apply and
 * cancel buttons. The root must be a ConstraintLayout.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonApplyFilter;

  @NonNull
  public final ImageView buttonCancelFilter;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerViewFilter;

  /**
   * Private, so a binding exists only after all three views were found.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonApplyFilter, @NonNull ImageView buttonCancelFilter,
      @NonNull RecyclerView recyclerViewFilter) {
    this.rootView = rootView;
    this.buttonApplyFilter = buttonApplyFilter;
    this.buttonCancelFilter = buttonCancelFilter;
    this.recyclerViewFilter = recyclerViewFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id naming the failed lookup, skipping the return.
    missingId: {
      // The layout ID button_apply_filter becomes the camel-case field buttonApplyFilter.
      id = R.id.button_apply_filter;
      ImageView buttonApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.button_cancel_filter;
      ImageView buttonCancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelFilter == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a ConstraintLayout.
      return new FragmentFilterBinding((ConstraintLayout) rootView, buttonApplyFilter,
          buttonCancelFilter, recyclerViewFilter);
    }
    // For a missing apply button this reads
    // com.torvanor.layout.collagemaker:id/button_apply_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
