/*
 * Gives typed access to the fragment_crop layout, a ConstraintLayout holding a CropImageView, a
 * CardView area, flip, reset, undo and redo icons, ok and cancel icons, and a header
 * RelativeLayout and title TextView. inflate produces the tree and passes it to bind, which
 * locates the eleven children by ID and builds a holder with final fields only when every one
 * exists; otherwise it throws a NullPointerException naming the first one missing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentCropBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomArea;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView flipHorizontal;

  @NonNull
  public final ImageView flipVertical;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView ok;

  /**
   * redo and undo are typed as AppCompatImageView while the other icons are plain ImageView, so
   * the layout must declare these two with a class assignable to AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView redo;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final AppCompatImageView undo;

  /**
   * Private so that instances exist only after bind has verified all eleven views.
   */
  private FragmentCropBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottomArea,
      @NonNull ImageView cancel, @NonNull CropImageView cropView,
      @NonNull ImageView flipHorizontal, @NonNull ImageView flipVertical,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle, @NonNull ImageView ok,
      @NonNull AppCompatImageView redo, @NonNull ImageView reset, @NonNull AppCompatImageView undo) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.cancel = cancel;
    this.cropView = cropView;
    this.flipHorizontal = flipHorizontal;
    this.flipVertical = flipVertical;
    this.header = header;
    this.headerTitle = headerTitle;
    this.ok = ok;
    this.redo = redo;
    this.reset = reset;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no inflater-generated layout params, so its layout_ attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; a given
    // parent still supplies layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_area;
      CardView bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cropView;
      // findChildViewById returns null for an absent ID, but the result is cast to CropImageView
      // at assignment, so a view of another class with this ID throws ClassCastException instead.
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.flip_horizontal;
      ImageView flipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (flipHorizontal == null) {
        break missingId;
      }

      id = R.id.flip_vertical;
      ImageView flipVertical = ViewBindings.findChildViewById(rootView, id);
      if (flipVertical == null) {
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

      id = R.id.redo;
      AppCompatImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.undo;
      AppCompatImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if bind is given a
      // different view type.
      return new FragmentCropBinding((ConstraintLayout) rootView, bottomArea, cancel, cropView,
          flipHorizontal, flipVertical, header, headerTitle, ok, redo, reset, undo);
    }
    // If flip_vertical and undo are both missing, the search stops at flip_vertical and only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
