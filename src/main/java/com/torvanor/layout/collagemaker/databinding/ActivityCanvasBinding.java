/*
 * Binds the activity_canvas layout to typed fields for two text actions and a footer. inflate
 * creates the tree and passes its root to bind. bind looks up the children by ID and throws a
 * NullPointerException naming the first one missing. The root, a RelativeLayout, fills both
 * rootView and canvasRelativeLayout.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

/**
 * Constructed only through bind, directly or via inflate.
 */
public final class ActivityCanvasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonApplyAction;

  @NonNull
  public final TextView buttonCancelAction;

  @NonNull
  public final RelativeLayout canvasRelativeLayout;

  @NonNull
  public final LinearLayout textFooter;

  private ActivityCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonApplyAction, @NonNull TextView buttonCancelAction,
      @NonNull RelativeLayout canvasRelativeLayout, @NonNull LinearLayout textFooter) {
    this.rootView = rootView;
    this.buttonApplyAction = buttonApplyAction;
    this.buttonCancelAction = buttonCancelAction;
    this.canvasRelativeLayout = canvasRelativeLayout;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as canvasRelativeLayout, since bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static ActivityCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually if asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanvasBinding bind(@NonNull View rootView) {
    int id;
    // Two IDs are checked before the root is used for canvasRelativeLayout, and the footer ID
    // after it.
    missingId: {
      id = R.id.button_apply_action;
      TextView buttonApplyAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyAction == null) {
        break missingId;
      }

      id = R.id.button_cancel_action;
      TextView buttonCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelAction == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as canvasRelativeLayout, so this step never takes
      // the missing-ID branch. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout canvasRelativeLayout = (RelativeLayout) rootView;

      id = R.id.text_footer;
      LinearLayout textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      return new ActivityCanvasBinding((RelativeLayout) rootView, buttonApplyAction,
          buttonCancelAction, canvasRelativeLayout, textFooter);
    }
    // id holds whichever of the two text buttons or the footer was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
