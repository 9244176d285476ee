/*
 * Gives typed access to the fragment_adjust layout, a ConstraintLayout whose fifteen required
 * children include five Buttons, a Slider, an ImageFilterView, a HorizontalScrollView and header
 * controls. inflate creates the tree and delegates to bind, which finds every child by ID and
 * either returns a fully populated holder or throws naming the first absent view. The public
 * fields are final and non-null, so callers can use them directly for as long as the binding is
 * held.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;
import com.google.android.material.slider.Slider;

public final class FragmentAdjustBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private, so callers reach it only through getRoot, whose
   * ConstraintLayout return type narrows the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button brightness;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button contrast;

  @NonNull
  public final Button fade;

  @NonNull
  public final HorizontalScrollView hList;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final LinearLayout linearL;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final Button saturation;

  @NonNull
  public final TextView seekvalue;

  @NonNull
  public final Button shadow;

  @NonNull
  public final Slider slider;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, which is what makes
   * the NonNull annotations on the fields hold.
   */
  private FragmentAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull Button brightness, @NonNull ImageView cancel, @NonNull Button contrast,
      @NonNull Button fade, @NonNull HorizontalScrollView hList, @NonNull RelativeLayout header,
      @NonNull TextView headerTitle, @NonNull ImageFilterView image, @NonNull LinearLayout linearL,
      @NonNull ImageView ok, @NonNull Button saturation, @NonNull TextView seekvalue,
      @NonNull Button shadow, @NonNull Slider slider) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.brightness = brightness;
    this.cancel = cancel;
    this.contrast = contrast;
    this.fade = fade;
    this.hList = hList;
    this.header = header;
    this.headerTitle = headerTitle;
    this.image = image;
    this.linearL = linearL;
    this.ok = ok;
    this.saturation = saturation;
    this.seekvalue = seekvalue;
    this.shadow = shadow;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind; the
    // parent, when given, still supplies layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_adjust, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks run in the order written here, so if both cancel and slider were absent only
      // cancel would be reported and the later views would not be searched.
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.brightness;
      Button brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contrast;
      Button contrast = ViewBindings.findChildViewById(rootView, id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.fade;
      Button fade = ViewBindings.findChildViewById(rootView, id);
      if (fade == null) {
        break missingId;
      }

      id = R.id.h_list;
      HorizontalScrollView hList = ViewBindings.findChildViewById(rootView, id);
      if (hList == null) {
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

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearL;
      LinearLayout linearL = ViewBindings.findChildViewById(rootView, id);
      if (linearL == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.saturation;
      Button saturation = ViewBindings.findChildViewById(rootView, id);
      if (saturation == null) {
        break missingId;
      }

      id = R.id.seekvalue;
      TextView seekvalue = ViewBindings.findChildViewById(rootView, id);
      if (seekvalue == null) {
        break missingId;
      }

      id = R.id.shadow;
      Button shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; binding a different
      // root type throws ClassCastException instead of the missing-view error.
      return new FragmentAdjustBinding((ConstraintLayout) rootView, bottom, brightness, cancel,
          contrast, fade, hList, header, headerTitle, image, linearL, ok, saturation, seekvalue,
          shadow, slider);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null;
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
