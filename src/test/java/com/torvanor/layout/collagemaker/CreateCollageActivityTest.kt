/*
 * Drives CreateCollageActivity's tools and checks their effect on the bitmap the activity exposes
 * as picture, or on the sticker view's rendering. Each test opens the editor through open, which
 * maps display names to MediaStore ids and starts the activity with those ids and a mode. The
 * controller is kept so tests can recreate the activity. Tools are opened with a toolbar button,
 * found again in their container with tool, and closed through their own buttons or back. Each
 * action that posts work must be followed by idle or waitFor, because the assertions read results
 * synchronously.
 */
package com.torvanor.layout.collagemaker

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.torvanor.layout.collagemaker.Activity.CreateCollageActivity
import com.torvanor.layout.collagemaker.Activity.ImageShareScreen
import com.torvanor.layout.collagemaker.CustomView.FontUtil
import com.torvanor.layout.collagemaker.Fragments.AdjustFragment
import com.torvanor.layout.collagemaker.Fragments.CropFragment
import com.torvanor.layout.collagemaker.Fragments.DrawFragment
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The editor as HomeScreen opens it: picked MediaStore ids and the mode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateCollageActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads every image row once, keying ids by DISPLAY_NAME; getValue throws for a name not among
     * the media, so a misspelt picture fails here. The ids keep the order of names. For example,
     * open("collage", "red.jpg", "green.jpg") passes red's id then green's, and the first test
     * relies on red taking the left cell.
     */
    private fun open(mode: String, vararg names: String): CreateCollageActivity {
        // Must run before the query so the MediaStore holds the test pictures.
        TestMedia.install()
        val app = RuntimeEnvironment.getApplication()
        val ids = HashMap<String, Long>()
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME), null, null, null)!!.use {
            while (it.moveToNext()) ids[it.getString(1)] = it.getLong(0)
        }
        val intent = Intent(app, CreateCollageActivity::class.java)
            .putExtra("imageIds", names.map { ids.getValue(it) }.toLongArray()).putExtra("mode", mode)
        // setup takes the activity through create, start and resume to visible; the idle after it
        // runs whatever the activity posted while loading.
        controller = Robolectric.buildActivity(CreateCollageActivity::class.java, intent).setup()
        return controller.get().also { idle() }
    }

    /**
     * Assigned by open. Tests that recreate the activity read the new instance from here rather
     * than from the activity open returned.
     */
    private lateinit var controller: ActivityController<CreateCollageActivity>

    /** For work done on a worker thread (filters, the share screen's loading). */
    private fun waitFor(done: () -> Boolean) {
        // Polls for up to five seconds, idling the main looper between sleeps so results posted
        // back from a worker thread are delivered. On timeout it returns quietly, and the
        // assertion that follows reports the failure.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
    }

    /**
     * Returns the activity so a tap can chain into tool or another tap.
     */
    private fun CreateCollageActivity.tap(id: Int): CreateCollageActivity {
        findViewById<View>(id).performClick()
        idle()
        return this
    }

    /**
     * Null once the tool's fragment has been removed from its container, which several tests
     * assert after ok, cancel or back.
     */
    private fun CreateCollageActivity.tool(container: Int): Fragment? = supportFragmentManager.findFragmentById(container)

    private fun Fragment.tapItem(list: Int, position: Int) {
        // findViewHolderForAdapterPosition finds only items already laid out, so an off-screen
        // position fails at the !!.
        requireView().findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Takes fractions of the picture's size, so (0.5, 0.5) is the centre whatever size the tools
     * produce. For a 200 by 150 picture, (0.25, 0.5) reads pixel (50, 75).
     */
    private fun CreateCollageActivity.pixel(x: Float, y: Float) = picture.getPixel((x * picture.width).toInt(), (y * picture.height).toInt())

    private fun assertColour(expected: Int, actual: Int) {
        // Red, green, blue and alpha may each differ by up to 12, so small deviations from JPEG
        // sources still pass. Alpha is included so a transparent pixel never passes for a colour.
        for (channel in listOf(Color::red, Color::green, Color::blue, Color::alpha)) {
            assertEquals(channel(expected).toFloat(), channel(actual).toFloat(), 12f)
        }
    }

    @Test
    fun twoPicturesAreLaidOutByCollageTwoAndATapDrawsAnotherLayout() {
        val editor = open("collage", "red.jpg", "green.jpg")
        assertColour(Color.RED, editor.pixel(0.25f, 0.5f))
        assertColour(Color.GREEN, editor.pixel(0.75f, 0.5f))

        editor.tap(R.id.buttonCollageLayout)
        val layouts = editor.findViewById<RecyclerView>(R.id.recyclerViewCollage)
        assertEquals(View.VISIBLE, layouts.visibility)
        // The 16 layouts are numbered from zero, so positions 3 and 2 below are the fourth and
        // third layouts.
        assertEquals(16, layouts.adapter!!.itemCount)
        layouts.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Frame 4: red over the whole view, green cut to a heart in the inset cell; the cell is
        // cleared only through its heart, so red shows around it.
        assertColour(Color.RED, editor.pixel(0.05f, 0.5f))
        assertColour(Color.GREEN, editor.pixel(0.5f, 0.5f))
        assertColour(Color.RED, editor.pixel(0.15f, 0.85f))
        layouts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Frame 3: two overlapping hearts; the red one goes on inside the green cell, and the
        // background shows between them.
        assertColour(Color.RED, editor.pixel(0.43f, 0.35f))
        // An alpha of 0 there means neither heart covers that point and nothing else is painted
        // under it.
        assertEquals(0, Color.alpha(editor.pixel(0.5f, 0.85f)))
    }

    @Test
    fun adjustBrightnessRaisesThePixels() {
        val editor = open("editor", "red.jpg").tap(R.id.adjust_btn)
        val adjust = editor.tool(R.id.adjust_fragment_container) as AdjustFragment
        adjust.binding.brightness.performClick()
        adjust.binding.slider.value = 40f
        adjust.binding.ok.performClick()
        idle()
        assertEquals(200, editor.picture.width)
        // Brightness 40 adds 40 to each channel: red (255, 0, 0) becomes (255, 40, 40), with the
        // red channel capped at 255. The width of 200 shows the picture kept its size.
        assertColour(Color.rgb(255, 40, 40), editor.pixel(0.5f, 0.5f))
        assertNull(editor.tool(R.id.adjust_fragment_container))
    }

    @Test
    fun saturationAtItsLowestTurnsThePictureGrey() {
        val editor = open("editor", "red.jpg").tap(R.id.adjust_btn)
        val adjust = editor.tool(R.id.adjust_fragment_container) as AdjustFragment
        adjust.binding.saturation.performClick()
        // valueFrom is the slider's lowest value, wherever its range starts.
        adjust.binding.slider.value = adjust.binding.slider.valueFrom
        adjust.binding.ok.performClick()
        idle()
        val grey = editor.pixel(0.5f, 0.5f)
        // A non-zero red rules out an all-black result; channels within 2 of each other mean grey.
        assertTrue(Color.red(grey) > 0)
        assertEquals(Color.red(grey).toFloat(), Color.green(grey).toFloat(), 2f)
        assertEquals(Color.red(grey).toFloat(), Color.blue(grey).toFloat(), 2f)
    }

    /**
     * Pairs of a toolbar button and the container its fragment lands in.
     */
    private val tools = listOf(
        R.id.adjust_btn to R.id.adjust_fragment_container, R.id.crop_btn to R.id.crop_fragment_container,
        R.id.draw_btn to R.id.draw_fragment_container, R.id.buttonBackground to R.id.background_frame_container)

    @Test
    fun aClosedToolStopsObservingTheEditor() {
        val editor = open("editor", "red.jpg")
        val viewModel = ViewModelProvider(editor).get(AppViewModal::class.java)
        for ((button, _) in tools) {
            editor.tap(button)
            val watched = listOf(viewModel.resultimg, viewModel.bgchceck)
            // Every tool observes at least one of the view model's two LiveData while it is open;
            // after back, none of them may still have an observer.
            assertTrue(watched.any { it.hasObservers() })
            editor.onBackPressed()
            idle()
            assertFalse(watched.any { it.hasObservers() })
        }
    }

    @Test
    fun anOpenToolComesBackWhenTheEditorIsRecreatedAndHandsItsResultToTheNewOne() {
        open("editor", "red.jpg")
        for ((button, container) in tools) {
            // Records the tool shown, then recreates the activity as on a configuration change.
            // The same tool class must be restored in its container, and back closes it before the
            // next pair.
            val shown = controller.get().tap(button).tool(container)!!.javaClass
            val editor = controller.recreate().get()
            idle()
            assertEquals(shown, editor.tool(container)!!.javaClass)
            editor.onBackPressed()
            idle()
        }
        // A crop tool restored after recreation must still deliver its result to the new activity.
        // redo turns the 200 by 150 picture so its width becomes 150.
        controller.get().tap(R.id.crop_btn)
        val editor = controller.recreate().get()
        idle()
        val crop = editor.tool(R.id.crop_fragment_container) as CropFragment
        crop.binding.redo.performClick()
        crop.binding.ok.performClick()
        idle()
        assertEquals(150, editor.picture.width)
    }

    @Test
    fun borderWidensThePictureByTwiceItsWidthAndBackClosesTheToolFirst() {
        val editor = open("editor", "red.jpg").tap(R.id.border_btn)
        val border = editor.tool(R.id.framelayout_border)!!
        // The slider's starting value is the border width w, so the expected size needs no fixed
        // number. The picture becomes (200 + 2w) by (150 + 2w); for example, w = 10 gives 220 by
        // 170.
        val width = border.requireView().findViewById<Slider>(R.id.slider).value.toInt()
        border.tapItem(R.id.recyclerViewColor, 2)
        assertEquals(200 + 2 * width, editor.picture.width)
        assertEquals(150 + 2 * width, editor.picture.height)
        // Pixel (0, h/2) lies in the left border, so it carries the colour picked at swatch 2.
        assertColour(0xFF9E9E9E.toInt(), editor.picture.getPixel(0, editor.picture.height / 2))

        // The first back only closes the border tool; the activity finishes afterwards through its
        // own back button.
        editor.onBackPressed()
        idle()
        assertNull(editor.tool(R.id.framelayout_border))
        assertFalse(editor.isFinishing)
        editor.tap(R.id.back)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun cropRotationSwapsWidthAndHeight() {
        val editor = open("editor", "red.jpg").tap(R.id.crop_btn)
        val crop = editor.tool(R.id.crop_fragment_container) as CropFragment
        crop.binding.redo.performClick()
        crop.binding.ok.performClick()
        idle()
        assertEquals(150, editor.picture.width)
        assertEquals(200, editor.picture.height)
        assertNull(editor.tool(R.id.crop_fragment_container))
    }

    @Test
    fun drawAStrokeLandsOnThePicture() {
        val editor = open("editor", "red.jpg").tap(R.id.draw_btn)
        val draw = (editor.tool(R.id.draw_fragment_container) as DrawFragment).binding!!
        val board = draw.drawingView
        val y = board.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down, move and up at 20%, 50% and 80% across the middle of the board make one horizontal
        // stroke. The centre therefore turns black, while a point near the top stays red.
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.8f).forEach { (action, x) ->
            board.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x * board.width, y, 0))
        }
        draw.ok.performClick()
        idle()
        assertColour(Color.BLACK, editor.pixel(0.5f, 0.5f))
        assertColour(Color.RED, editor.pixel(0.5f, 0.1f))
        assertNull(editor.tool(R.id.draw_fragment_container))
    }

    @Test
    fun filterGrayEvensTheChannelsAndCancelRestores() {
        val editor = open("editor", "red.jpg")
        val original = editor.picture
        editor.tap(R.id.button_collage_context_filter)
        val filter = editor.tool(R.id.collage_effect_fragment_container)!!
        filter.tapItem(R.id.recyclerViewFilter, 1)
        // The filter runs on a worker thread and replaces picture with a new bitmap, so a change
        // of identity signals that it has finished.
        waitFor { editor.picture !== original }
        val gray = editor.pixel(0.5f, 0.5f)
        assertTrue(Color.red(gray) > 0)
        assertEquals(Color.red(gray), Color.green(gray))
        assertEquals(Color.red(gray), Color.blue(gray))

        filter.requireView().findViewById<View>(R.id.button_cancel_filter).performClick()
        idle()
        // Cancel must bring back the very same bitmap object, not an equal copy.
        assertTrue(editor.picture === original)
        assertNull(editor.tool(R.id.collage_effect_fragment_container))
    }

    @Test
    fun backgroundAndFrameShowAndMinusOneRemovesThem() {
        val editor = open("editor", "red.jpg")
        val stickerView = editor.findViewById<StickerView>(R.id.LoadStickerview)
        // This is the rendering before any pick; each later rendering is compared to it with
        // sameAs.
        val plain = stickerView.createBitmap()
        for ((button, item) in listOf(R.id.buttonBackground to 2, R.id.frame_btn to 1)) {
            val picker = editor.tap(button).tool(R.id.background_frame_container)!!
            picker.tapItem(R.id.recyclerViewPattern, item)
            assertFalse(plain.sameAs(stickerView.createBitmap()))
            // Item 0 is none and must restore the plain rendering pixel for pixel.
            picker.tapItem(R.id.recyclerViewPattern, 0)
            assertTrue(plain.sameAs(stickerView.createBitmap()))
            editor.onBackPressed()
            idle()
        }
    }

    @Test
    fun backgroundColourGoesWithNoneAndCancel() {
        val editor = open("editor", "red.jpg")
        val stickerView = editor.findViewById<StickerView>(R.id.LoadStickerview)
        fun corner() = stickerView.createBitmap().getPixel(0, 0)
        fun pickColour(swatch: Int): Fragment {
            val picker = editor.tap(R.id.buttonBackground).tool(R.id.background_frame_container)!!
            // Pattern item 1 leads to the colour swatches. The checks below rely on swatch 1 being
            // black and swatch 3 being red.
            picker.tapItem(R.id.recyclerViewPattern, 1)
            picker.tapItem(R.id.recyclerViewColor, swatch)
            return picker
        }
        fun Fragment.press(button: Int) = requireView().findViewById<View>(button).performClick().also { idle() }
        val plain = corner()
        val picker = pickColour(1) // black
        assertColour(Color.BLACK, corner())
        picker.tapItem(R.id.recyclerViewPattern, 0) // none
        assertColour(plain, corner())
        picker.press(R.id.ok)

        // ok keeps black as the background, so a later cancel of red returns to black rather than
        // to the plain corner.
        pickColour(1).press(R.id.ok)
        pickColour(3).press(R.id.cancel) // red, cancelled: the kept black comes back
        assertColour(Color.BLACK, corner())
    }

    @Test
    fun textBecomesAStickerInTheTappedFont() {
        val editor = open("editor", "red.jpg").tap(R.id.buttonText)
        val sheet = editor.supportFragmentManager.findFragmentByTag("text")!!.requireView()
        sheet.findViewById<EditText>(R.id.edittext_font).setText("Hello")
        // Position 3 of the font grid must be the coventry font, as the comparison with
        // FontUtil.get below checks.
        sheet.findViewById<RecyclerView>(R.id.gridview_font).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val font = FontUtil.get(editor, "fonts/coventry.ttf")
        assertNotNull(font)
        // assertSame requires the preview to use the very Typeface that FontUtil.get returns for
        // this path, not merely an equal one.
        assertSame(font, sheet.findViewById<TextView>(R.id.textview_font).typeface)
        sheet.findViewById<View>(R.id.button_font_ok).performClick()
        idle()
        val sticker = editor.findViewById<StickerView>(R.id.LoadStickerview).stickers.single() as TextSticker
        assertEquals("Hello", sticker.text)
        // measured in the tapped font, not in the default one
        fun width(typeface: Typeface?) = TextSticker(editor).setText("Hello").setTypeface(typeface).resizeText().width
        // If both fonts gave the same width, the next check would pass even with the default font,
        // so this guards against that.
        assertNotEquals(width(null), width(font))
        assertEquals(width(font), sticker.width)
    }

    @Test
    fun freeStyleMakesEachPictureASticker() {
        val editor = open("free_style", "red.jpg", "green.jpg")
        val stickerView = editor.findViewById<StickerView>(R.id.LoadStickerview)
        // free_style adds one DrawableSticker per picture instead of a layout, each keeping the
        // 200-pixel width of its picture.
        assertEquals(2, stickerView.stickerCount)
        assertTrue(stickerView.stickers.all { (it as DrawableSticker).width == 200 })
        val shown = stickerView.createBitmap()
        // Green, added last, is drawn on top at the centre.
        assertColour(Color.GREEN, shown.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    fun saveWritesTheFileThatTheShareScreenShows() {
        val editor = open("editor", "red.jpg").tap(R.id.save)
        // Saving starts ImageShareScreen with the saved file's path in imagePath; the file must
        // sit in a folder named after the app.
        val share = shadowOf(editor).nextStartedActivity
        assertEquals(ImageShareScreen::class.java.name, share.component!!.className)
        val file = File(share.getStringExtra("imagePath")!!)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), file.parentFile!!.name)
        val saved = BitmapFactory.decodeFile(file.path)
        assertColour(Color.RED, saved.getPixel(saved.width / 2, saved.height / 2))

        val screen = Robolectric.buildActivity(ImageShareScreen::class.java, share).setup().get()
        // The share screen loads the picture off the main thread, so its drawable appears only
        // after polling.
        waitFor { screen.shareImageview!!.drawable != null }
        assertNotNull(screen.shareImageview!!.drawable)
    }
}
