/*
 * Holds typed references to the views with IDs in the collage-editing screen's layout, so screen
 * code reaches buttons, sliders, containers and the sticker view through fields instead of
 * repeated lookups. Callers get an instance from one of the inflate overloads, which inflate the
 * create_collage_activity layout and pass its root to bind. They can also call bind directly on a
 * root that was inflated elsewhere. bind looks up each required view by ID beneath the root, stops
 * at the first one that is absent and throws. Otherwise it hands every reference to the private
 * constructor, which only stores them. The resulting object never changes after construction, and
 * its fields point at the same view objects that make up the inflated hierarchy.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;
import com.torvanor.layout.collagemaker.Utils.CustomViewFlipper;
import com.google.android.material.slider.Slider;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so instances come only from bind or from the inflate overloads that
 * delegate to it.
 */
public final class CreateCollageActivityBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. It is the same object as collageMainLayout,
   * because bind takes the root itself for that field instead of looking it up among the
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and marked non-null. bind keeps that promise by refusing to build
   * an instance while any lookup has returned null. Field names are the camelCase forms of the IDs
   * they come from, so adjust_btn becomes adjustBtn, while this one keeps its ID's own capitalised
   * spelling.
   */
  @NonNull
  public final StickerView LoadStickerview;

  /**
   * Declared as a TextView, so the view carrying this ID in the layout must be a TextView or a
   * subclass. The assignment in bind casts without checking first, so any other widget type fails
   * there with a ClassCastException rather than through the missing-ID path.
   */
  @NonNull
  public final TextView adT;

  @NonNull
  public final Button adjustBtn;

  /**
   * Several FrameLayout and RelativeLayout fields are bound only as containers. This class adds no
   * children to them, so whatever fills them has to be attached by the code that uses the binding.
   */
  @NonNull
  public final FrameLayout adjustFragmentContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout backgroundFrameContainer;

  @NonNull
  public final RelativeLayout bannerlayout;

  @NonNull
  public final Button borderBtn;

  /**
   * The buttons from button11 through button916 are looked up one by one, like every other field.
   * Nothing here groups them or links them to each other, so any shared behaviour has to be wired
   * by the screen code.
   */
  @NonNull
  public final Button button11;

  @NonNull
  public final Button button12;

  @NonNull
  public final Button button169;

  @NonNull
  public final Button button21;

  @NonNull
  public final Button button23;

  @NonNull
  public final Button button32;

  @NonNull
  public final Button button34;

  @NonNull
  public final Button button43;

  @NonNull
  public final Button button45;

  @NonNull
  public final Button button57;

  @NonNull
  public final Button button916;

  /**
   * The layout declares this ID already in camelCase, so the field name matches it exactly. The
   * snake_case IDs elsewhere are converted instead.
   */
  @NonNull
  public final Button buttonAdjustment;

  @NonNull
  public final Button buttonBackground;

  @NonNull
  public final Button buttonBlur;

  @NonNull
  public final Button buttonCenter;

  /**
   * The buttonCollageContext fields come from snake_case IDs such as
   * button_collage_context_filter. Renaming one of those IDs in the layout renames the field and
   * breaks every caller that uses the old name.
   */
  @NonNull
  public final Button buttonCollageContextFilter;

  @NonNull
  public final Button buttonCollageContextFlipHorizontal;

  @NonNull
  public final Button buttonCollageContextFlipVertical;

  @NonNull
  public final Button buttonCollageContextMoveDown;

  @NonNull
  public final Button buttonCollageContextMoveLeft;

  @NonNull
  public final Button buttonCollageContextMoveRight;

  @NonNull
  public final Button buttonCollageContextMoveUp;

  @NonNull
  public final Button buttonCollageContextRotateLeft;

  @NonNull
  public final Button buttonCollageContextRotateNegative;

  @NonNull
  public final Button buttonCollageContextRotatePositive;

  @NonNull
  public final Button buttonCollageContextRotateRight;

  @NonNull
  public final Button buttonCollageContextZoomIn;

  @NonNull
  public final Button buttonCollageContextZoomOut;

  @NonNull
  public final Button buttonCollageLayout;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonFit;

  @NonNull
  public final Button buttonRatio;

  @NonNull
  public final Button buttonSpace;

  @NonNull
  public final Button buttonSwap;

  @NonNull
  public final Button buttonText;

  @NonNull
  public final LinearLayout collageContextContainer;

  @NonNull
  public final HorizontalScrollView collageContextMenu;

  @NonNull
  public final FrameLayout collageEffectFragmentContainer;

  @NonNull
  public final HorizontalScrollView collageFooter;

  @NonNull
  public final LinearLayout collageFooterInnerContainer;

  @NonNull
  public final RelativeLayout collageHeader;

  /**
   * The same object as rootView and as the value of getRoot(). Code may use either reference
   * interchangeably, because bind passes the one root view for both.
   */
  @NonNull
  public final RelativeLayout collageMainLayout;

  @NonNull
  public final HorizontalScrollView collageRatioHorizontalScrollView;

  @NonNull
  public final RelativeLayout collageTextViewFragmentContainer;

  /**
   * Typed as the app's own CustomViewFlipper, so the layout must declare that class under
   * collage_view_flipper. A plain platform flipper there would fail the cast in bind.
   */
  @NonNull
  public final CustomViewFlipper collageViewFlipper;

  @NonNull
  public final Button cropBtn;

  @NonNull
  public final FrameLayout cropFragmentContainer;

  @NonNull
  public final Button drawBtn;

  @NonNull
  public final FrameLayout drawFragmentContainer;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final Button frameBtn;

  @NonNull
  public final FrameLayout framelayoutBorder;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView hideSelectImageWarning;

  @NonNull
  public final ImageView hideSelectImageWarningFilter;

  @NonNull
  public final TextView paddingValue;

  @NonNull
  public final ImageView ratioCancel;

  @NonNull
  public final ImageView ratioDone;

  @NonNull
  public final RelativeLayout ratioHeader;

  /**
   * Only bound here. No adapter or layout manager is set, so the screen code must supply both
   * before the list can show any items.
   */
  @NonNull
  public final RecyclerView recyclerViewCollage;

  @NonNull
  public final ImageView roundIcon;

  @NonNull
  public final TextView roundValue;

  /**
   * A TextView rather than a Button. Click handling still works the same way, because any View
   * accepts a click listener.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout seekbarBlurContainer;

  /**
   * A Material Slider rather than a platform SeekBar, despite the seekbar prefix. Reading the
   * value and listening for changes therefore go through the Slider API, which works with float
   * values.
   */
  @NonNull
  public final Slider seekbarCollageBlur;

  @NonNull
  public final RelativeLayout seekbarCornerContainer;

  @NonNull
  public final Slider seekbarPadding;

  @NonNull
  public final Slider seekbarRound;

  @NonNull
  public final Slider seekbarSize;

  @NonNull
  public final RelativeLayout seekbarSpaceContainer;

  @NonNull
  public final LinearLayout selectImageFilter;

  @NonNull
  public final TextView selectImageFilterText;

  @NonNull
  public final LinearLayout selectImageSwap;

  @NonNull
  public final TextView selectImageSwapText;

  @NonNull
  public final Button shapeBtn;

  @NonNull
  public final FrameLayout shapeFragmentContainer;

  @NonNull
  public final ImageView sizeIcon;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final ImageView spaceIcon;

  @NonNull
  public final Button stickerBtn;

  /**
   * Only stores the references and performs no lookups or null checks of its own. It relies on
   * bind to pass non-null views in exactly this parameter order. Many neighbouring parameters
   * share a type, so swapping two Button arguments would still compile and quietly bind the wrong
   * views.
   */
  private CreateCollageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull StickerView LoadStickerview, @NonNull TextView adT, @NonNull Button adjustBtn,
      @NonNull FrameLayout adjustFragmentContainer, @NonNull ImageView back,
      @NonNull FrameLayout backgroundFrameContainer, @NonNull RelativeLayout bannerlayout,
      @NonNull Button borderBtn, @NonNull Button button11, @NonNull Button button12,
      @NonNull Button button169, @NonNull Button button21, @NonNull Button button23,
      @NonNull Button button32, @NonNull Button button34, @NonNull Button button43,
      @NonNull Button button45, @NonNull Button button57, @NonNull Button button916,
      @NonNull Button buttonAdjustment, @NonNull Button buttonBackground, @NonNull Button buttonBlur,
      @NonNull Button buttonCenter, @NonNull Button buttonCollageContextFilter,
      @NonNull Button buttonCollageContextFlipHorizontal,
      @NonNull Button buttonCollageContextFlipVertical,
      @NonNull Button buttonCollageContextMoveDown, @NonNull Button buttonCollageContextMoveLeft,
      @NonNull Button buttonCollageContextMoveRight, @NonNull Button buttonCollageContextMoveUp,
      @NonNull Button buttonCollageContextRotateLeft,
      @NonNull Button buttonCollageContextRotateNegative,
      @NonNull Button buttonCollageContextRotatePositive,
      @NonNull Button buttonCollageContextRotateRight, @NonNull Button buttonCollageContextZoomIn,
      @NonNull Button buttonCollageContextZoomOut, @NonNull Button buttonCollageLayout,
      @NonNull Button buttonDelete, @NonNull Button buttonFit, @NonNull Button buttonRatio,
      @NonNull Button buttonSpace, @NonNull Button buttonSwap, @NonNull Button buttonText,
      @NonNull LinearLayout collageContextContainer,
      @NonNull HorizontalScrollView collageContextMenu,
      @NonNull FrameLayout collageEffectFragmentContainer,
      @NonNull HorizontalScrollView collageFooter,
      @NonNull LinearLayout collageFooterInnerContainer, @NonNull RelativeLayout collageHeader,
      @NonNull RelativeLayout collageMainLayout,
      @NonNull HorizontalScrollView collageRatioHorizontalScrollView,
      @NonNull RelativeLayout collageTextViewFragmentContainer,
      @NonNull CustomViewFlipper collageViewFlipper, @NonNull Button cropBtn,
      @NonNull FrameLayout cropFragmentContainer, @NonNull Button drawBtn,
      @NonNull FrameLayout drawFragmentContainer,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull Button frameBtn,
      @NonNull FrameLayout framelayoutBorder, @NonNull TextView headerTitle,
      @NonNull ImageView hideSelectImageWarning, @NonNull ImageView hideSelectImageWarningFilter,
      @NonNull TextView paddingValue, @NonNull ImageView ratioCancel, @NonNull ImageView ratioDone,
      @NonNull RelativeLayout ratioHeader, @NonNull RecyclerView recyclerViewCollage,
      @NonNull ImageView roundIcon, @NonNull TextView roundValue, @NonNull TextView save,
      @NonNull LinearLayout seekbarBlurContainer, @NonNull Slider seekbarCollageBlur,
      @NonNull RelativeLayout seekbarCornerContainer, @NonNull Slider seekbarPadding,
      @NonNull Slider seekbarRound, @NonNull Slider seekbarSize,
      @NonNull RelativeLayout seekbarSpaceContainer, @NonNull LinearLayout selectImageFilter,
      @NonNull TextView selectImageFilterText, @NonNull LinearLayout selectImageSwap,
      @NonNull TextView selectImageSwapText, @NonNull Button shapeBtn,
      @NonNull FrameLayout shapeFragmentContainer, @NonNull ImageView sizeIcon,
      @NonNull TextView sizeValue, @NonNull ImageView spaceIcon, @NonNull Button stickerBtn) {
    // bind passes the same object for this parameter and for collageMainLayout, so both fields
    // refer to one view.
    this.rootView = rootView;
    this.LoadStickerview = LoadStickerview;
    this.adT = adT;
    this.adjustBtn = adjustBtn;
    this.adjustFragmentContainer = adjustFragmentContainer;
    this.back = back;
    this.backgroundFrameContainer = backgroundFrameContainer;
    this.bannerlayout = bannerlayout;
    this.borderBtn = borderBtn;
    this.button11 = button11;
    this.button12 = button12;
    this.button169 = button169;
    this.button21 = button21;
    this.button23 = button23;
    this.button32 = button32;
    this.button34 = button34;
    this.button43 = button43;
    this.button45 = button45;
    this.button57 = button57;
    this.button916 = button916;
    this.buttonAdjustment = buttonAdjustment;
    this.buttonBackground = buttonBackground;
    this.buttonBlur = buttonBlur;
    this.buttonCenter = buttonCenter;
    this.buttonCollageContextFilter = buttonCollageContextFilter;
    this.buttonCollageContextFlipHorizontal = buttonCollageContextFlipHorizontal;
    this.buttonCollageContextFlipVertical = buttonCollageContextFlipVertical;
    this.buttonCollageContextMoveDown = buttonCollageContextMoveDown;
    this.buttonCollageContextMoveLeft = buttonCollageContextMoveLeft;
    this.buttonCollageContextMoveRight = buttonCollageContextMoveRight;
    this.buttonCollageContextMoveUp = buttonCollageContextMoveUp;
    this.buttonCollageContextRotateLeft = buttonCollageContextRotateLeft;
    this.buttonCollageContextRotateNegative = buttonCollageContextRotateNegative;
    this.buttonCollageContextRotatePositive = buttonCollageContextRotatePositive;
    this.buttonCollageContextRotateRight = buttonCollageContextRotateRight;
    this.buttonCollageContextZoomIn = buttonCollageContextZoomIn;
    this.buttonCollageContextZoomOut = buttonCollageContextZoomOut;
    this.buttonCollageLayout = buttonCollageLayout;
    this.buttonDelete = buttonDelete;
    this.buttonFit = buttonFit;
    this.buttonRatio = buttonRatio;
    this.buttonSpace = buttonSpace;
    this.buttonSwap = buttonSwap;
    this.buttonText = buttonText;
    this.collageContextContainer = collageContextContainer;
    this.collageContextMenu = collageContextMenu;
    this.collageEffectFragmentContainer = collageEffectFragmentContainer;
    this.collageFooter = collageFooter;
    this.collageFooterInnerContainer = collageFooterInnerContainer;
    this.collageHeader = collageHeader;
    this.collageMainLayout = collageMainLayout;
    this.collageRatioHorizontalScrollView = collageRatioHorizontalScrollView;
    this.collageTextViewFragmentContainer = collageTextViewFragmentContainer;
    this.collageViewFlipper = collageViewFlipper;
    this.cropBtn = cropBtn;
    this.cropFragmentContainer = cropFragmentContainer;
    this.drawBtn = drawBtn;
    this.drawFragmentContainer = drawFragmentContainer;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.frameBtn = frameBtn;
    this.framelayoutBorder = framelayoutBorder;
    this.headerTitle = headerTitle;
    this.hideSelectImageWarning = hideSelectImageWarning;
    this.hideSelectImageWarningFilter = hideSelectImageWarningFilter;
    this.paddingValue = paddingValue;
    this.ratioCancel = ratioCancel;
    this.ratioDone = ratioDone;
    this.ratioHeader = ratioHeader;
    this.recyclerViewCollage = recyclerViewCollage;
    this.roundIcon = roundIcon;
    this.roundValue = roundValue;
    this.save = save;
    this.seekbarBlurContainer = seekbarBlurContainer;
    this.seekbarCollageBlur = seekbarCollageBlur;
    this.seekbarCornerContainer = seekbarCornerContainer;
    this.seekbarPadding = seekbarPadding;
    this.seekbarRound = seekbarRound;
    this.seekbarSize = seekbarSize;
    this.seekbarSpaceContainer = seekbarSpaceContainer;
    this.selectImageFilter = selectImageFilter;
    this.selectImageFilterText = selectImageFilterText;
    this.selectImageSwap = selectImageSwap;
    this.selectImageSwapText = selectImageSwapText;
    this.shapeBtn = shapeBtn;
    this.shapeFragmentContainer = shapeFragmentContainer;
    this.sizeIcon = sizeIcon;
    this.sizeValue = sizeValue;
    this.spaceIcon = spaceIcon;
    this.stickerBtn = stickerBtn;
  }

  /**
   * Narrows the return type of the ViewBinding method from View to RelativeLayout. Callers
   * therefore get RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container. This suits a caller that places the root itself, for example through
   * setContentView.
   */
  @NonNull
  public static CreateCollageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the only combination that works without a parent. The
    // three-argument overload calls addView on parent whenever attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a parent and true, the inflated
   * root is added to that parent through addView.
   */
  @NonNull
  public static CreateCollageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With false, LayoutInflater
    // returns the layout's own root rather than parent, while a non-null parent still supplies
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.create_collage_activity, parent, false);
    // Attaching by hand keeps root pointing at the inflated RelativeLayout that bind needs. If
    // parent is null at this point, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attachment. If an ID is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry every ID checked below. bind casts
   * the root without checking, once as collageMainLayout and once more in the return statement,
   * and each cast throws ClassCastException for any other view type.
   */
  @NonNull
  public static CreateCollageActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is assigned before each lookup, so after a break
    // it names exactly the view that was not found, and the code after the block reports it.
    int id;
    // A labeled block used as a single failure exit. Each null check breaks out of it, which skips
    // the constructor call. Every successful pass returns from inside the block, so the statements
    // after it run only when a view is missing.
    missingId: {
      id = R.id.LoadStickerview;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the ID. The generic result is cast to the local's
      // declared type on assignment.
      StickerView LoadStickerview = ViewBindings.findChildViewById(rootView, id);
      // The checks run in this fixed order, so when several views are missing only the first in
      // the sequence is reported. For example, with both back and save absent, the exception names
      // back, because back is checked earlier.
      if (LoadStickerview == null) {
        break missingId;
      }

      id = R.id.adT;
      TextView adT = ViewBindings.findChildViewById(rootView, id);
      if (adT == null) {
        break missingId;
      }

      id = R.id.adjust_btn;
      Button adjustBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustBtn == null) {
        break missingId;
      }

      id = R.id.adjust_fragment_container;
      FrameLayout adjustFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adjustFragmentContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background_frame_container;
      FrameLayout backgroundFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrameContainer == null) {
        break missingId;
      }

      id = R.id.bannerlayout;
      RelativeLayout bannerlayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerlayout == null) {
        break missingId;
      }

      id = R.id.border_btn;
      Button borderBtn = ViewBindings.findChildViewById(rootView, id);
      if (borderBtn == null) {
        break missingId;
      }

      // Every lookup below follows the same three steps: assign id, find the view, break on null.
      // Adding a view to the binding needs four matching changes: a new field, a constructor
      // parameter, a step here and an argument in the final call.
      id = R.id.button11;
      Button button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button12;
      Button button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button169;
      Button button169 = ViewBindings.findChildViewById(rootView, id);
      if (button169 == null) {
        break missingId;
      }

      id = R.id.button21;
      Button button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button23;
      Button button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.button32;
      Button button32 = ViewBindings.findChildViewById(rootView, id);
      if (button32 == null) {
        break missingId;
      }

      id = R.id.button34;
      Button button34 = ViewBindings.findChildViewById(rootView, id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.button43;
      Button button43 = ViewBindings.findChildViewById(rootView, id);
      if (button43 == null) {
        break missingId;
      }

      id = R.id.button45;
      Button button45 = ViewBindings.findChildViewById(rootView, id);
      if (button45 == null) {
        break missingId;
      }

      id = R.id.button57;
      Button button57 = ViewBindings.findChildViewById(rootView, id);
      if (button57 == null) {
        break missingId;
      }

      id = R.id.button916;
      Button button916 = ViewBindings.findChildViewById(rootView, id);
      if (button916 == null) {
        break missingId;
      }

      id = R.id.buttonAdjustment;
      Button buttonAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdjustment == null) {
        break missingId;
      }

      id = R.id.buttonBackground;
      Button buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.buttonBlur;
      Button buttonBlur = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlur == null) {
        break missingId;
      }

      id = R.id.buttonCenter;
      Button buttonCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCenter == null) {
        break missingId;
      }

      // The lookup uses the ID exactly as the layout declares it, snake_case here, while the local
      // variable and the field use its camelCase form.
      id = R.id.button_collage_context_filter;
      Button buttonCollageContextFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextFilter == null) {
        break missingId;
      }

      id = R.id.button_collage_context_flip_horizontal;
      Button buttonCollageContextFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.button_collage_context_flip_vertical;
      Button buttonCollageContextFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextFlipVertical == null) {
        break missingId;
      }

      id = R.id.button_collage_context_move_down;
      Button buttonCollageContextMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextMoveDown == null) {
        break missingId;
      }

      id = R.id.button_collage_context_move_left;
      Button buttonCollageContextMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextMoveLeft == null) {
        break missingId;
      }

      id = R.id.button_collage_context_move_right;
      Button buttonCollageContextMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextMoveRight == null) {
        break missingId;
      }

      id = R.id.button_collage_context_move_up;
      Button buttonCollageContextMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextMoveUp == null) {
        break missingId;
      }

      id = R.id.button_collage_context_rotate_left;
      Button buttonCollageContextRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextRotateLeft == null) {
        break missingId;
      }

      id = R.id.button_collage_context_rotate_negative;
      Button buttonCollageContextRotateNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextRotateNegative == null) {
        break missingId;
      }

      id = R.id.button_collage_context_rotate_positive;
      Button buttonCollageContextRotatePositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextRotatePositive == null) {
        break missingId;
      }

      id = R.id.button_collage_context_rotate_right;
      Button buttonCollageContextRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextRotateRight == null) {
        break missingId;
      }

      id = R.id.button_collage_context_zoom_in;
      Button buttonCollageContextZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextZoomIn == null) {
        break missingId;
      }

      id = R.id.button_collage_context_zoom_out;
      Button buttonCollageContextZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextZoomOut == null) {
        break missingId;
      }

      id = R.id.buttonCollageLayout;
      Button buttonCollageLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageLayout == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonFit;
      Button buttonFit = ViewBindings.findChildViewById(rootView, id);
      if (buttonFit == null) {
        break missingId;
      }

      id = R.id.buttonRatio;
      Button buttonRatio = ViewBindings.findChildViewById(rootView, id);
      if (buttonRatio == null) {
        break missingId;
      }

      id = R.id.buttonSpace;
      Button buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.buttonSwap;
      Button buttonSwap = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwap == null) {
        break missingId;
      }

      id = R.id.buttonText;
      Button buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.collage_context_container;
      LinearLayout collageContextContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageContextContainer == null) {
        break missingId;
      }

      id = R.id.collage_context_menu;
      HorizontalScrollView collageContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (collageContextMenu == null) {
        break missingId;
      }

      id = R.id.collage_effect_fragment_container;
      FrameLayout collageEffectFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageEffectFragmentContainer == null) {
        break missingId;
      }

      id = R.id.collage_footer;
      HorizontalScrollView collageFooter = ViewBindings.findChildViewById(rootView, id);
      if (collageFooter == null) {
        break missingId;
      }

      id = R.id.collage_footer_inner_container;
      LinearLayout collageFooterInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageFooterInnerContainer == null) {
        break missingId;
      }

      id = R.id.collage_header;
      RelativeLayout collageHeader = ViewBindings.findChildViewById(rootView, id);
      if (collageHeader == null) {
        break missingId;
      }

      // The root is taken as collageMainLayout without a lookup or null check. findChildViewById
      // skips the root, so it would never find the root's own ID. rootView is already non-null
      // here, because the earlier lookups searched beneath it.
      RelativeLayout collageMainLayout = (RelativeLayout) rootView;

      // Lookups resume after the root step, continuing in the order of the fields and constructor
      // parameters.
      id = R.id.collage_ratio_horizontalScrollView;
      HorizontalScrollView collageRatioHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (collageRatioHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.collage_text_view_fragment_container;
      RelativeLayout collageTextViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageTextViewFragmentContainer == null) {
        break missingId;
      }

      // The cast to CustomViewFlipper happens on assignment. A wrong widget class under this ID
      // therefore throws ClassCastException instead of taking the missing-ID path.
      id = R.id.collage_view_flipper;
      CustomViewFlipper collageViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (collageViewFlipper == null) {
        break missingId;
      }

      id = R.id.crop_btn;
      Button cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.crop_fragment_container;
      FrameLayout cropFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropFragmentContainer == null) {
        break missingId;
      }

      id = R.id.draw_btn;
      Button drawBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawBtn == null) {
        break missingId;
      }

      id = R.id.draw_fragment_container;
      FrameLayout drawFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.frame_btn;
      Button frameBtn = ViewBindings.findChildViewById(rootView, id);
      if (frameBtn == null) {
        break missingId;
      }

      id = R.id.framelayout_border;
      FrameLayout framelayoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBorder == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hide_select_image_warning;
      ImageView hideSelectImageWarning = ViewBindings.findChildViewById(rootView, id);
      if (hideSelectImageWarning == null) {
        break missingId;
      }

      id = R.id.hide_select_image_warning_filter;
      ImageView hideSelectImageWarningFilter = ViewBindings.findChildViewById(rootView, id);
      if (hideSelectImageWarningFilter == null) {
        break missingId;
      }

      id = R.id.padding_value;
      TextView paddingValue = ViewBindings.findChildViewById(rootView, id);
      if (paddingValue == null) {
        break missingId;
      }

      id = R.id.ratio_cancel;
      ImageView ratioCancel = ViewBindings.findChildViewById(rootView, id);
      if (ratioCancel == null) {
        break missingId;
      }

      id = R.id.ratio_done;
      ImageView ratioDone = ViewBindings.findChildViewById(rootView, id);
      if (ratioDone == null) {
        break missingId;
      }

      id = R.id.ratio_header;
      RelativeLayout ratioHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratioHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewCollage;
      RecyclerView recyclerViewCollage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCollage == null) {
        break missingId;
      }

      id = R.id.round_icon;
      ImageView roundIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundIcon == null) {
        break missingId;
      }

      id = R.id.round_value;
      TextView roundValue = ViewBindings.findChildViewById(rootView, id);
      if (roundValue == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seekbar_blur_container;
      LinearLayout seekbarBlurContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBlurContainer == null) {
        break missingId;
      }

      // Bound as a Slider, so a platform SeekBar declared under this ID would fail the cast here,
      // even though the ID's name suggests one.
      id = R.id.seekbar_collage_blur;
      Slider seekbarCollageBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCollageBlur == null) {
        break missingId;
      }

      id = R.id.seekbar_corner_container;
      RelativeLayout seekbarCornerContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCornerContainer == null) {
        break missingId;
      }

      id = R.id.seekbar_padding;
      Slider seekbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPadding == null) {
        break missingId;
      }

      id = R.id.seekbar_round;
      Slider seekbarRound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRound == null) {
        break missingId;
      }

      id = R.id.seekbar_size;
      Slider seekbarSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSize == null) {
        break missingId;
      }

      id = R.id.seekbar_space_container;
      RelativeLayout seekbarSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpaceContainer == null) {
        break missingId;
      }

      id = R.id.select_image_filter;
      LinearLayout selectImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectImageFilter == null) {
        break missingId;
      }

      id = R.id.select_image_filter_text;
      TextView selectImageFilterText = ViewBindings.findChildViewById(rootView, id);
      if (selectImageFilterText == null) {
        break missingId;
      }

      id = R.id.select_image_swap;
      LinearLayout selectImageSwap = ViewBindings.findChildViewById(rootView, id);
      if (selectImageSwap == null) {
        break missingId;
      }

      id = R.id.select_image_swap_text;
      TextView selectImageSwapText = ViewBindings.findChildViewById(rootView, id);
      if (selectImageSwapText == null) {
        break missingId;
      }

      id = R.id.shape_btn;
      Button shapeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shapeBtn == null) {
        break missingId;
      }

      id = R.id.shape_fragment_container;
      FrameLayout shapeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.size_icon;
      ImageView sizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sizeIcon == null) {
        break missingId;
      }

      id = R.id.size_value;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.space_icon;
      ImageView spaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceIcon == null) {
        break missingId;
      }

      // The last check. Reaching the return means every lookup found a view, so every constructor
      // argument is non-null.
      id = R.id.sticker_btn;
      Button stickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickerBtn == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. rootView is cast again
      // for the first parameter, while collageMainLayout, the same object, fills its own slot
      // further down.
      return new CreateCollageActivityBinding((RelativeLayout) rootView, LoadStickerview, adT,
          adjustBtn, adjustFragmentContainer, back, backgroundFrameContainer, bannerlayout,
          borderBtn, button11, button12, button169, button21, button23, button32, button34, button43,
          button45, button57, button916, buttonAdjustment, buttonBackground, buttonBlur, buttonCenter,
          buttonCollageContextFilter, buttonCollageContextFlipHorizontal, buttonCollageContextFlipVertical,
          buttonCollageContextMoveDown, buttonCollageContextMoveLeft, buttonCollageContextMoveRight,
          buttonCollageContextMoveUp, buttonCollageContextRotateLeft, buttonCollageContextRotateNegative,
          buttonCollageContextRotatePositive, buttonCollageContextRotateRight, buttonCollageContextZoomIn,
          buttonCollageContextZoomOut, buttonCollageLayout, buttonDelete, buttonFit, buttonRatio,
          buttonSpace, buttonSwap, buttonText, collageContextContainer, collageContextMenu,
          collageEffectFragmentContainer, collageFooter, collageFooterInnerContainer, collageHeader,
          collageMainLayout, collageRatioHorizontalScrollView, collageTextViewFragmentContainer,
          collageViewFlipper, cropBtn, cropFragmentContainer, drawBtn, drawFragmentContainer,
          flAdaptiveBannerContainer, frameBtn, framelayoutBorder, headerTitle, hideSelectImageWarning,
          hideSelectImageWarningFilter, paddingValue, ratioCancel, ratioDone, ratioHeader,
          recyclerViewCollage, roundIcon, roundValue, save, seekbarBlurContainer, seekbarCollageBlur,
          seekbarCornerContainer, seekbarPadding, seekbarRound, seekbarSize, seekbarSpaceContainer,
          selectImageFilter, selectImageFilterText, selectImageSwap, selectImageSwapText, shapeBtn,
          shapeFragmentContainer, sizeIcon, sizeValue, spaceIcon, stickerBtn);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry. If seekbar_size were absent, for example, the message would end with that
    // package's name followed by :id/seekbar_size.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits the fields' non-null contract. The binding is never returned
    // half filled, so callers either get every view or an exception at bind time, never a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
