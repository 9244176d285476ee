// Stand-in for the Android Image Cropper's CropImageView (not served by Maven Central): shows the
// bitmap fitted into the view; rotations and flips transform it (and the crop window with it); a
// crop window, the whole image at first, that a drag moves, or resizes by a corner; the cropped
// image and the crop rectangle come from the transformed image. The window is always free-form
// and the whole image always shows, so there is no ratio to hold and nothing to zoom to.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float touchSlop = 24 * getResources().getDisplayMetrics().density;
    private Bitmap image;
    /** The crop window in image pixels. */
    private final RectF window = new RectF();
    /**
     * Stored but never read, so it changes nothing; in the library it lets the view zoom in on a
     * small crop window.
     */
    private boolean autoZoomEnabled = true;
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoZoomEnabled(boolean enabled) {
        autoZoomEnabled = enabled;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        if (bitmap != null) window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    public void clearImage() {
        image = null;
        window.setEmpty();
        invalidate();
    }

    public void clearAspectRatio() {
        invalidate();
    }

    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        transform(matrix);
    }

    public void flipImageHorizontally() {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        transform(matrix);
    }

    public void flipImageVertically() {
        Matrix matrix = new Matrix();
        matrix.setScale(1, -1);
        transform(matrix);
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null || rect.isEmpty()) return null;
        return Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * The rectangle is in the rotated and flipped image's pixels; the library gives it relative to
     * the source bitmap, undoing the rotation.
     */
    public Rect getCropRect() {
        if (image == null) return null;
        Rect rect = new Rect();
        window.round(rect);
        rect.intersect(0, 0, image.getWidth(), image.getHeight());
        return rect;
    }

    /** Transforms the image, and the window with it, moved back to start at (0, 0). */
    private void transform(Matrix matrix) {
        if (image == null) return;
        RectF bounds = new RectF(0, 0, image.getWidth(), image.getHeight());
        matrix.mapRect(bounds);
        matrix.mapRect(window);
        window.offset(-bounds.left, -bounds.top);
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        invalidate();
    }

    /** Image-to-view: the whole image centred and fitted inside the padded view. */
    private Matrix imageToView() {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) return;
        Matrix matrix = imageToView();
        canvas.drawBitmap(image, matrix, paint);
        RectF shown = new RectF(0, 0, image.getWidth(), image.getHeight());
        RectF crop = new RectF(window);
        matrix.mapRect(shown);
        matrix.mapRect(crop);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(shown.left, shown.top, shown.right, crop.top, paint);
        canvas.drawRect(shown.left, crop.bottom, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, shown.right, crop.bottom, paint);
        // Only the dimmed surround and a white border are drawn; the library also draws corner
        // handles and, by default while touching, grid guidelines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        paint.setColor(Color.WHITE);
        canvas.drawRect(crop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) return false;
        Matrix toView = imageToView();
        Matrix toImage = new Matrix();
        toView.invert(toImage);
        float[] point = {event.getX(), event.getY()};
        toImage.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = toImage.mapRadius(touchSlop);
                dragMode = NONE;
                if (Math.abs(point[0] - window.left) < slop) dragMode |= LEFT;
                else if (Math.abs(point[0] - window.right) < slop) dragMode |= RIGHT;
                if (Math.abs(point[1] - window.top) < slop) dragMode |= TOP;
                else if (Math.abs(point[1] - window.bottom) < slop) dragMode |= BOTTOM;
                // Only a corner resizes; elsewhere inside the window a drag moves it.
                boolean corner = (dragMode & (LEFT | RIGHT)) != 0 && (dragMode & (TOP | BOTTOM)) != 0;
                if (!corner) dragMode = window.contains(point[0], point[1]) ? MOVE : NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                drag(point[0] - lastX, point[1] - lastY);
                break;
            default:
                dragMode = NONE;
        }
        lastX = point[0];
        lastY = point[1];
        return dragMode != NONE || event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    private void drag(float dx, float dy) {
        float width = image.getWidth();
        float height = image.getHeight();
        float min = Math.min(width, height) / 10;
        if (dragMode == MOVE) {
            window.offset(Math.max(-window.left, Math.min(dx, width - window.right)),
                    Math.max(-window.top, Math.min(dy, height - window.bottom)));
        } else {
            if ((dragMode & LEFT) != 0) window.left = Math.max(0, Math.min(window.left + dx, window.right - min));
            if ((dragMode & RIGHT) != 0) window.right = Math.min(width, Math.max(window.right + dx, window.left + min));
            if ((dragMode & TOP) != 0) window.top = Math.max(0, Math.min(window.top + dy, window.bottom - min));
            if ((dragMode & BOTTOM) != 0) window.bottom = Math.min(height, Math.max(window.bottom + dy, window.top + min));
        }
        if (dragMode != NONE) invalidate();
    }
}
