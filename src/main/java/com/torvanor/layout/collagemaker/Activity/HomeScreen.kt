/*
 * Home menu that records the chosen feature in the shared activeFeature and hosts the gallery
 * picker inside this activity. A feature tap stores the name and opens ImgeChooserFragment.
 * Choosing the gallery (position 0) adds a GalleryFragment set up for that feature. Every gallery
 * OK path leads to onGalleryOkImageArray, which starts CreateCollageActivity with the MediaStore
 * ids and the feature as "mode". The fragment is kept in galleryFragment so that Back and cancel
 * can reach it, and removing it clears the field. activeFeature lives in the companion object, so
 * CameraScreen reads the same value.
 */
package com.torvanor.layout.collagemaker.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torvanor.layout.collagemaker.AdsManager.InterstitialAdManager
import com.torvanor.layout.collagemaker.AdsManager.NativeAdsManager
import com.torvanor.layout.collagemaker.Fragments.GalleryFragment
import com.torvanor.layout.collagemaker.Fragments.ImgeChooserFragment
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.OnItemSelected
import com.torvanor.layout.collagemaker.Utils.isNetworkAvailable
import com.torvanor.layout.collagemaker.collagelist.CollageTwo
import com.torvanor.layout.collagemaker.databinding.HomeScreenActivityBinding

/**
 * Collage, Freestyle and Editor open the camera-or-gallery chooser; the gallery shows over this
 * screen in gallery_fragment_container and its picks open the editor.
 */
class HomeScreen : AppCompatActivity(), OnItemSelected, GalleryFragment.GalleryListener {
    lateinit var binding: HomeScreenActivityBinding
    private var galleryFragment: GalleryFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeScreenActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An interstitial is loaded early; onPause and onResume tell the manager whether this
        // screen is in the foreground.
        InterstitialAdManager.getInstance().loadInterstitial()

        binding.collage1.setOnClickListener { openChooser("collage") }
        binding.freestylelayout1.setOnClickListener { openChooser("free_style") }
        binding.editorlayout1.setOnClickListener { openChooser("editor") }
        binding.mywork1.setOnClickListener { startActivity(Intent(this, MyWorkScreen::class.java)) }
        binding.setting.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // The native ad is only requested when online, as on the other screens.
        if (isNetworkAvailable(this)) {
            NativeAdsManager(this).requestNativeAd(
                binding.frameNativeLayoutCreated, true, getString(R.string.home_native)
            )
        } else {
            binding.frameNativeLayoutCreated.visibility = View.GONE
        }
    }

    private fun openChooser(feature: String) {
        // Set before the chooser shows, because the camera and gallery paths read it after this
        // call returns.
        activeFeature = feature
        ImgeChooserFragment(this, activeFeature).show(supportFragmentManager, "chooser")
    }

    /**
     * The chooser reports the gallery as 0; the camera it opens itself.
     */
    override fun itemSelected(position: Int) {
        // Any other position is ignored here.
        if (position != 0) return
        val fragment = GalleryFragment()
        fragment.setGalleryListener1(this)
        // Editor mode keeps the gallery's defaults.
        when (activeFeature) {
            "free_style" -> fragment.setIsFreeStyle(true)
            // The collage editor lays out CollageTwo's cells, so no more picks than it has.
            "collage" -> fragment.setLimitMax(CollageTwo.shapeCount)
        }
        galleryFragment = fragment
        // replace swaps out any earlier gallery instead of stacking a second one, and no back
        // stack entry is added, so Back goes through onBackPressed below.
        supportFragmentManager.beginTransaction()
            .replace(R.id.gallery_fragment_container, fragment)
            .commit()
    }

    private fun removeGallery() {
        galleryFragment?.let {
            // commitAllowingStateLoss lets the removal go through even after state has been saved,
            // for example right after startActivity has opened the editor.
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        galleryFragment = null
    }

    override fun onGalleryOkImageArray(
        imageIdData: LongArray,
        orient: IntArray,
        isFreeStyle: Boolean,
        isShape: Boolean
    ) {
        // orient, isFreeStyle and isShape are not passed on; the editor takes its mode from
        // activeFeature.
        startActivity(
            Intent(this, CreateCollageActivity::class.java)
                .putExtra("imageIds", imageIdData)
                .putExtra("mode", activeFeature)
        )
        // The gallery is removed after the editor starts, so returning here shows the menu rather
        // than the picker.
        removeGallery()
    }

    override fun onGalleryOkImageArrayRemoveFragment(
        imageIdData: LongArray,
        orient: IntArray,
        isFreeStyle: Boolean,
        isShape: Boolean
    ) = onGalleryOkImageArray(imageIdData, orient, isFreeStyle, isShape)

    /**
     * A single pick is wrapped in one-element arrays, so every OK path starts the editor the same
     * way.
     */
    override fun onGalleryOkSingleImage(
        imageIdData: Long,
        orient: Int,
        isFreeStyle: Boolean,
        isShape: Boolean
    ) = onGalleryOkImageArray(longArrayOf(imageIdData), intArrayOf(orient), isFreeStyle, isShape)

    override fun onGalleryCancel() {
        removeGallery()
    }

    /**
     * While the gallery shows, Back goes through it: from an album to the folders, from the
     * folders out of the gallery.
     */
    override fun onBackPressed() {
        val gallery = galleryFragment
        // isAdded skips a fragment that is still referenced but no longer attached.
        if (gallery != null && gallery.isAdded) {
            gallery.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // The manager is told true while this screen is paused and false again in onResume.
        InterstitialAdManager.getInstance().activityPaused(true)
    }

    override fun onResume() {
        super.onResume()
        InterstitialAdManager.getInstance().activityPaused(false)
    }

    companion object {
        /** "collage", "free_style" or "editor": the feature the user opened last. */
        var activeFeature = ""
    }
}
