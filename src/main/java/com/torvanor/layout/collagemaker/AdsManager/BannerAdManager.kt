/*
 * Loads one adaptive AdMob banner into a caller's FrameLayout, sized to the full screen width. The
 * container is resized to the ad's pixel size before the AdView is added. If loading fails, both
 * the container and the surrounding banner layout are hidden. The stored AdView is replaced on
 * each call.
 */
package com.torvanor.layout.collagemaker.AdsManager

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object BannerAdManager {
    private var adView: AdView? = null

    fun loadAdmobBannerAd(context: Context, adContainer: FrameLayout,adid: String,bannerLayout: RelativeLayout) {
        val adRequest = AdRequest.Builder().build()
        // The cast requires context to be an Activity, or it throws ClassCastException.
        val adSize: AdSize = getAdSize((context as Activity))

        // Size the container to the adaptive banner size in pixels.
        val params: ViewGroup.LayoutParams = adContainer.layoutParams
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val density = displayMetrics.density
        // AdSize is in dp, so it is scaled by density; for example, 50 dp at density 2.75 gives
        // 137.5, truncated to 137 px.
        params.height = (adSize.height * density).toInt()
        params.width = (adSize.width * density).toInt()
        adContainer.layoutParams = params

        // Create an ad view.
        adView = AdView(context)
        adView!!.setAdUnitId(adid)
        adView!!.setAdSize(adSize)

        // Any previous banner is removed first, so the container holds only this AdView.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        // Start loading the ad.
         adView!!.loadAd(adRequest)

        adView?.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.e("BannerListener", "Loaded: Success")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e("BannerListener", "LoadError: " + loadAdError.message)
                // Hiding both views on failure leaves no empty space where the banner would have
                // been.
                adContainer.visibility = View.GONE
                bannerLayout.visibility = View.GONE
            }
        })


    }
    private fun getAdSize(context: Activity): AdSize {
        val display = context.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // Screen width in dp, which the adaptive size call expects; for example, 1080 px at
        // density 3.0 gives 360 dp.
        val adWidth = (widthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }
}
