/*
 * Holds typed references to the views of the save_share_image_activity layout so callers reach
 * them as fields instead of looking each one up. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or hand an already inflated root straight to bind.
 * bind resolves thirteen child views by ID. The private constructor stores those views and the
 * root in final fields, so a binding never changes once built and getRoot returns the same
 * RelativeLayout every time.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

public final class SaveShareImageActivityBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot, the method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adT;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bannerlayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RelativeLayout buttonShareFooter;

  @NonNull
  public final ImageView facebookShare;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView homeBtn;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final ImageView whatsupShare;

  /**
   * Private, so instances come only from bind, which passes this constructor only views it has
   * actually found.
   */
  private SaveShareImageActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView adT,
      @NonNull ImageView back, @NonNull RelativeLayout bannerlayout,
      @NonNull LinearLayout btnLayout, @NonNull RelativeLayout buttonShareFooter,
      @NonNull ImageView facebookShare, @NonNull FrameLayout flAdaptiveBannerContainer,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle, @NonNull TextView homeBtn,
      @NonNull ImageView more, @NonNull ImageView shareImageView, @NonNull ImageView whatsupShare) {
    this.rootView = rootView;
    this.adT = adT;
    this.back = back;
    this.bannerlayout = bannerlayout;
    this.btnLayout = btnLayout;
    this.buttonShareFooter = buttonShareFooter;
    this.facebookShare = facebookShare;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.header = header;
    this.headerTitle = headerTitle;
    this.homeBtn = homeBtn;
    this.more = more;
    this.shareImageView = shareImageView;
    this.whatsupShare = whatsupShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveShareImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveShareImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root rather than the
    // parent, which is what bind expects; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.save_share_image_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveShareImageActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. Example: if adT and back are found but bannerlayout is not, the block exits at
    // bannerlayout and the exception reports that resource's name.
    missingId: {
      id = R.id.adT;
      TextView adT = ViewBindings.findChildViewById(rootView, id);
      if (adT == null) {
        break missingId;
      }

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

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.buttonShareFooter;
      RelativeLayout buttonShareFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareFooter == null) {
        break missingId;
      }

      id = R.id.facebook_share;
      ImageView facebookShare = ViewBindings.findChildViewById(rootView, id);
      if (facebookShare == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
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

      id = R.id.home_btn;
      TextView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.share_imageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.whatsup_share;
      ImageView whatsupShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsupShare == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new SaveShareImageActivityBinding((RelativeLayout) rootView, adT, back, bannerlayout,
          btnLayout, buttonShareFooter, facebookShare, flAdaptiveBannerContainer, header,
          headerTitle, homeBtn, more, shareImageView, whatsupShare);
    }
    // Reached only by a break; getResourceName turns the failed numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
