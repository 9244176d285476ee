/*
 * Builds the working picture from the intent extras and shows it in an ImageView placed at index 0
 * inside LoadStickerview, so stickers draw above it. onCreate loads the bitmaps, chooses free
 * style, a two-picture collage or a single picture from the "mode" extra, and then wires the
 * buttons to openTool. openTool puts the current picture into AppViewModal.resultimg before each
 * fragment starts. The tools report back through the FragmentInterface, FullBitmapReady and
 * FontChoosedListener callbacks, and every picture they return goes through replacePicture.
 * Background and frame state live on LoadStickerview and in frameId, and are saved when their
 * picker opens so that a cancel can restore them. save renders the whole LoadStickerview, stickers
 * included, to a JPEG.
 */
package com.torvanor.layout.collagemaker.Activity

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvanor.layout.collagemaker.Adapters.CollagesAdapter
import com.torvanor.layout.collagemaker.CustomView.CustomTextDataItem
import com.torvanor.layout.collagemaker.Fragments.AdjustFragment
import com.torvanor.layout.collagemaker.Fragments.BackgroundColorImageFragment
import com.torvanor.layout.collagemaker.Fragments.BorderFragment
import com.torvanor.layout.collagemaker.Fragments.CropFragment
import com.torvanor.layout.collagemaker.Fragments.DrawFragment
import com.torvanor.layout.collagemaker.Fragments.FilterFragment
import com.torvanor.layout.collagemaker.Fragments.WriteTextFragment
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.FragmentInterface
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal
import com.torvanor.layout.collagemaker.collagelist.CollageTwo
import com.torvanor.layout.collagemaker.databinding.CreateCollageActivityBinding
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker

import java.io.File
import java.io.InputStream

/**
 * The editor. It shows the picked pictures in an ImageView inside LoadStickerview (one as it is,
 * two in a CollageTwo layout, or free style as stickers over a plain picture), opens the tool
 * fragments over it and applies what they hand back to the current picture.
 */
class CreateCollageActivity : AppCompatActivity(), FragmentInterface,
    FilterFragment.FullBitmapReady, WriteTextFragment.FontChoosedListener {

    private lateinit var binding: CreateCollageActivityBinding
    private lateinit var viewModel: AppViewModal
    private lateinit var photo: ImageView
    /**
     * The layout's own background, put back when the background picker reports id -1.
     */
    private var plainBackground: Drawable? = null
    /**
     * The decoded inputs in intent order. Collage layouts redraw from these, so they stay
     * unchanged while the tools replace picture.
     */
    private var pictures = listOf<Bitmap>()

    /** The picture the tools work on. */
    lateinit var picture: Bitmap
    /**
     * Drawable id of the frame drawn as photo's foreground, or -1 for no frame.
     */
    private var frameId = -1

    // What the background/frame picker and the filter found when they opened, for their cancel.
    private var openedBackground: Drawable? = null
    private var openedFrameId = -1
    /**
     * onCancel restores this even after onBitmapReady has replaced picture with filter previews.
     */
    private var filterSource: Bitmap? = null

    /**
     * A tapped index here is used as an index into CollageTwo's collageLayoutList, so this array's
     * order has to match that list's order.
     */
    private val layoutThumbs = intArrayOf(
        R.drawable.layout_2_0, R.drawable.layout_2_1, R.drawable.layout_2_2, R.drawable.layout_2_3,
        R.drawable.layout_2_4, R.drawable.layout_2_5, R.drawable.layout_2_6, R.drawable.layout_2_7,
        R.drawable.layout_2_8, R.drawable.layout_2_9, R.drawable.layout_2_10, R.drawable.layout_2_11,
        R.drawable.layout_2_12, R.drawable.layout_2_13, R.drawable.layout_2_14, R.drawable.layout_2_15)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateCollageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(AppViewModal::class.java)
        plainBackground = binding.LoadStickerview.background
        // With adjustViewBounds and WRAP_CONTENT the view takes the bitmap's aspect ratio, so the
        // frame foreground follows the picture's shape rather than the container's.
        photo = ImageView(this).apply { adjustViewBounds = true }
        // Index 0 puts the picture below every sticker added later.
        binding.LoadStickerview.addView(photo, 0, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        pictures = loadPictures()
        // The collage and free-style canvases are square, with the screen width as the side; a
        // screen 1080 px wide gives 1080 x 1080.
        val size = resources.displayMetrics.widthPixels
        val mode = intent.getStringExtra("mode")
        if (mode == "free_style") {
            // Free style starts from a white square, and the picked pictures become movable
            // stickers over it, so the tools change only the backdrop.
            picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            pictures.forEach { binding.LoadStickerview.addSticker(DrawableSticker(BitmapDrawable(resources, it))) }
        } else if (mode == "collage" && pictures.size == CollageTwo.shapeCount) {
            val layouts = CollageTwo(size, size).collageLayoutList
            // Layout 0 is drawn first, and the adapter is built with selectFirst true so that its
            // highlight matches.
            picture = layouts[0].draw(this, pictures, size, size)
            binding.buttonCollageLayout.visibility = View.VISIBLE
            binding.buttonCollageLayout.setOnClickListener { binding.recyclerViewCollage.visibility = View.VISIBLE }
            binding.recyclerViewCollage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerViewCollage.adapter = CollagesAdapter(
                layoutThumbs,
                object : CollagesAdapter.CurrentCollageIndexChangedListener {
                    override fun onIndexChanged(index: Int, value: Int) {
                        // Redrawing from pictures discards any tool edits made to picture since
                        // the last layout choice.
                        picture = layouts[index].draw(this@CreateCollageActivity, pictures, size, size)
                        show()
                    }
                },
                getColor(R.color.text_white), getColor(R.color.new_purple), true, false
            )
        } else {
            // Editor mode, the camera path and a collage with the wrong picture count all show the
            // first picture alone.
            picture = pictures[0]
        }
        show()

        binding.back.setOnClickListener { finish() }
        binding.save.setOnClickListener { save() }
        binding.adjustBtn.setOnClickListener { openTool(binding.adjustFragmentContainer, AdjustFragment(this)) }
        binding.borderBtn.setOnClickListener {
            // The border tool receives the current picture directly as well as through the view
            // model.
            openTool(binding.framelayoutBorder, BorderFragment(this).apply { setBitmapWithParameter(picture) })
        }
        binding.cropBtn.setOnClickListener { openTool(binding.cropFragmentContainer, CropFragment(this)) }
        binding.drawBtn.setOnClickListener { openTool(binding.drawFragmentContainer, DrawFragment(this)) }
        binding.buttonCollageContextFilter.setOnClickListener {
            // Saved before the filter starts sending previews through onBitmapReady.
            filterSource = picture
            openTool(binding.collageEffectFragmentContainer, FilterFragment().apply {
                setBitmapWithParameter(picture)
                setFullBitmapReadyListener(this@CreateCollageActivity)
            })
        }
        binding.buttonBackground.setOnClickListener { openBackgroundFrame("bg") }
        binding.frameBtn.setOnClickListener { openBackgroundFrame("frame") }
        binding.buttonText.setOnClickListener {
            // The text tool opens as a dialog rather than in a container, and its result arrives
            // in onOk.
            WriteTextFragment().apply {
                arguments = Bundle()
                setFontChoosedListener1(this@CreateCollageActivity)
            }.show(supportFragmentManager, "text")
        }
    }

    /** Each picked picture (MediaStore ids, or the camera's file), scaled down to fit the screen. */
    private fun loadPictures(): List<Bitmap> {
        // MediaStore ids from the gallery take precedence; without them the camera's single file
        // path is used, and with neither the list is empty.
        val ids = intent.getLongArrayExtra("imageIds")
        // Each source is a lambda, so a stream is opened just before it is decoded and closed by
        // use right after.
        val streams: List<() -> InputStream?> = ids?.map { id ->
            { contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)) }
        } ?: listOfNotNull(intent.getStringExtra("imagePath")).map { path -> { File(path).inputStream() } }
        val metrics = resources.displayMetrics
        // mapNotNull drops any source whose stream comes back null or whose bytes do not decode.
        return streams.mapNotNull { open ->
            open()?.use { BitmapFactory.decodeStream(it) }?.let {
                // The scale is capped at 1, so small images are never enlarged. A 4000 x 3000
                // photo on a 1080 x 2340 screen gives min(1, 0.27, 0.78) = 0.27 and becomes 1080 x
                // 810.
                val scale = minOf(1f, metrics.widthPixels / it.width.toFloat(), metrics.heightPixels / it.height.toFloat())
                if (scale < 1f) Bitmap.createScaledBitmap(it, (it.width * scale).toInt(), (it.height * scale).toInt(), true) else it
            }
        }
    }

    private fun show() {
        photo.setImageBitmap(picture)
        // The frame is set again on every show, so a new picture keeps the chosen frame.
        photo.foreground = if (frameId == -1) null else ContextCompat.getDrawable(this, frameId)
    }

    /**
     * Each tool gets fresh LiveData holding the current picture; the tool observes it while its
     * view lives.
     */
    private fun openTool(container: FrameLayout, fragment: Fragment) {
        // This is set before the transaction commits, so the fragment finds the current picture
        // when it starts observing.
        viewModel.resultimg = MutableLiveData(picture)
        container.visibility = View.VISIBLE
        // Adding to the back stack lets Back, or popBackStack in replacePicture, remove the tool.
        supportFragmentManager.beginTransaction().replace(container.id, fragment).addToBackStack(null).commit()
    }

    private fun openBackgroundFrame(kind: String) {
        openedBackground = binding.LoadStickerview.background
        openedFrameId = frameId
        // kind tells the shared picker whether it is choosing backgrounds or frames; its choice
        // comes back through ApplyBackground.
        viewModel.bgchceck = MutableLiveData(kind)
        openTool(binding.backgroundFrameContainer, BackgroundColorImageFragment(this))
    }

    /**
     * A null bitmap leaves the picture unchanged but still honours closeTool, so a crop that
     * returns null still closes its tool.
     */
    private fun replacePicture(bitmap: Bitmap?, closeTool: Boolean) {
        if (bitmap != null) {
            picture = bitmap
            show()
        }
        if (closeTool) supportFragmentManager.popBackStack()
    }

    override fun ApplyAdjustment(bitmap: Bitmap) = replacePicture(bitmap, true)

    /**
     * Border results, like filter previews, keep their tool open so the user can keep adjusting;
     * adjust, crop and draw close their tools.
     */
    override fun ApplyColorBorder(bitmap: Bitmap) = replacePicture(bitmap, false)

    override fun ApplyCrop(bitmap: Bitmap?, rect: Rect?) = replacePicture(bitmap, true)

    override fun onBitmapReady(bitmap: Bitmap?) = replacePicture(bitmap, false)

    /**
     * Restores the picture saved when the filter opened. If filterSource is null nothing is
     * replaced, and the tool still closes.
     */
    override fun onCancel() = replacePicture(filterSource, true)

    /** The strokes bitmap covers the draw tool's view, where the picture was shown fit-centred. */
    override fun OnDraw(bitmap: Bitmap) {
        // A mutable copy leaves the old bitmap intact for any tool still holding it.
        val result = picture.copy(Bitmap.Config.ARGB_8888, true)
        val toView = Matrix()
        // Maps picture space to view space the way a fit-centre display does. A 1000 x 500 picture
        // in a 1080 x 1080 view scales by 1.08 and sits 270 px down.
        toView.setRectToRect(
            RectF(0f, 0f, picture.width.toFloat(), picture.height.toFloat()),
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), Matrix.ScaleToFit.CENTER)
        // Inverting turns that mapping into view-to-picture, so each stroke lands on the picture
        // pixel beneath it. Strokes in the empty bands outside the picture fall outside the bitmap
        // and are clipped.
        toView.invert(toView)
        Canvas(result).drawBitmap(bitmap, toView, null)
        replacePicture(result, true)
    }

    override fun ApplyBackground(id: Int, type: String) {
        // "frame" sets the foreground, "cancel" restores both values saved in openBackgroundFrame,
        // and any other type sets the background from id.
        when (type) {
            "frame" -> frameId = id
            "cancel" -> {
                binding.LoadStickerview.background = openedBackground
                frameId = openedFrameId
            }
            else -> binding.LoadStickerview.background =
                if (id == -1) plainBackground else ContextCompat.getDrawable(this, id)
        }
        show()
    }

    override fun ApplyColorBackground(color: Int) {
        // This replaces the background directly; a later "cancel" in ApplyBackground still
        // restores the background saved when the picker opened.
        binding.LoadStickerview.background = ColorDrawable(color)
    }

    override fun onOk(textData: CustomTextDataItem) {
        // Only the message, colour and typeface carry over from the text data.
        binding.LoadStickerview.addSticker(TextSticker(this).setText(textData.message)
            .setTextColor(textData.textPaint.color).setTypeface(textData.textPaint.typeface).resizeText())
    }

    /** Writes LoadStickerview as a JPEG into Downloads/<app_name>/ and opens the share screen. */
    private fun save() {
        // The render covers LoadStickerview with its background, the picture with its frame, and
        // every sticker.
        val bitmap = binding.LoadStickerview.createBitmap()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name))
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs()
        val file = File(dir, "Collage_${System.currentTimeMillis()}.jpg")
        // Quality is 95 of 100, and use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // The scan adds the file to MediaStore so that galleries list it.
        MediaScannerConnection.scanFile(this, arrayOf(file.path), arrayOf("image/jpeg"), null)
        startActivity(Intent(this, ImageShareScreen::class.java).putExtra("imagePath", file.path))
    }
}
