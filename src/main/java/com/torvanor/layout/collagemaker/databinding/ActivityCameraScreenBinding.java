/*
 * Binds the activity_camera_screen layout, which holds a CameraX PreviewView and its controls, to
 * typed final fields. inflate creates the tree and passes the root to bind. bind resolves six
 * child IDs one after another and builds the binding only when all are present. A missing child
 * stops the lookup and raises a NullPointerException naming that ID.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

/**
 * Created only through the static factories; the constructor is private.
 */
public final class ActivityCameraScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityCameraScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull PreviewView cameraView, @NonNull ImageView capture,
      @NonNull ImageView flash, @NonNull ImageView switchCamera,
      @NonNull RelativeLayout toolbar) {
    // Plain field assignment. Null checks happen earlier, in bind, so every field here is already
    // known to be non-null.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cameraView = cameraView;
    this.capture = capture;
    this.flash = flash;
    this.switchCamera = switchCamera;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the returned view is the layout root, not the parent. The
    // root is attached by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the code after the block can report which one
    // failed. Order matters only for which missing view is named when several are absent.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The PreviewView is looked up like any other child; its generic type comes from the
      // assignment target.
      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ActivityCameraScreenBinding((ConstraintLayout) rootView, backBtn, cameraView,
          capture, flash, switchCamera, toolbar);
    }
    // Runs only after a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
