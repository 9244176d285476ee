/*
 * Records freehand strokes from touch input and repaints them in order. A stroke starts on
 * ACTION_DOWN as currentStroke, grows on each move and is committed to strokes on ACTION_UP. Undo
 * and redo move whole strokes between strokes and undoneStrokes. Every change calls invalidate, so
 * onDraw repaints the committed strokes and then the one in progress. Brush colour and size are
 * read only when a stroke starts.
 */
package com.torvanor.layout.collagemaker.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A transparent board for freehand strokes. Each touch from down to up draws one stroke in the
 * current brush colour and size; undo takes back the last stroke, redo puts it back until a new
 * stroke is drawn.
 */
class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Each stroke keeps its own Paint, so changing the brush later does not restyle strokes
     * already drawn.
     */
    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    /**
     * Works as a stack: undo pushes the newest stroke, and redo pops the most recently undone one.
     */
    private val undoneStrokes = ArrayList<Stroke>()
    private var currentStroke: Stroke? = null
    private var brushColor = Color.BLACK

    /**
     * In dp; the stroke width is this times the screen density.
     */
    private var brushSize = 10

    fun setBrushColor(color: Int) {
        brushColor = color
    }

    fun getBrushSize(): Int {
        return brushSize
    }

    fun setSizeForBrush(size: Int) {
        brushSize = size
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            undoneStrokes.add(strokes.removeAt(strokes.size - 1))
            invalidate()
        }
    }

    fun redo() {
        if (undoneStrokes.isNotEmpty()) {
            strokes.add(undoneStrokes.removeAt(undoneStrokes.size - 1))
            invalidate()
        }
    }

    /**
     * Removes every stroke, including those that redo could bring back.
     */
    fun clearDrawingBoard() {
        strokes.clear()
        undoneStrokes.clear()
        currentStroke = null
        invalidate()
    }

    private fun newPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = brushColor
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // For example, brushSize 10 on a screen of density 2.0 gives a 20 px line. The width is
        // fixed when the stroke starts.
        paint.strokeWidth = brushSize * resources.displayMetrics.density
        return paint
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path()
                path.moveTo(x, y)
                // A tap without a move still leaves a dot.
                path.lineTo(x, y)
                currentStroke = Stroke(path, newPaint())
            }
            // A move with no stroke in progress, such as one after a cancel, is ignored.
            MotionEvent.ACTION_MOVE -> currentStroke?.path?.lineTo(x, y)
            MotionEvent.ACTION_UP -> {
                currentStroke?.let {
                    it.path.lineTo(x, y)
                    strokes.add(it)
                    // Committing a new stroke drops everything undone, so redo can no longer bring
                    // those strokes back.
                    undoneStrokes.clear()
                }
                currentStroke = null
            }
            // The stroke in progress is dropped without being committed.
            MotionEvent.ACTION_CANCEL -> currentStroke = null
            else -> return false
        }
        invalidate()
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to this
        // view. Other actions return false before invalidate is reached.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (stroke in strokes) {
            canvas.drawPath(stroke.path, stroke.paint)
        }
        currentStroke?.let { canvas.drawPath(it.path, it.paint) }
    }
}
