/*
 * Walks the home screen's entry points: splash to the permission screen to home, then each tile
 * through the chooser fragment into GalleryFragment and on to CreateCollageActivity. setUp
 * installs TestMedia before every test so the gallery finds albums. openGallery clicks a tile,
 * then the chooser's gallery option, and returns the home activity with the gallery fragment.
 * Launched intents are checked by their imageIds and mode extras against ids read back from
 * MediaStore.
 */
package com.torvanor.layout.collagemaker

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvanor.layout.collagemaker.Activity.CreateCollageActivity
import com.torvanor.layout.collagemaker.Activity.HomeScreen
import com.torvanor.layout.collagemaker.Activity.PermissionScreen
import com.torvanor.layout.collagemaker.Activity.SplashScreen
import com.torvanor.layout.collagemaker.Fragments.GalleryFragment
import com.torvanor.layout.collagemaker.Fragments.ImgeChooserFragment
import com.torvanor.layout.collagemaker.databinding.FooterItemBinding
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    @Before
    fun setUp() {
        TestMedia.install()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives null when nothing was started. Otherwise it gives the class name of the oldest start
     * not yet read, which it consumes so a later call sees only later starts.
     */
    private fun nextScreen(activity: android.app.Activity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * The start button must be visible after idling before it is pressed. The screen it opens
     * tells whether permissions still have to be asked.
     */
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
        // The request made by allow is answered twice. All denied must toast and open the app's
        // settings page; all granted must then open home.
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

        // A second start from the splash now goes straight to home.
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
        // Idle first so the grid has laid out its cells before getChildAt.
        idle()
        // getChildAt counts only drawn cells, so the adapter position is offset by
        // firstVisiblePosition. For example, with 24 as the first visible position, position 27 is
        // child 3.
        val cell = grid.getChildAt(position - grid.firstVisiblePosition)
        grid.performItemClick(cell, position, 0)
        idle()
    }

    private fun imageId(name: String): Long {
        // Looks up one image's id by display name; the name must exist among the media, or getLong
        // fails on the empty cursor.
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
        // The first tap opens the album; the next two pick pictures within it, in the order the
        // ids must arrive.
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
        // next also removes the gallery from its container.
        assertNull(home.supportFragmentManager.findFragmentById(R.id.gallery_fragment_container))
    }

    @Test
    fun galleryKeepsItsRules() {
        val (home, gallery) = openGallery(R.id.collage1)
        gallery.requireView().findViewById<View>(R.id.gallery_next).performClick()
        // With nothing picked, next shows the minimum-of-one toast instead of starting the editor.
        assertEquals(String.format(home.getString(R.string.gallery_select_one), 1), ShadowToast.getTextOfLatestToast())

        tap(gallery, 0)
        repeat(3) { tap(gallery, 0) } // duplicates count: the third pick is past the limit of 2
        assertEquals(String.format(home.getString(R.string.gallery_no_more), 2), ShadowToast.getTextOfLatestToast())

        // The first back leaves the album for the folder list; the second closes the gallery
        // without starting anything.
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
    fun footerAndCounterFollowThePicksAndRemoveAllClearsThem() {
        val party = File(Environment.getExternalStorageDirectory(), "Pictures/Party").apply { mkdirs() }
        repeat(30) { i -> // newer than TestMedia's, so Party is the first album, p0 its first cell
            File(party, "p$i.jpg").apply {
                val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                // Spaced a second apart, so the grid order is p0, p1, up to p29.
                setLastModified(System.currentTimeMillis() - i * 1000L)
            }
        }
        val (home, gallery) = openGallery(R.id.freestylelayout1)
        val view = gallery.requireView()
        val grid = view.findViewById<GridView>(R.id.gridView)
        val footer = view.findViewById<LinearLayout>(R.id.selected_image_linear)
        val counter = view.findViewById<TextView>(R.id.gallery_delete_all)
        fun cell(position: Int) = grid.getChildAt(position - grid.firstVisiblePosition)
        fun badge(position: Int) = cell(position).findViewById<View>(R.id.textViewSelectedItemCount).visibility
        fun removeIcon(position: Int) = cell(position).findViewById<View>(R.id.remove_image).performClick().also { idle() }

        tap(gallery, 0)
        // The first tap opens Party. p0 is then picked twice and p1 once; duplicates get their own
        // footer rows, giving three rows and a count of (3).
        listOf(0, 1, 0).forEach { tap(gallery, it) }
        assertEquals(3, footer.childCount)
        assertEquals("(3)", counter.text.toString())
        // Deleting p1's only row drops the count to 2 and hides p1's badge, because no pick of p1
        // is left.
        FooterItemBinding.bind(footer.getChildAt(1)).imageViewDelete.performClick() // p1's row
        assertEquals("(2)", counter.text.toString())
        assertEquals(View.INVISIBLE, badge(1))

        // Scrolling brings 27 and 28 into view; tap finds no cell for a position that is not
        // drawn.
        grid.setSelection(27)
        idle()
        listOf(27, 28).forEach { tap(gallery, it) }
        removeIcon(27) // after scrolling: cell 27's own badge goes, one row of p27 with it
        assertEquals(View.INVISIBLE, badge(27))
        // p0 twice plus p28 remain after p27's row goes, hence (3).
        assertEquals("(3)", counter.text.toString())

        // remove all is reached through the counter; it empties the footer, resets the count and
        // clears every badge, including p28's.
        counter.performClick()
        view.findViewById<View>(R.id.gallery_remove_all).performClick()
        assertEquals(0, footer.childCount)
        assertEquals("(0)", counter.text.toString())
        assertEquals(View.INVISIBLE, badge(28))

        // After clearing, a new pick of p29 alone is all that next hands to the editor.
        tap(gallery, 29)
        view.findViewById<View>(R.id.gallery_next).performClick()
        idle()
        assertArrayEquals(longArrayOf(imageId("p29.jpg")), shadowOf(home).nextStartedActivity.getLongArrayExtra("imageIds"))
    }

    @Test
    fun theChooserComesBackWhenHomeIsRecreatedAndStillOpensTheGallery() {
        val controller = Robolectric.buildActivity(HomeScreen::class.java).setup()
        controller.get().findViewById<View>(R.id.collage1).performClick()
        idle()
        // Recreating home must restore the chooser under its tag and keep its gallery option
        // working. The two folders show the gallery still loaded TestMedia's albums.
        val home = controller.recreate().get()
        idle()
        (home.supportFragmentManager.findFragmentByTag("chooser") as ImgeChooserFragment).binding.gallery.performClick()
        idle()
        val gallery = home.supportFragmentManager.findFragmentById(R.id.gallery_fragment_container) as GalleryFragment
        assertEquals(2, gallery.requireView().findViewById<GridView>(R.id.gridView).adapter.count)
    }

    /** A media provider that refuses every query, as the system's does without read access. */
    class RefusingMediaProvider : ContentProvider() {
        /**
         * Only query matters here; the other overrides return neutral values.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            throw SecurityException("no read access")
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aRefusedMediaQueryOpensAnEmptyGallery() {
        // Registered under MediaStore.AUTHORITY, so every media query from the gallery throws
        // SecurityException. The grid must then be empty rather than the screen crashing.
        Robolectric.setupContentProvider(RefusingMediaProvider::class.java, MediaStore.AUTHORITY)
        val (_, gallery) = openGallery(R.id.collage1)
        assertEquals(0, gallery.requireView().findViewById<GridView>(R.id.gridView).adapter.count)
    }

    @Test
    fun editorModeFinishesOnTheFirstPick() {
        val (home, gallery) = openGallery(R.id.editorlayout1)
        tap(gallery, 1) // the Camera album
        // In editor mode, the first picture picked starts the editor at once, without next.
        tap(gallery, 0)
        val editor = shadowOf(home).nextStartedActivity
        assertArrayEquals(longArrayOf(imageId("blue.jpg")), editor.getLongArrayExtra("imageIds"))
        assertEquals("editor", editor.getStringExtra("mode"))
    }
}
