/*
 * Tests the saved-picture screens against JPEGs written into Downloads/<app_name>/, next to
 * TestMedia's pictures elsewhere in storage. openMyWork() clicks HomeScreen's mywork1 button and
 * builds MyWorkScreen from the intent it started. It keeps the controller so a test can pause,
 * resume or recreate the screen, and loaded() waits until the screen's progress dialog closes.
 * Deletes go through an intent-sender request: confirmDelete() plays the user's yes by deleting
 * that request's own URIs, then delivers RESULT_OK. Tests read MyWorkScreen.viewModel's
 * appFileList and expect deletes made in the slider screens to show in that same list.
 */
package com.torvanor.layout.collagemaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.torvanor.layout.collagemaker.Activity.HomeScreen
import com.torvanor.layout.collagemaker.Activity.MyWorkScreen
import com.torvanor.layout.collagemaker.Activity.SlidersScreen
import com.torvanor.layout.collagemaker.Fragments.SliderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import java.io.File

/** Saved pictures: My Work's grid, SlidersScreen and the SliderFragment sheet over My Work. */
@RunWith(RobolectricTestRunner::class)
class MyWorkTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Writes saved pictures into Downloads/<app_name>/, newest first, beside TestMedia's. */
    private fun save(vararg names: String) {
        // Run first so the public Downloads folder resolves under external storage before dir is
        // computed.
        TestMedia.install()
        val app = RuntimeEnvironment.getApplication()
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            app.getString(R.string.app_name)
        )
        dir.mkdirs()
        // Each file is dated i+1 minutes back, so earlier names are newer: one.jpg is 1 minute
        // old, two.jpg 2 minutes. The tests expect the grid in that order, with position 1 as the
        // second name.
        names.forEachIndexed { i, name ->
            File(dir, name).apply {
                val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.MAGENTA)
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                setLastModified(System.currentTimeMillis() - (i + 1) * 60_000L)
            }
        }
    }

    /**
     * Set by every openMyWork call; the reload and recreate tests drive the lifecycle through it.
     */
    private lateinit var myWorkController: ActivityController<MyWorkScreen>

    /** Home's My Work button, then the screen once its background load has posted its result. */
    private fun openMyWork(): MyWorkScreen {
        val home = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        home.findViewById<View>(R.id.mywork1).performClick()
        val intent = shadowOf(home).nextStartedActivity
        // Home's started intent is reused unchanged, so MyWorkScreen receives whatever extras Home
        // puts on it.
        myWorkController = Robolectric.buildActivity(MyWorkScreen::class.java, intent).setup()
        return loaded(myWorkController.get())
    }

    private fun loaded(myWork: MyWorkScreen): MyWorkScreen {
        for (i in 0 until 250) {
            idle()
            // The progress dialog closing shows the loaded result was applied; one more idle runs
            // whatever that result posted in turn. The loop gives up after about 5 seconds.
            if (!myWork.progress.isShowing) return myWork.also { idle() }
            Thread.sleep(20)
        }
        throw AssertionError("My Work never finished loading")
    }

    private fun openSlider(myWork: MyWorkScreen, position: Int): SlidersScreen {
        myWork.binding.recyclerview.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The started intent is checked as SlidersScreen, then used to build it, so the slider
        // gets whatever position the grid put in it.
        val intent = shadowOf(myWork).nextStartedActivity
        assertEquals(SlidersScreen::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SlidersScreen::class.java, intent).setup().get()
    }

    /**
     * The delete confirmation that createDeleteRequest asks for, played as the user and the system:
     * yes, the request's own items are deleted, and the app hears RESULT_OK.
     */
    private fun confirmDelete(host: Activity) {
        // Lets the pending delete click reach its intent-sender request before the request is
        // read.
        idle()
        val request = shadowOf(host).lastIntentSenderRequest!!
        // The request's PendingIntent holds the delete intent, whose clip data lists the URIs to
        // remove; deleting exactly those checks that the right pictures were asked for.
        val items = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent.clipData!!
        for (i in 0 until items.itemCount) host.contentResolver.delete(items.getItemAt(i).uri, null, null)
        // The final idle runs the app's follow-up to the result, such as removing the item from
        // the list.
        shadowOf(host).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        idle()
    }

    private fun sharedStream(host: Activity): Any? {
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Returned as Any so the caller can compare it with an item's uri whatever type the extra
        // holds.
        return send.extras!!.get(Intent.EXTRA_STREAM)
    }

    @Test
    fun savedPicturesFillAThreeColumnGridAndATapOpensTheSlider() {
        save("one.jpg", "two.jpg")
        val myWork = openMyWork()
        val grid = myWork.binding.recyclerview
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(View.GONE, myWork.binding.emptylottie.visibility)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, grid.adapter!!.itemCount) // TestMedia's pictures lie outside the folder
        assertEquals(View.GONE, myWork.binding.frameNativeLayoutCreated.visibility) // no fill

        // Position 1 is two.jpg, the older of the two; the slider must open on that same index.
        val slider = openSlider(myWork, 1)
        assertEquals(1, slider.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals("two.jpg", slider.findViewById<TextView>(R.id.file_name).text.toString())
    }

    @Test
    fun aResumeReloadsBehindTheGridAndHandsItTheNewList() {
        save("one.jpg", "two.jpg")
        val myWork = openMyWork()
        val grid = myWork.binding.recyclerview.adapter!!
        save("three.jpg")
        // Pausing and resuming starts a reload; three.jpg is already on disk, so the reload should
        // find three pictures.
        myWorkController.pause().resume()
        // main-thread tasks only up to the reload's start, so its result stays unposted
        while (!myWork.progress.isShowing) shadowOf(Looper.getMainLooper()).runOneTask()
        // Waits up to about 5 seconds for the worker to fill myWork.list, without running the main
        // looper, so its result stays queued.
        for (i in 0 until 250) if (myWork.list.size < 3) Thread.sleep(20)
        assertEquals(3, myWork.list.size)
        assertEquals(2, grid.itemCount) // the worker's list is not the one the grid shows
        // Running the queued result hands the new list to the same adapter object, which now
        // counts three.
        loaded(myWork)
        assertEquals(3, grid.itemCount)
    }

    @Test
    fun noSavedPictureShowsTheEmptyAnimation() {
        // With no names, this still installs TestMedia and creates the empty folder, so the screen
        // loads an empty list.
        save()
        val myWork = openMyWork()
        assertEquals(View.GONE, myWork.binding.recyclerview.visibility)
        assertEquals(View.VISIBLE, myWork.binding.emptylottie.visibility)
    }

    @Test
    fun sliderSharesAndDeletesUntilItCloses() {
        save("one.jpg", "two.jpg", "three.jpg")
        val myWork = openMyWork()
        // Read before the slider opens; the deletes below must shrink this same list.
        val items = MyWorkScreen.viewModel!!.appFileList.value!!
        val slider = openSlider(myWork, 1)
        val pager = slider.findViewById<ViewPager>(R.id.viewpager)
        val name = slider.findViewById<TextView>(R.id.file_name)

        slider.findViewById<View>(R.id.share).performClick()
        // Share acts on the page on screen, index 1.
        assertEquals(items[1].uri, sharedStream(slider))

        slider.findViewById<View>(R.id.delete).performClick()
        confirmDelete(slider)
        // two.jpg is gone and the order of the rest is kept.
        assertEquals(listOf("one.jpg", "three.jpg"), items.map { it.name })
        assertEquals(0, pager.currentItem) // deleting 1 of 3 moves to 0
        assertEquals("one.jpg", name.text.toString())

        // Moves to three.jpg, the last page, before the second delete.
        pager.currentItem = 1
        slider.findViewById<View>(R.id.delete).performClick()
        confirmDelete(slider)
        assertEquals(0, pager.currentItem) // past the end: the last index
        assertEquals("one.jpg", name.text.toString())

        slider.findViewById<View>(R.id.delete).performClick()
        idle()
        // Plays the user refusing: no URI is deleted and RESULT_CANCELED is delivered.
        shadowOf(slider).callOnActivityResult(
            shadowOf(slider).lastIntentSenderRequest!!.requestCode, Activity.RESULT_CANCELED, null
        )
        assertEquals(1, items.size) // a cancelled request keeps the picture
        // Replays the request just refused, this time with yes; removing the last picture must
        // finish the slider.
        confirmDelete(slider)
        assertTrue(slider.isFinishing)
        // each request deleted its own picture: no file is left, and My Work shows its empty state
        assertEquals(0, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            RuntimeEnvironment.getApplication().getString(R.string.app_name)).list()!!.size)
        assertEquals(View.VISIBLE, openMyWork().binding.emptylottie.visibility)
    }

    @Test
    fun sliderSheetOverMyWorkDeletesAndDismisses() {
        save("one.jpg", "two.jpg")
        val myWork = openMyWork()
        // Starts on position 1, which is two.jpg.
        val sheet = SliderFragment(1)
        sheet.show(myWork.supportFragmentManager, "slider")
        idle()
        assertEquals("two.jpg", sheet.binding.fileName.text.toString())

        sheet.binding.share.performClick()
        // The sheet starts its chooser from the hosting MyWorkScreen, so the intent is read there.
        assertEquals(MyWorkScreen.viewModel!!.appFileList.value!![1].uri, sharedStream(myWork))

        sheet.binding.delete.performClick()
        // Delete requests also go through the host activity, so the request is read and answered
        // on myWork.
        confirmDelete(myWork)
        assertEquals(1, sheet.binding.viewpager.adapter!!.count)
        assertEquals(0, sheet.binding.viewpager.currentItem) // past the end: index 1 becomes 0
        assertEquals("one.jpg", sheet.binding.fileName.text.toString())
        // Deleting the last picture must dismiss the sheet, leaving it no longer added.
        sheet.binding.delete.performClick()
        confirmDelete(myWork)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun sliderSheetComesBackWhenMyWorkIsRecreated() {
        save("one.jpg", "two.jpg")
        SliderFragment(1).show(openMyWork().supportFragmentManager, "slider")
        idle()
        // After recreate, the fragment manager restores the sheet under its tag, and it must
        // rebuild its pager from the reloaded list: two pages.
        val sheet = myWorkController.recreate().get().supportFragmentManager.findFragmentByTag("slider") as SliderFragment
        idle()
        assertEquals(2, sheet.binding.viewpager.adapter!!.count)
    }
}
