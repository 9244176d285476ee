/*
 * Gives typed access to the space_seekbar layout, a RelativeLayout holding a SeekBar and a
 * TextView. Callers inflate it through inflate, which passes the root to bind, or call bind on an
 * existing root; bind finds the two children, and the constructor keeps them in final fields.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

public final class SpaceSeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar spaceSeekbar;

  @NonNull
  public final RelativeLayout spaceSeekbarLayout;

  @NonNull
  public final TextView text;

  private SpaceSeekbarBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar spaceSeekbar,
      @NonNull RelativeLayout spaceSeekbarLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.spaceSeekbar = spaceSeekbar;
    this.spaceSeekbarLayout = spaceSeekbarLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind, and a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.space_seekbar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceSeekbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    missingId: {
      id = R.id.spaceSeekbar;
      SeekBar spaceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (spaceSeekbar == null) {
        break missingId;
      }

      // spaceSeekbarLayout is the root view itself, so it is taken by casting rather than searched
      // for and can never be missing; it and rootView are the same object.
      RelativeLayout spaceSeekbarLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new SpaceSeekbarBinding((RelativeLayout) rootView, spaceSeekbar, spaceSeekbarLayout,
          text);
    }
    // Reached only by a break; the message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
