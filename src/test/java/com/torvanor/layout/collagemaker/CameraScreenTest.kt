/*
 * Runs the editor entry through the camera end to end. A click on the home screen's editor tile
 * shows the chooser fragment tagged "chooser", and its camera option starts CameraScreen. The
 * capture button there starts CreateCollageActivity in "editor" mode. Native graphics mode lets
 * the captured file decode into a real bitmap, so the last check proves a picture was written at
 * the imagePath extra.
 */
package com.torvanor.layout.collagemaker

import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import com.torvanor.layout.collagemaker.Activity.CameraScreen
import com.torvanor.layout.collagemaker.Activity.CreateCollageActivity
import com.torvanor.layout.collagemaker.Activity.HomeScreen
import com.torvanor.layout.collagemaker.Fragments.ImgeChooserFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScreenTest {
    /**
     * Drains the main looper so posted work, such as fragment transactions, runs before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun editorCameraCaptureOpensTheEditorWithThePicture() {
        val home = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        home.findViewById<View>(R.id.editorlayout1).performClick()
        idle()
        val chooser = home.supportFragmentManager.findFragmentByTag("chooser") as ImgeChooserFragment
        chooser.binding.camera.performClick()
        idle()
        val cameraIntent = shadowOf(home).nextStartedActivity
        assertEquals(CameraScreen::class.java.name, cameraIntent.component!!.className)

        // Robolectric records started activities without launching them, so the recorded intent is
        // replayed into a fresh CameraScreen.
        val camera = Robolectric.buildActivity(CameraScreen::class.java, cameraIntent).setup().get()
        camera.binding.capture.performClick()
        idle()
        val editor = shadowOf(camera).nextStartedActivity
        assertEquals(CreateCollageActivity::class.java.name, editor.component!!.className)
        assertEquals("editor", editor.getStringExtra("mode"))
        val picture = File(editor.getStringExtra("imagePath")!!)
        // A null decode would mean the file at imagePath is missing or not an image.
        assertNotNull(picture.inputStream().use { BitmapFactory.decodeStream(it) })
    }
}
