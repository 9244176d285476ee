// Stand-in for the sticker view library's StickerView (not served by Maven Central): a
// FrameLayout that draws its stickers over its children, each added one centred and fitted
// inside; a drag moves the touched sticker; createBitmap() draws the whole view for saving.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private Sticker dragged;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) place(sticker);
        else unplaced.add(sticker);
        invalidate();
    }

    public List<Sticker> getStickers() {
        return Collections.unmodifiableList(stickers);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** The view as it shows: its children with the stickers over them. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private void place(Sticker sticker) {
        float scale = Math.min(1f, Math.min((float) getWidth() / Math.max(1, sticker.getWidth()),
                (float) getHeight() / Math.max(1, sticker.getHeight())));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0 && !unplaced.isEmpty()) {
            for (Sticker sticker : unplaced) place(sticker);
            unplaced.clear();
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && stickerAt(event.getX(), event.getY()) != null;
    }

    /**
     * Only one-finger dragging is handled here; the library's view also zooms and rotates a
     * sticker with two fingers and shows delete, zoom and flip icons around the chosen one, none
     * of which this stub has.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = stickerAt(event.getX(), event.getY());
                if (dragged == null) return super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) return super.onTouchEvent(event);
                dragged.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged == null) return super.onTouchEvent(event);
                dragged = null;
                break;
            default:
                return super.onTouchEvent(event);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
