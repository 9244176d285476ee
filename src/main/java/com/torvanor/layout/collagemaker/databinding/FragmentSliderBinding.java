/*
 * Binds the slider screen's layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_slider and always hands its root to bind. bind looks up all seven child views
 * by ID and constructs the binding only when every one was found. A caller therefore gets either a
 * fully populated object or an exception, and no public field is ever null after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torvanor.layout.collagemaker.R;

/**
 * Holds the views of R.layout.fragment_slider, the bottom-sheet pager over the saved pictures.
 * The root must be a RelativeLayout.
 */
public final class FragmentSliderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bannerlayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so every instance comes from bind, which has already checked each view; the arguments
   * are stored as given.
   */
  private FragmentSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout bannerlayout, @NonNull ImageView delete, @NonNull TextView fileName,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull ImageView share,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.bannerlayout = bannerlayout;
    this.delete = delete;
    this.fileName = fileName;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.share = share;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, still supplies layout params for the root even though attaching is
   * left to the explicit addView below.
   */
  @NonNull
  public static FragmentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_slider, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared error
    // path, with id still holding the ID being looked up at that moment.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerlayout;
      RelativeLayout bannerlayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerlayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a RelativeLayout.
      return new FragmentSliderBinding((RelativeLayout) rootView, back, bannerlayout, delete,
          fileName, flAdaptiveBannerContainer, share, viewpager);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. For
    // example, a layout lacking the share view reaches this point after back, bannerlayout,
    // delete, file_name and fl_adaptive_banner_container were all found, so share is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
