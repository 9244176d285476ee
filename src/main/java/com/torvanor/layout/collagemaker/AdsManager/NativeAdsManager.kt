/*
 * Loads a native ad for a given ad unit and shows it inside a FrameLayout supplied by the caller.
 * requestNativeAd builds an AdLoader whose success callback destroys any ad already held, stores
 * the new one in mNativeAd, inflates a NativeAdView, fills it through
 * populateUnifiedNativeAdViewSmall and makes it the container's only child. On a load failure the
 * container is hidden instead. mNativeAd is the one piece of state shared across requests, so each
 * successful load releases the ad from the one before.
 */
package com.torvanor.layout.collagemaker.AdsManager

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.torvanor.layout.collagemaker.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdsManager(private val activity: Activity) {
    /**
     * Null until the first ad arrives; afterwards it holds the latest ad so the next successful
     * load can destroy it.
     */
    private var mNativeAd: NativeAd? = null

    fun requestNativeAd(frameLayout: FrameLayout, largenative: Boolean, adUnit: String) {
        val adLoader = AdLoader.Builder(activity, adUnit)
            .forNativeAd { unifiedNativeAd ->
                if (mNativeAd != null) {
                    // The old ad is destroyed before the reference is overwritten, because after
                    // that assignment it could no longer be reached.
                    mNativeAd!!.destroy()
                }
                mNativeAd = unifiedNativeAd
                val mNativeView =
                    if (largenative) activity.layoutInflater.inflate(
                        R.layout.ad_unified,
                        null
                    ) as NativeAdView else activity.layoutInflater.inflate(
                        R.layout.ad_unified,
                        null
                    ) as NativeAdView
                populateUnifiedNativeAdViewSmall(unifiedNativeAd, mNativeView)
                // Clearing the container first means repeated requests leave only the newest ad
                // view instead of stacking views.
                frameLayout.removeAllViews()
                frameLayout.addView(mNativeView)
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("adfailedtoload", "Admob Ad Error: $loadAdError")
                    // Collapses the container so an empty ad slot takes up no space in the screen
                    // layout.
                    frameLayout.visibility = View.GONE
                }
            }).build()
        // Loading is asynchronous, so this method returns before either callback above runs or any
        // view is added.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Binds the ad's assets to the views of the inflated layout. The asset views are registered on
     * the NativeAdView first and nativeAd is assigned last, as the SDK expects the views to be in
     * place before the ad is attached.
     */
    private fun populateUnifiedNativeAdViewSmall(
        unifiedNativeAd: NativeAd,
        nativeAdView: NativeAdView
    ) {
        nativeAdView.headlineView =
            nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView =
            nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView =
            nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView =
            nativeAdView.findViewById(R.id.ad_app_icon)
        // The media view is only registered when the layout shows it
        if (nativeAdView.findViewById<View>(R.id.ad_media).visibility
            == View.VISIBLE
        ) {
            nativeAdView.mediaView =
                nativeAdView.findViewById(R.id.ad_media)
        }
        (nativeAdView.headlineView as TextView).text =
            unifiedNativeAd.headline
        // Missing body and call-to-action use INVISIBLE, so they keep their space, while a missing
        // icon uses GONE and gives up its space.
        if (unifiedNativeAd.body == null) {
            nativeAdView.bodyView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.bodyView!!.visibility = View.VISIBLE
            (nativeAdView.bodyView as TextView).text = unifiedNativeAd.body
        }
        if (unifiedNativeAd.icon == null) {
            nativeAdView.iconView!!.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(
                unifiedNativeAd.icon!!.drawable
            )
            nativeAdView.iconView!!.visibility = View.VISIBLE
        }
        if (unifiedNativeAd.callToAction == null) {
            nativeAdView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.callToActionView!!.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text =
                unifiedNativeAd.callToAction
        }
        nativeAdView.nativeAd = unifiedNativeAd
    }

    companion object {
        private val TAG =
            NativeAdsManager::class.java.name
    }
}
