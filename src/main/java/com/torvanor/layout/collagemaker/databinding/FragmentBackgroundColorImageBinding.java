/*
 * Gives typed access to the fragment_background_color_image layout, a ConstraintLayout whose nine
 * required children are two RecyclerViews, a LinearLayout, three ImageViews, a TextView and two
 * RelativeLayouts. inflate builds the tree and hands it to bind, which looks each child up by ID
 * and, only when all nine are found, builds a holder with final fields; otherwise it throws naming
 * the first absent ID. bind can also wrap a tree that was inflated elsewhere.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

public final class FragmentBackgroundColorImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomPart;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView hideColorContainer;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewPattern;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private FragmentBackgroundColorImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomPart, @NonNull ImageView cancel,
      @NonNull LinearLayout colorContainer, @NonNull RelativeLayout header,
      @NonNull TextView headerTitle, @NonNull ImageView hideColorContainer, @NonNull ImageView ok,
      @NonNull RecyclerView recyclerViewColor, @NonNull RecyclerView recyclerViewPattern) {
    this.rootView = rootView;
    this.bottomPart = bottomPart;
    this.cancel = cancel;
    this.colorContainer = colorContainer;
    this.header = header;
    this.headerTitle = headerTitle;
    this.hideColorContainer = hideColorContainer;
    this.ok = ok;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewPattern = recyclerViewPattern;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundColorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundColorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent,
    // which bind relies on for its cast; the parent still shapes layout params.
    View root = inflater.inflate(R.layout.fragment_background_color_image, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundColorImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_part;
      // ViewBindings.findChildViewById returns null when no child carries the ID, which is the
      // signal for each break below.
      RelativeLayout bottomPart = ViewBindings.findChildViewById(rootView, id);
      if (bottomPart == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.color_container;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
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

      id = R.id.hide_color_container;
      ImageView hideColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideColorContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerViewColor;
      // The generic lookup is cast to the declared local type at assignment, so a view with this
      // ID but of another class throws ClassCastException, not the missing-view error.
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      id = R.id.recyclerViewPattern;
      RecyclerView recyclerViewPattern = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPattern == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout for the cast to succeed.
      return new FragmentBackgroundColorImageBinding((ConstraintLayout) rootView, bottomPart,
          cancel, colorContainer, header, headerTitle, hideColorContainer, ok, recyclerViewColor,
          recyclerViewPattern);
    }
    // For example, if recyclerViewPattern alone is absent, id is still R.id.recyclerViewPattern at
    // the break and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
