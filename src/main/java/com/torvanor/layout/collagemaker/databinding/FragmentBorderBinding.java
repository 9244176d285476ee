/*
 * Gives typed access to the fragment_border layout, a ConstraintLayout with header and title
 * views, ok and cancel icons, a colour RecyclerView and a Slider. Both inflate overloads feed the
 * inflated tree to bind, which finds the six children by ID and returns a holder only when all
 * exist, otherwise throwing with the first absent view's resource name.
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
import com.google.android.material.slider.Slider;

public final class FragmentBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final Slider slider;

  /**
   * Private: bind is the only caller, after all six lookups succeed.
   */
  private FragmentBorderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle, @NonNull ImageView ok,
      @NonNull RecyclerView recyclerViewColor, @NonNull Slider slider) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.header = header;
    this.headerTitle = headerTitle;
    this.ok = ok;
    this.recyclerViewColor = recyclerViewColor;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, when asked, is done by the next statement and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBorderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step overwrites id before searching, so at any break id identifies the view that was
      // not found.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerViewColor;
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a differently typed root throws ClassCastException.
      return new FragmentBorderBinding((ConstraintLayout) rootView, cancel, header, headerTitle, ok,
          recyclerViewColor, slider);
    }
    // With cancel present but slider missing, control reaches here with id equal to R.id.slider,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
