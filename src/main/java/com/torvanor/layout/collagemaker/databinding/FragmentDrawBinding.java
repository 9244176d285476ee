/*
 * Binds the drawing tool's layout to typed fields, ten views in all. inflate builds the tree and
 * hands its root to bind. bind finds each child by ID in alphabetical order of field name and
 * stops at the first one absent, throwing with its resource name. Otherwise it returns a binding
 * whose fields all point into the tree from getRoot.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.torvanor.layout.collagemaker.CustomView.DrawingView;
import com.torvanor.layout.collagemaker.R;

/**
 * Holds the views of R.layout.fragment_draw: the picture preview, the DrawingView laid over it,
 * the brush size slider and the tool buttons. The root must be a ConstraintLayout.
 */
public final class FragmentDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brush;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView color;

  /**
   * Typed as DrawingView so callers reach undo, redo, brush size and clearDrawingBoard without a
   * cast.
   */
  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final ImageView redo;

  /**
   * The Material Components slider; its value range comes from the layout, since nothing here sets
   * it.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final ImageView undo;

  /**
   * Private: the only way in is bind, once all ten views are found.
   */
  private FragmentDrawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brush,
      @NonNull ImageView cancel, @NonNull ImageView color, @NonNull DrawingView drawingView,
      @NonNull ImageView eraser, @NonNull ImageView imagePreview, @NonNull ImageView ok,
      @NonNull ImageView redo, @NonNull Slider slider, @NonNull ImageView undo) {
    this.rootView = rootView;
    this.brush = brush;
    this.cancel = cancel;
    this.color = color;
    this.drawingView = drawingView;
    this.eraser = eraser;
    this.imagePreview = imagePreview;
    this.ok = ok;
    this.redo = redo;
    this.slider = slider;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout this binding was built from, which contains every view in the
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_draw, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id naming the failed lookup, skipping the return.
    missingId: {
      id = R.id.brush;
      ImageView brush = ViewBindings.findChildViewById(rootView, id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // The layout element must be a DrawingView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.drawing_view;
      // The layout ID drawing_view becomes the camel-case field drawingView.
      DrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a ConstraintLayout.
      return new FragmentDrawBinding((ConstraintLayout) rootView, brush, cancel, color,
          drawingView, eraser, imagePreview, ok, redo, slider, undo);
    }
    // For a missing drawing view this reads com.torvanor.layout.collagemaker:id/drawing_view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what bind throws for any absent view, and inflate passes it on to
    // its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
