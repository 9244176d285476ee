/*
 * Holds one text entry's state. The paint carries the look and receives any font change, while
 * fontPath remembers the chosen asset even when that font fails to load.
 */
package com.torvanor.layout.collagemaker.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * The text being written: its message, the paint that carries its colour and typeface, and the
 * asset path of its font (null until one is chosen).
 */
public class CustomTextDataItem {
    public String message = "Preview Text";
    /**
     * White at first, the colour the text preview starts in.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String fontPath;

    public CustomTextDataItem() {
        textPaint.setColor(Color.WHITE);
    }

    public String getFontPath() {
        return fontPath;
    }

    /**
     * Keeps the path even when the font cannot be loaded; the paint then keeps its typeface.
     */
    public void setTextFont(String fontPath, Context context) {
        this.fontPath = fontPath;
        // FontUtil returns null for a null context or path and for an asset that does not load.
        // Loaded fonts are cached, so picking the same path again reuses one Typeface.
        Typeface typeface = FontUtil.get(context, fontPath);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }
}
