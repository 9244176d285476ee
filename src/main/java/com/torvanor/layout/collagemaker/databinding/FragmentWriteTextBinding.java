/*
 * Binds the views of the fragment_write_text layout, whose LinearLayout root is also exposed as
 * fontFragmentLayout. bind looks up seven views by id in order and takes the root itself for
 * fontFragmentLayout, then builds the instance. A missing view ends the lookups and is reported as
 * a NullPointerException with its resource name. Both inflate overloads reach bind only after the
 * layout has been inflated and, when asked, attached.
 */
package com.torvanor.layout.collagemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvanor.layout.collagemaker.R;

public final class FragmentWriteTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonFontOk;

    @NonNull
    public final ImageView buttonTextColor;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final EditText edittextFont;

    /**
     * Holds the same object as rootView, because bind assigns the root rather than searching for
     * it.
     */
    @NonNull
    public final LinearLayout fontFragmentLayout;

    @NonNull
    public final RecyclerView gridviewFont;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView textviewFont;

    private FragmentWriteTextBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView buttonFontOk, @NonNull ImageView buttonTextColor,
            @NonNull ImageView cancel, @NonNull EditText edittextFont,
            @NonNull LinearLayout fontFragmentLayout, @NonNull RecyclerView gridviewFont,
            @NonNull TextView headerTitle, @NonNull TextView textviewFont) {
        this.rootView = rootView;
        this.buttonFontOk = buttonFontOk;
        this.buttonTextColor = buttonTextColor;
        this.cancel = cancel;
        this.edittextFont = edittextFont;
        this.fontFragmentLayout = fontFragmentLayout;
        this.gridviewFont = gridviewFont;
        this.headerTitle = headerTitle;
        this.textviewFont = textviewFont;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWriteTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWriteTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever attachToParent says, so inflate returns the layout's
        // own root; the parent, if given, still shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_write_text, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWriteTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Because id is assigned before each search, the thrown message names the view that was
        // missing, e.g. edittext_font when the first three lookups succeed and the fourth fails.
        missingId: {
            id = R.id.button_font_ok;
            ImageView buttonFontOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonFontOk == null) {
                break missingId;
            }

            id = R.id.button_text_color;
            ImageView buttonTextColor = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextColor == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.edittext_font;
            EditText edittextFont = ViewBindings.findChildViewById(rootView, id);
            if (edittextFont == null) {
                break missingId;
            }

            // Taken from the root by casting, not looked up, so there is no missing-id case for
            // it; the cast throws ClassCastException for a non-LinearLayout root before the
            // remaining lookups run.
            LinearLayout fontFragmentLayout = (LinearLayout) rootView;

            id = R.id.gridview_font;
            RecyclerView gridviewFont = ViewBindings.findChildViewById(rootView, id);
            if (gridviewFont == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.textview_font;
            TextView textviewFont = ViewBindings.findChildViewById(rootView, id);
            if (textviewFont == null) {
                break missingId;
            }

            // fontFragmentLayout and the first argument are the same view cast twice.
            return new FragmentWriteTextBinding((LinearLayout) rootView, buttonFontOk,
                    buttonTextColor, cancel, edittextFont, fontFragmentLayout, gridviewFont,
                    headerTitle, textviewFont);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
