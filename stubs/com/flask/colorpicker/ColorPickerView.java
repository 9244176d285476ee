// Stand-in for the QuadFlask colour picker's view (not served by Maven Central): a grid of
// `density` colours spread evenly round the hue circle; a tap selects one and the selected cell
// is outlined. Every wheel type is laid out as this same grid.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    /**
     * Only FLOWER exists here; the library also has CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private static final int COLUMNS = 4;
    private final Integer[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int density) {
        super(context);
        colors = new Integer[Math.max(1, density)];
        for (int i = 0; i < colors.length; i++) {
            // Only fully saturated, full-value hues are offered; the library's flower wheel also
            // offers paler colours toward its white centre.
            colors[i] = Color.HSVToColor(new float[] {360f * i / colors.length, 1f, 1f});
        }
    }

    public int getSelectedColor() {
        return colors[selected];
    }

    public Integer[] getAllColors() {
        return colors.clone();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private float cellSize() {
        return (float) getWidth() / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(240 * getResources().getDisplayMetrics().density)
                : MeasureSpec.getSize(widthMeasureSpec);
        int rows = (colors.length + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, width / COLUMNS * rows);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        float gap = cell / 10;
        for (int i = 0; i < colors.length; i++) {
            float left = i % COLUMNS * cell;
            float top = i / COLUMNS * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(left + gap, top + gap, left + cell - gap, top + cell - gap, paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(gap / 2);
                paint.setColor(Color.BLACK);
                canvas.drawRect(left + gap / 4, top + gap / 4, left + cell - gap / 4, top + cell - gap / 4, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = cellSize();
            int index = (int) (event.getY() / cell) * COLUMNS + (int) (event.getX() / cell);
            if (event.getX() >= 0 && event.getX() < getWidth() && event.getY() >= 0 && index < colors.length) {
                selected = index;
                invalidate();
                if (listener != null) listener.onColorSelected(colors[index]);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
