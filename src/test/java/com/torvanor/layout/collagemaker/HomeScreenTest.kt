package com.torvanor.layout.collagemaker

import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.GridView
import com.torvanor.layout.collagemaker.Activity.CreateCollageActivity
import com.torvanor.layout.collagemaker.Activity.HomeScreen
import com.torvanor.layout.collagemaker.Activity.PermissionScreen
import com.torvanor.layout.collagemaker.Activity.SplashScreen
import com.torvanor.layout.collagemaker.Fragments.GalleryFragment
import com.torvanor.layout.collagemaker.Fragments.ImgeChooserFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    @Before
    fun setUp() {
        TestMedia.install()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nextScreen(activity: android.app.Activity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    private fun startFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        idle()
        val start = splash.findViewById<View>(R.id.start)
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        return nextScreen(splash)
    }

    @Test
    fun splashGoesThroughPermissionsToHome() {
        assertEquals(PermissionScreen::class.java.name, startFromSplash())

        val permission = Robolectric.buildActivity(PermissionScreen::class.java).setup().get()
        permission.findViewById<View>(R.id.allow).performClick()
        val asked = shadowOf(permission).lastRequestedPermission
        val denied = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied)
        assertEquals(
            "Permission denied. Some features may not be available. Please allow all permissions first",
            ShadowToast.getTextOfLatestToast()
        )
        assertEquals(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            shadowOf(permission).nextStartedActivity.action
        )
        val granted = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted)
        assertEquals(HomeScreen::class.java.name, nextScreen(permission))

        assertEquals(HomeScreen::class.java.name, startFromSplash())
    }

    private fun openGallery(button: Int): Pair<HomeScreen, GalleryFragment> {
        val home = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        home.findViewById<View>(button).performClick()
        idle()
        val chooser = home.supportFragmentManager.findFragmentByTag("chooser") as ImgeChooserFragment
        chooser.binding.gallery.performClick()
        idle()
        val gallery = home.supportFragmentManager
            .findFragmentById(R.id.gallery_fragment_container) as GalleryFragment
        return home to gallery
    }

    private fun tap(gallery: GalleryFragment, position: Int) {
        val grid = gallery.requireView().findViewById<GridView>(R.id.gridView)
        idle()
        val cell = grid.getChildAt(position - grid.firstVisiblePosition)
        grid.performItemClick(cell, position, 0)
        idle()
    }

    private fun imageId(name: String): Long {
        val resolver = org.robolectric.RuntimeEnvironment.getApplication().contentResolver
        resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DISPLAY_NAME + "=?",
            arrayOf(name), null
        )!!.use {
            it.moveToFirst()
            return it.getLong(0)
        }
    }

    @Test
    fun collagePicksTwoPicturesIntoTheEditor() {
        val (home, gallery) = openGallery(R.id.collage1)
        assertEquals("collage", HomeScreen.activeFeature)
        tap(gallery, 0) // the Trips album, newest first
        tap(gallery, 0)
        tap(gallery, 1)
        gallery.requireView().findViewById<View>(R.id.gallery_next).performClick()
        idle()

        val editor = shadowOf(home).nextStartedActivity
        assertEquals(CreateCollageActivity::class.java.name, editor.component!!.className)
        assertArrayEquals(
            longArrayOf(imageId("red.jpg"), imageId("green.jpg")),
            editor.getLongArrayExtra("imageIds")
        )
        assertEquals("collage", editor.getStringExtra("mode"))
        assertNull(home.supportFragmentManager.findFragmentById(R.id.gallery_fragment_container))
    }

    @Test
    fun galleryKeepsItsRules() {
        val (home, gallery) = openGallery(R.id.collage1)
        gallery.requireView().findViewById<View>(R.id.gallery_next).performClick()
        assertEquals(String.format(home.getString(R.string.gallery_select_one), 1), ShadowToast.getTextOfLatestToast())

        tap(gallery, 0)
        repeat(3) { tap(gallery, 0) } // duplicates count: the third pick is past the limit of 2
        assertEquals(String.format(home.getString(R.string.gallery_no_more), 2), ShadowToast.getTextOfLatestToast())

        home.onBackPressed()
        idle()
        val grid = gallery.requireView().findViewById<GridView>(R.id.gridView)
        assertEquals(2, grid.adapter.count) // back from the album: the two folders
        home.onBackPressed()
        idle()
        assertNull(home.supportFragmentManager.findFragmentById(R.id.gallery_fragment_container))
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun editorModeFinishesOnTheFirstPick() {
        val (home, gallery) = openGallery(R.id.editorlayout1)
        tap(gallery, 1) // the Camera album
        tap(gallery, 0)
        val editor = shadowOf(home).nextStartedActivity
        assertArrayEquals(longArrayOf(imageId("blue.jpg")), editor.getLongArrayExtra("imageIds"))
        assertEquals("editor", editor.getStringExtra("mode"))
    }
}
