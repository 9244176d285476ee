/*
 * Renders a collage from polygon cells. Each cell's picture is drawn into an offscreen bitmap the
 * size of the cell's bounds, clipped to its path and masked. The main canvas is optionally cleared
 * under the cell, and the cell is then stamped onto the result. Masks and the clear index are set
 * after construction and read only by draw.
 */
package com.torvanor.layout.collagemaker.collagelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout: a polygon per cell (picture i goes to cell i), the cells cut to a mask drawable and
 * the cell whose area is cleared to the background before it is drawn.
 */
public class CollageLayout {

    /**
     * Points are in pixels of the output bitmap, since draw uses them directly on a canvas of
     * width x height.
     */
    private final List<PointF[]> shapeList;
    /**
     * Every pair whose index matches a cell is applied to it in turn, and the last one is also
     * what the clear step cuts out.
     */
    public final List<MaskPair> maskPairList = new ArrayList<>();
    private int clearIndex = -1;

    public CollageLayout(List<PointF[]> shapeList) {
        this.shapeList = shapeList;
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }

    /**
     * Draws the pictures into a transparent width x height bitmap, in cell order: each picture is
     * scaled to cover its cell's bounds and cut to the cell's polygon, and to its mask where the
     * cell has one (the picture stays where the mask is opaque). The clear-index cell's area, its
     * mask where it has one and else its polygon, is made transparent first, so the background
     * shows there outside its own picture.
     */
    public Bitmap draw(Context context, List<Bitmap> images, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Stops at the shorter list, so extra cells or pictures are left out.
        for (int i = 0; i < shapeList.size() && i < images.size(); i++) {
            Path path = new Path();
            PointF[] points = shapeList.get(i);
            // Needs at least one point per polygon, since points[0] is read unchecked.
            path.moveTo(points[0].x, points[0].y);
            for (int p = 1; p < points.length; p++) {
                path.lineTo(points[p].x, points[p].y);
            }
            path.close();
            RectF cellBounds = new RectF();
            path.computeBounds(cellBounds, true);
            Rect bounds = new Rect();
            // roundOut widens to whole pixels: a left of 10.4 and right of 99.2 become 10 and 100,
            // giving a 90 px wide cell.
            cellBounds.roundOut(bounds);
            // A cell with no area is skipped, as a zero-sized bitmap cannot be created.
            if (bounds.isEmpty()) {
                continue;
            }
            Bitmap cell = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            Canvas cellCanvas = new Canvas(cell);
            Path local = new Path(path);
            // Moves the path into the cell bitmap's coordinates, whose origin is the bounds'
            // top-left corner.
            local.offset(-bounds.left, -bounds.top);
            cellCanvas.clipPath(local);
            Bitmap image = images.get(i);
            // Cover scaling: a 400 x 400 picture in a 200 x 100 cell gets max(0.5, 0.25) = 0.5. It
            // is drawn at 200 x 200 with its top at -50, losing 50 px above and below.
            float scale = Math.max(bounds.width() / (float) image.getWidth(), bounds.height() / (float) image.getHeight());
            float w = image.getWidth() * scale, h = image.getHeight() * scale;
            RectF dst = new RectF((bounds.width() - w) / 2, (bounds.height() - h) / 2, 0, 0);
            dst.right = dst.left + w;
            dst.bottom = dst.top + h;
            cellCanvas.drawBitmap(image, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
            Bitmap shape = null; // the cell's mask, where it has one
            for (MaskPair maskPair : maskPairList) {
                if (maskPair.getIndex() != i) {
                    continue;
                }
                Drawable mask = ContextCompat.getDrawable(context, maskPair.getId());
                Bitmap maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                mask.setBounds(0, 0, bounds.width(), bounds.height());
                mask.draw(new Canvas(maskBitmap));
                Paint paint = new Paint();
                // DST_IN keeps the picture's pixels only where the mask has alpha, scaled by that
                // alpha.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                cellCanvas.drawBitmap(maskBitmap, 0, 0, paint);
                shape = maskBitmap;
            }
            if (i == clearIndex) {
                canvas.save();
                // The clip limits clearing to the cell's polygon, even where the mask reaches
                // further.
                canvas.clipPath(path);
                if (shape == null) {
                    // Cells drawn earlier lose their pixels here; later cells are drawn over this
                    // area as usual.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                } else {
                    Paint clear = new Paint();
                    clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(shape, bounds.left, bounds.top, clear);
                }
                canvas.restore();
            }
            // Drawn after the clear, so the cell's own picture lands on the emptied area.
            canvas.drawBitmap(cell, bounds.left, bounds.top, null);
        }
        return result;
    }
}
