/*
 * Gives typed access to the tools_view_item layout, a LinearLayout holding an ImageView and a
 * TextView. inflate creates the layout and hands its root to bind, while bind can also be used on
 * a root inflated elsewhere. bind resolves the two children by ID and returns a binding whose
 * fields never change.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

public final class ToolsViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutImage;

  @NonNull
  public final TextView layoutText;

  @NonNull
  public final LinearLayout layoutWrapper;

  private ToolsViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView layoutImage,
      @NonNull TextView layoutText, @NonNull LinearLayout layoutWrapper) {
    this.rootView = rootView;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.layoutWrapper = layoutWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root that bind expects;
    // a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.tools_view_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found.
    // Example: if layoutImage is found but layoutText is not, the exception names the layoutText
    // resource.
    missingId: {
      id = R.id.layoutImage;
      ImageView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutText;
      TextView layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // layoutWrapper is the root itself, taken by a cast rather than a search, so it cannot be
      // missing and is the same object getRoot returns.
      LinearLayout layoutWrapper = (LinearLayout) rootView;

      return new ToolsViewItemBinding((LinearLayout) rootView, layoutImage, layoutText,
          layoutWrapper);
    }
    // Reached only by a break; getResourceName converts the failed ID into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
