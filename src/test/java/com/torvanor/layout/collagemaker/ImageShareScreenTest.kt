/*
 * Tests ImageShareScreen under Robolectric with a real JPEG in Downloads/<app_name>/, passed as
 * the imagePath extra. Each test builds a fresh activity with open(). It then either waits in
 * settle() for the screen's background decode to be posted, or clicks buttons and reads what the
 * shadow activity recorded as started. installApp() registers activities and intent filters on the
 * shadow package manager, so each test picks which share targets seem installed. Toasts and
 * dialogs are read back through Robolectric's shadows.
 */
package com.torvanor.layout.collagemaker

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.torvanor.layout.collagemaker.Activity.HomeScreen
import com.torvanor.layout.collagemaker.Activity.ImageShareScreen
import com.torvanor.layout.collagemaker.RemoteConfigData.SharedPrefrenceAUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** ImageShareScreen as the editor's Save opens it: with the saved picture's path. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageShareScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Recreated by setUp for every test; tests pass its path as imagePath, or a sibling path that
     * was never written.
     */
    private lateinit var saved: File

    @Before
    fun setUp() {
        // Must run before dir is built: it points the public folders under external storage, so
        // the Downloads path below resolves there too.
        TestMedia.install()
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            app.getString(R.string.app_name)
        )
        dir.mkdirs()
        saved = File(dir, "saved.jpg")
        // A solid cyan 120x80 picture (red 0, green and blue 255), which the first test looks for
        // at the centre of the shown bitmap.
        val bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.CYAN)
        saved.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Runs every task already due on the main looper, including results the screen's worker has
     * posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles until the screen's background load has posted its result. */
    private fun settle(done: () -> Boolean) {
        // Up to 250 rounds of idle plus a 20 ms sleep, about 5 seconds, because the load runs off
        // the main thread and only its posted result is run by idle().
        for (i in 0 until 250) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the screen never finished loading")
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * views exist and can be clicked.
     */
    private fun open(path: String): ImageShareScreen = Robolectric.buildActivity(
        ImageShareScreen::class.java,
        Intent(app, ImageShareScreen::class.java).putExtra("imagePath", path)
    ).setup().get()

    private fun installApp(pkg: String, filter: IntentFilter) {
        val component = ComponentName(pkg, "$pkg.Main")
        // Added so the filter matches intents passed to startActivity, which resolve only to
        // activities in the default category.
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
    }

    @Test
    fun showsThePictureAndHidesTheFailedBanner() {
        // Both keys switch the share screen's banner on; the test still expects both banner
        // containers to end GONE, the failed-load state its name refers to.
        SharedPrefrenceAUtils.saveBoolean(app, "KEY_ALL_BANNER", true)
        SharedPrefrenceAUtils.saveString(app, "KEY_SHARE_ACTIVITY_BANNER", "1")
        val screen = open(saved.path)
        val image = screen.findViewById<ImageView>(R.id.share_imageView)
        settle { image.drawable is BitmapDrawable }
        val shown = (image.drawable as BitmapDrawable).bitmap
        // JPEG shifts colours slightly, so the centre pixel is checked against bounds (red under
        // 30, green and blue over 225) rather than exact cyan.
        val centre = shown.getPixel(shown.width / 2, shown.height / 2)
        assertTrue(Color.red(centre) < 30 && Color.green(centre) > 225 && Color.blue(centre) > 225)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fl_adaptive_banner_container).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bannerlayout).visibility)
    }

    @Test
    fun aMissingPictureShowsTheToast() {
        // gone.jpg is never written, so this names a missing file inside the real folder.
        open(File(saved.parentFile, "gone.jpg").path)
        // The not-found toast comes only after the background load, so this waits for it instead
        // of idling once.
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_img_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharesThroughTheFileProvider() {
        shadowOf(app).checkActivities(true) // starting an activity that nothing takes throws
        installApp("org.example.mail", IntentFilter(Intent.ACTION_SEND, "image/*"))
        val screen = open(saved.path)
        // Expected share URI: the app's provider authority, the saved root, the app_name folder
        // encoded as one path segment, then the file name.
        val expected = Uri.parse(
            "content://com.torvanor.layout.collagemaker.provider/saved/" +
                Uri.encode(app.getString(R.string.app_name)) + "/saved.jpg"
        )

        // Nothing is installed for either package yet, so each click shows only its toast and
        // starts nothing, as the null check below confirms.
        screen.findViewById<View>(R.id.whatsup_share).performClick()
        assertEquals(app.getString(R.string.no_whatsapp_app), ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.facebook_share).performClick()
        assertEquals(app.getString(R.string.no_facebook_app), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        // more starts ACTION_SEND directly; with checkActivities on, it would throw unless the
        // mail filter registered above takes it.
        screen.findViewById<View>(R.id.more).performClick()
        val more = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, more.action)
        assertEquals(expected, more.getParcelableExtra(Intent.EXTRA_STREAM))

        shadowOf(app).checkActivities(false) // the system's chooser is not in Robolectric
        // Once com.facebook.katana is installed, facebook_share wraps a SEND intent pinned to that
        // package in a chooser, carrying the same content URI.
        installApp("com.facebook.katana", IntentFilter(Intent.ACTION_SEND, "image/*"))
        screen.findViewById<View>(R.id.facebook_share).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        val facebook = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.facebook.katana", facebook.`package`)
        assertEquals(expected, facebook.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun homeAndBackLeaveTheScreen() {
        val home = open(saved.path)
        // Home starts HomeScreen and also finishes this screen.
        home.findViewById<View>(R.id.home_btn).performClick()
        assertEquals(HomeScreen::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)

        val no = open(saved.path)
        // Back opens a confirmation dialog; No still starts HomeScreen but leaves this activity
        // running.
        no.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no_btn).performClick()
        assertEquals(HomeScreen::class.java.name, shadowOf(no).nextStartedActivity.component!!.className)
        assertFalse(no.isFinishing)

        val yes = open(saved.path)
        // The back button followed by Yes finishes the screen without starting anything.
        yes.findViewById<View>(R.id.back).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_Btn).performClick()
        assertTrue(yes.isFinishing)
        assertNull(shadowOf(yes).nextStartedActivity)
    }
}
