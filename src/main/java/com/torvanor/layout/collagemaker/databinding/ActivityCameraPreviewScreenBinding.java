/*
 * Binds the activity_camera_preview_screen layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by ID, then either returns a
 * binding holding all of them or throws. The root must be a ConstraintLayout, because bind casts
 * it. All fields are final and set once in the private constructor, so a binding never changes
 * after creation.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class ActivityCameraPreviewScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout controllayout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final AppCompatImageView ok;

  @NonNull
  public final ImageView preview;

  private ActivityCameraPreviewScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull ConstraintLayout controllayout,
      @NonNull FrameLayout fragment, @NonNull AppCompatImageView ok, @NonNull ImageView preview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.controllayout = controllayout;
    this.fragment = fragment;
    this.ok = ok;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCameraPreviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-based layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPreviewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root afterwards, so bind receives the layout's
    // own root. The parent is still passed so the inflater can build layout params for it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_preview_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPreviewScreenBinding bind(@NonNull View rootView) {
    int id;
    // Checks the five IDs in field order. The first one not found breaks out with id still holding
    // that ID, so the exception names only the first missing view.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.controllayout;
      ConstraintLayout controllayout = ViewBindings.findChildViewById(rootView, id);
      if (controllayout == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCameraPreviewScreenBinding((ConstraintLayout) rootView, cancel,
          controllayout, fragment, ok, preview);
    }
    // Reached only through a break. It turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
