/*
 * Binds the activity_my_work_screen layout to typed fields. These are a back button, a Lottie
 * animation view, a frame container, a RecyclerView, a select button and a toolbar. inflate builds
 * the tree and passes the root to bind. bind resolves the six IDs in turn and builds the binding
 * only when every one is found; otherwise it throws a NullPointerException with the first missing
 * ID's resource name. The root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvanor.layout.collagemaker.R;

/**
 * Fields are final and set only in the private constructor, so a binding keeps the same views for
 * its lifetime.
 */
public final class ActivityMyWorkScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LottieAnimationView emptylottie;

  @NonNull
  public final FrameLayout frameNativeLayoutCreated;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityMyWorkScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull LottieAnimationView emptylottie,
      @NonNull FrameLayout frameNativeLayoutCreated, @NonNull RecyclerView recyclerview,
      @NonNull TextView selectBtn, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptylottie = emptylottie;
    this.frameNativeLayoutCreated = frameNativeLayoutCreated;
    this.recyclerview = recyclerview;
    this.selectBtn = selectBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a parent are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false, so bind gets the layout's own
    // root. It is added to the parent afterwards only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_work_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each storing its ID in id first. The first null result breaks
    // out, and later IDs are not checked.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.emptylottie;
      // LottieAnimationView comes from the Lottie library; the lookup is typed through the
      // assignment, like the other views.
      LottieAnimationView emptylottie = ViewBindings.findChildViewById(rootView, id);
      if (emptylottie == null) {
        break missingId;
      }

      id = R.id.frameNativeLayoutCreated;
      FrameLayout frameNativeLayoutCreated = ViewBindings.findChildViewById(rootView, id);
      if (frameNativeLayoutCreated == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The RecyclerView is only located here; no adapter or layout manager is set by the binding.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.select_btn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException
      // instead of the missing-ID exception.
      return new ActivityMyWorkScreenBinding((ConstraintLayout) rootView, backBtn, emptylottie,
          frameNativeLayoutCreated, recyclerview, selectBtn, toolbar);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
