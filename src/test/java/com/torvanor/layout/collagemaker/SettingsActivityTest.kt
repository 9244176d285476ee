/*
 * Tests SettingsActivity's four rows, opened from HomeScreen's setting button: row 0 rates, 1
 * shares, 2 is the privacy policy and 3 is More Apps. tap() clicks a row by adapter position and
 * idles. yes() also confirms the dialog that the tapped row opens and returns the activity
 * started, or null. Whether a row can start anything depends only on the apps a test registers
 * with installApp().
 */
package com.torvanor.layout.collagemaker

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvanor.layout.collagemaker.Activity.HomeScreen
import com.torvanor.layout.collagemaker.Activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** SettingsActivity as Home's Settings button opens it: Rate us, Share, Privacy Policy, More Apps. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The toast the screen shows when no app takes an intent; it is compared literally with the
     * shown text.
     */
    private val none = "There is no app available for this task"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): SettingsActivity {
        val home = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        home.findViewById<View>(R.id.setting).performClick()
        val settings = Robolectric.buildActivity(
            SettingsActivity::class.java, shadowOf(home).nextStartedActivity
        ).setup().get()
        // Lets the list bind its rows so tap() can find their view holders.
        idle()
        return settings
    }

    private fun tap(settings: SettingsActivity, position: Int) {
        val list = settings.findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Taps the item, then Yes in the dialog it opens; the dialog closes. */
    private fun yes(settings: SettingsActivity, position: Int): Intent? {
        tap(settings, position)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog must be showing after the tap and closed once Yes is clicked.
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.yes_Btn).performClick()
        assertFalse(dialog.isShowing)
        return shadowOf(settings).nextStartedActivity
    }

    private fun installApp(pkg: String, filter: IntentFilter) {
        val component = ComponentName(pkg, "$pkg.Main")
        // Added so the filter matches intents passed to startActivity, which resolve only to
        // default-category activities.
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
    }

    @Test
    fun shareAndMoreAppsNeedAnAppToTakeThem() {
        val settings = open()
        assertEquals(4, settings.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.frameNativeLayoutCreated).visibility)

        // With nothing installed, Share shows the toast, and More Apps' Yes starts nothing and
        // shows a second toast: two in all.
        tap(settings, 1)
        assertEquals(none, ShadowToast.getTextOfLatestToast())
        assertNull(yes(settings, 3))
        assertEquals(2, ShadowToast.shownToastCount())

        // With a text/plain SEND app present, Share starts ACTION_SEND directly; its text begins
        // with the app name followed by " - ".
        installApp("org.example.mail", IntentFilter(Intent.ACTION_SEND, "text/plain"))
        tap(settings, 1)
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.app_name) + " - "))
    }

    @Test
    fun dialogsOpenTheirLinksOnYes() {
        // An app taking https VIEW intents is registered before the screen opens; each confirmed
        // row then starts a VIEW intent, and row 0 uses the market scheme with the package name as
        // id.
        installApp("org.example.browser", IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") })
        val settings = open()
        assertEquals(
            Uri.parse("market://details?id=com.torvanor.layout.collagemaker"), yes(settings, 0)!!.data
        )
        assertEquals(Uri.parse("https://privacy-policy.example/home"), yes(settings, 2)!!.data)
        assertEquals(Uri.parse("https://play.google.com"), yes(settings, 3)!!.data)
    }
}
