/*
 * Lets the user pick a color filter from a horizontal thumbnail list, draws it onto a working copy
 * of a source bitmap, and hands the result to a listener. The host calls setBitmapWithParameter
 * and setFullBitmapReadyListener. onCreateView builds the views and all paints. A thumbnail tap
 * starts a FilterAndAdjustmentTask, which restores the source pixels into filterBitmap and redraws
 * them through the chosen Paint's ColorMatrixColorFilter. filterBitmap is shared state: it is
 * created by the first task after each new source, reused by later tasks, and passed as the same
 * object to onBitmapReady. A progress dialog brackets each task, and taps are ignored while one
 * runs.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvanor.layout.collagemaker.Adapters.FilterAdapter
import com.torvanor.layout.collagemaker.Utils.LibUtility
import com.torvanor.layout.collagemaker.Utils.MyAsyncTask
import com.torvanor.layout.collagemaker.databinding.FragmentFilterBinding

class FilterFragment : Fragment() {
    private lateinit var binding: FragmentFilterBinding
    /**
     * Holds the most recent task so filterAdapterClick can check whether it is still RUNNING
     * before starting another.
     */
    private var filterTask: FilterAndAdjustmentTask? = null

    private var filtersAdapter: FilterAdapter? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Mutable working bitmap that every task writes into; null means the next task must copy it
     * from sourceBitmap.
     */
    private var filterBitmap: Bitmap? = null
    /**
     * In the shown code only its size is read, and that size (23) is the exclusive upper bound on
     * filter positions accepted by setFilter.
     */
    private val filterBitmapTitle = arrayOf(
            "None",
            "Gray",
            "Sepia",
            "Joey",
            "Sancia",
            "Blair",
            "Sura",
            "Tara",
            "Summer",
            "Penny",
            "Cuddy",
            "Cameron",
            "Lemon",
            "Tanya",
            "Lorelai",
            "Quinn",
            "Izabella",
            "Amber",
            "Cersei",
            "Debra",
            "Ellen",
            "Gabrielle",
            "Arya")
    
    /**
     * Unfiltered pixels that each task starts from; it must be set before any task runs, because
     * doInBackground dereferences it with !!.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Must be set before a task finishes or Cancel is tapped, since both calls use !! and throw if
     * it is null.
     */
    private var bitmapReadyListener: FullBitmapReady? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    /**
     * These lateinit paints are assigned only in initPaints, so setFilter would throw
     * UninitializedPropertyAccessException if a task ran before setupViews.
     */
    private lateinit var sepiaPaint: Paint
    private lateinit var grayPaint: Paint
    private lateinit var invertPaint: Paint
    private lateinit var polaroidPaint: Paint
    private lateinit var scrimPaint: Paint
    private lateinit var gabriellePaint: Paint
    private lateinit var lorelaiPaint: Paint
    private lateinit var debraPaint: Paint
    private lateinit var amberPaint: Paint
    private lateinit var quinnPaint: Paint
    private lateinit var purplePaint: Paint
    private lateinit var yellowPaint: Paint
    private lateinit var cyanPaint: Paint
    private lateinit var bwPaint: Paint
    private lateinit var oldtimesPaint: Paint
    private lateinit var coldlifePaint: Paint
    private lateinit var sepiumPaint: Paint
    private lateinit var milkPaint: Paint
    private lateinit var limePaint: Paint
    private lateinit var peachyPaint: Paint
    private lateinit var lightenPaint: Paint
    private lateinit var darkenPaint: Paint

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterBinding.inflate(layoutInflater)
        
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        progressDialog = ProgressDialog(requireActivity())
        progressDialog!!.setMessage("Please Wait...")

        // Paints are built here, before the adapter exists, so no thumbnail tap can reach
        // setFilter with uninitialised paints.
        initPaints()

        // Safe calls are used because the binding may expose these views as nullable; when a view
        // is absent, that part of the setup is skipped.
        binding.recyclerViewFilter?.also { filterRecyclerView ->
            filterRecyclerView.hasFixedSize()
            val linearLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            filterRecyclerView.layoutManager = linearLayoutManager
            // The adapter reports taps by position, which flows unchanged through
            // FilterAndAdjustmentTask into setFilter.
            filtersAdapter = FilterAdapter(LibUtility.filterResThumb, this::filterAdapterClick)
            filterRecyclerView.adapter = filtersAdapter
        }
        // Apply does not emit a bitmap itself; the listener has already received filterBitmap
        // after each finished task.
        binding.buttonApplyFilter?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.buttonCancelFilter?.setOnClickListener {
            bitmapReadyListener!!.onCancel()
        }
    }

    internal fun filterAdapterClick(position: Int) {
        // A tap while a task is RUNNING is dropped rather than queued, so only one task touches
        // filterBitmap at a time.
        if (filterTask != null && filterTask!!.status == MyAsyncTask.Status.RUNNING) {
            return
        } else {
            filterTask = FilterAndAdjustmentTask(position)
            // If execute throws, the tap is silently lost and filterTask keeps the new, unstarted
            // task.
            try {
                filterTask!!.execute()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * A null argument leaves all state unchanged. For a new bitmap, filterBitmap is cleared so the
     * next task copies the new source instead of drawing it into a buffer sized for the old one.
     */
    fun setBitmapWithParameter(btm: Bitmap?) {
        btm?.also {
            this.sourceBitmap = it
            bitmapWidth = btm.width
            bitmapHeight = sourceBitmap!!.height
            filterBitmap = null
        }


    }

    /**
     * Filters btm in place by drawing it onto a Canvas backed by the same bitmap through a paint's
     * color filter.
     */
    private fun setFilter(postion: Int, btm: Bitmap) {
        var pos = postion
        // Positions at or past 23 fall back to 0, the unfiltered case.
        if (pos >= filterBitmapTitle.size) {
            pos = 0
        }
        // The branch key is position minus one. Position 0 gives -1 and a plain Paint, which
        // leaves the restored source pixels as they are. Position 2 gives 1 and sepiaPaint, and
        // position 22 gives 21 and peachyPaint.
        when (pos - 1) {
            -1 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, Paint())
            0 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, grayPaint)
            1 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, sepiaPaint)
            2 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, purplePaint)
            3 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, yellowPaint)
            4 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, milkPaint)
            5 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, coldlifePaint)
            6 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, bwPaint)
            7 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, limePaint)
            8 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, sepiumPaint)
            9 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, oldtimesPaint)
            10 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, cyanPaint)
            11 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, polaroidPaint)
            12 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, invertPaint)
            13 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, lorelaiPaint)
            14 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, quinnPaint)
            15 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, lightenPaint)
            16 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, amberPaint)
            17 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, scrimPaint)
            18 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, debraPaint)
            19 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, darkenPaint)
            20 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, gabriellePaint)
            21 -> Canvas(btm).drawBitmap(btm, 0.0f, 0.0f, peachyPaint)
        }

    }

    /**
     * Replaces any earlier listener; passing null makes later task completion and Cancel taps
     * throw.
     */
    fun setFullBitmapReadyListener(listener: FullBitmapReady?) {
        this.bitmapReadyListener = listener
    }

    /**
     * Each ColorMatrix is 4x5 and row-major: rows produce R, G, B and A in turn, each as a
     * weighted sum of the input R, G, B and A plus the fifth value as an offset, with results
     * clamped to 0 to 255.
     */
    private fun initPaints() {
        sepiaPaint = Paint()
        val cm_sepia = ColorMatrix()
        // The weights in the red row sum to 1.351, so a white pixel's red becomes 255 times 1.351,
        // about 344.5, which is clamped to 255.
        cm_sepia.set(floatArrayOf(0.393f,
                0.769f,
                0.189f,
                0.0f,
                0.0f,
                0.349f,
                0.686f,
                0.168f,
                0.0f,
                0.0f,
                0.272f,
                0.534f,
                0.131f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                1.0f))
        sepiaPaint.colorFilter = ColorMatrixColorFilter(cm_sepia)

        grayPaint = Paint()
        val cm_gray = ColorMatrix()
        // Saturation 0 gives all three color channels the same weighted mix of R, G and B,
        // producing gray.
        cm_gray.setSaturation(0.0f)
        grayPaint.colorFilter = ColorMatrixColorFilter(cm_gray)

        invertPaint = Paint()
        val cm_invert = ColorMatrix()
        // Each channel becomes 255 minus itself: red 200 becomes 55. The alpha row keeps alpha
        // unchanged.
        cm_invert.set(ColorMatrix(floatArrayOf(-1.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, -1.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, -1.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        invertPaint.colorFilter = ColorMatrixColorFilter(cm_invert)

        polaroidPaint = Paint()
        val cm_polaroid = ColorMatrix()
        // Each channel becomes 2x minus 130: 65 becomes 0, 100 becomes 70, and 193 gives 256,
        // clamped to 255.
        cm_polaroid.set(ColorMatrix(floatArrayOf(2.0f, 0.0f, 0.0f, 0.0f, -130.0f, 0.0f, 2.0f, 0.0f, 0.0f, -130.0f, 0.0f, 0.0f, 2.0f, 0.0f, -130.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        polaroidPaint.colorFilter = ColorMatrixColorFilter(cm_polaroid)
        scrimPaint = Paint()
        val cm_scrim = ColorMatrix()
        // Each channel becomes 5x minus 254, so 50 or below clamps to 0, 51 gives 1, and 102 or
        // above clamps to 255.
        cm_scrim.set(ColorMatrix(floatArrayOf(5.0f, 0.0f, 0.0f, 0.0f, -254.0f, 0.0f, 5.0f, 0.0f, 0.0f, -254.0f, 0.0f, 0.0f, 5.0f, 0.0f, -254.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        scrimPaint.colorFilter = ColorMatrixColorFilter(cm_scrim)
        gabriellePaint = Paint()
        val cm_gabrielle = ColorMatrix()
        // The rows take red from blue and blue from red while keeping green, so the red and blue
        // channels are swapped.
        cm_gabrielle.set(ColorMatrix(floatArrayOf(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        gabriellePaint.colorFilter = ColorMatrixColorFilter(cm_gabrielle)
        lorelaiPaint = Paint()
        val cm_lorelai = ColorMatrix()
        cm_lorelai.set(ColorMatrix(floatArrayOf(-0.36f, 1.691f, -0.32f, 0.0f, 0.0f, 0.325f, 0.398f, 0.275f, 0.0f, 0.0f, 0.79f, 0.796f, -0.76f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        lorelaiPaint.colorFilter = ColorMatrixColorFilter(cm_lorelai)
        debraPaint = Paint()
        val cm_debra = ColorMatrix()
        cm_debra.set(ColorMatrix(floatArrayOf(-0.41f, 0.539f, -0.873f, 0.0f, 0.0f, 0.452f, 0.666f, -0.11f, 0.0f, 0.0f, -0.3f, 1.71f, -0.4f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        debraPaint.colorFilter = ColorMatrixColorFilter(cm_debra)
        amberPaint = Paint()
        val cm_amber = ColorMatrix()
        // Besides the cross-channel weights, every color row adds a 50.8 offset.
        cm_amber.set(ColorMatrix(floatArrayOf(3.074f, -1.82f, -0.24f, 0.0f, 50.8f, -0.92f, 2.171f, -0.24f, 0.0f, 50.8f, -0.92f, -1.82f, 3.754f, 0.0f, 50.8f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        amberPaint.colorFilter = ColorMatrixColorFilter(cm_amber)
        quinnPaint = Paint()
        val cm_quinn = ColorMatrix()
        cm_quinn.set(ColorMatrix(floatArrayOf(0.14f, 0.45f, 0.05f, 0.0f, 0.0f, 0.12f, 0.39f, 0.04f, 0.0f, 0.0f, 0.08f, 0.28f, 0.03f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        quinnPaint.colorFilter = ColorMatrixColorFilter(cm_quinn)
        purplePaint = Paint()
        val cm_purple = ColorMatrix()
        // The alpha row is not the identity: A becomes 1.7 times blue plus A, so this filter can
        // change transparency.
        cm_purple.set(ColorMatrix(floatArrayOf(1.0f, -0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, -0.1f, 0.0f, 0.0f, 1.2f, 1.0f, 0.1f, 0.0f, 0.0f, 0.0f, 1.7f, 1.0f, 0.0f)))
        purplePaint.colorFilter = ColorMatrixColorFilter(cm_purple)
        yellowPaint = Paint()
        val cm_yellow = ColorMatrix()
        cm_yellow.set(ColorMatrix(floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.2f, 1.0f, 0.3f, 0.1f, 0.0f, -3.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        yellowPaint.colorFilter = ColorMatrixColorFilter(cm_yellow)
        cyanPaint = Paint()
        val cm_cyan = ColorMatrix()
        // Red uses 1.9 times alpha minus 2.2, and the alpha row adds a 0.2 offset.
        cm_cyan.set(ColorMatrix(floatArrayOf(1.0f, 0.0f, 0.0f, 1.9f, -2.2f, 0.0f, 1.0f, 0.0f, 0.0f, 0.3f, 3.0f, 0.0f, 1.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 0.2f)))
        cyanPaint.colorFilter = ColorMatrixColorFilter(cm_cyan)
        bwPaint = Paint()
        val cm_bw = ColorMatrix()
        // The red, green and blue rows all copy green, so the output is gray from the green
        // channel alone; alpha becomes G plus A.
        cm_bw.set(ColorMatrix(floatArrayOf(0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f)))
        bwPaint.colorFilter = ColorMatrixColorFilter(cm_bw)
        oldtimesPaint = Paint()
        val cm_oldtimes = ColorMatrix()

        cm_oldtimes.set(ColorMatrix(floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.4f, 1.3f, -0.4f, 0.2f, -0.1f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        oldtimesPaint.colorFilter = ColorMatrixColorFilter(cm_oldtimes)
        coldlifePaint = Paint()
        val cm_coldlife = ColorMatrix()
        cm_coldlife.set(ColorMatrix(floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, -0.2f, 0.2f, 0.1f, 0.4f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        coldlifePaint.colorFilter = ColorMatrixColorFilter(cm_coldlife)
        sepiumPaint = Paint()
        val cm_sepium = ColorMatrix()
        cm_sepium.set(ColorMatrix(floatArrayOf(1.3f, -0.3f, 1.1f, 0.0f, 0.0f, 0.0f, 1.3f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.8f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        sepiumPaint.colorFilter = ColorMatrixColorFilter(cm_sepium)
        milkPaint = Paint()
        val cm_milk = ColorMatrix()
        cm_milk.set(ColorMatrix(floatArrayOf(0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.6f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        milkPaint.colorFilter = ColorMatrixColorFilter(cm_milk)
        limePaint = Paint()
        val cm_lime = ColorMatrix()
        // Green is doubled, and blue becomes half of alpha, so an opaque pixel gets blue 127.5
        // whatever its input blue.
        cm_lime.set(ColorMatrix(floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        limePaint.colorFilter = ColorMatrixColorFilter(cm_lime)
        peachyPaint = Paint()
        val cm_peachy = ColorMatrix()
        cm_peachy.set(ColorMatrix(floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        peachyPaint.colorFilter = ColorMatrixColorFilter(cm_peachy)
        lightenPaint = Paint()
        val cm_lighten = ColorMatrix()
        // Channels are scaled by 1.5: 100 becomes 150, and 200 gives 300, clamped to 255.
        cm_lighten.set(ColorMatrix(floatArrayOf(1.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        lightenPaint.colorFilter = ColorMatrixColorFilter(cm_lighten)
        darkenPaint = Paint()
        val cm_darken = ColorMatrix()
        // Channels are halved: 200 becomes 100.
        cm_darken.set(ColorMatrix(floatArrayOf(0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f)))
        darkenPaint.colorFilter = ColorMatrixColorFilter(cm_darken)
    }

    /**
     * onBitmapReady receives the fragment's own filterBitmap, which the next task rewrites in
     * place.
     */
    interface FullBitmapReady {
        fun onBitmapReady(bitmap: Bitmap?)
        fun onCancel()
    }

    /**
     * Carries the tapped position. Completion reaches the host only through bitmapReadyListener.
     */
    inner class FilterAndAdjustmentTask(var position: Int) : MyAsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            super.onPreExecute()
            try {
                // Exceptions from show are printed and not rethrown, so a failure to show the
                // dialog does not stop the task.
                progressDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun doInBackground(vararg voids: Void): Void? {
            // If the fragment is no longer attached, filterBitmap is left untouched and no filter
            // is drawn.
            if (this@FilterFragment.isAdded) {
                // The first run makes a mutable ARGB_8888 copy. Later runs redraw the source over
                // the existing buffer, so each filter starts from original pixels rather than
                // stacking on the previous result.
                if (filterBitmap == null) {
                    filterBitmap = sourceBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                } else {
                    val c = Canvas(filterBitmap!!)
                    c.drawBitmap(sourceBitmap!!, 0.0f, 0.0f, Paint())
                }
                val c = Canvas(filterBitmap!!)
                c.drawBitmap(sourceBitmap!!, 0.0f, 0.0f, Paint())

                // Attachment is checked again because the fragment can detach between the copy and
                // the filter step.
                if (this@FilterFragment.isAdded) {
                    setFilter(position, filterBitmap!!)
                }
            } else {
                return null
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            try {
                // Dismiss failures are printed like show failures, so the listener call below is
                // still reached.
                progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A detached fragment does not notify the host, so a task finishing after detachment
            // delivers nothing.
            if (this@FilterFragment.isAdded) {
                bitmapReadyListener!!.onBitmapReady(filterBitmap)
            }
        }
    }
}
