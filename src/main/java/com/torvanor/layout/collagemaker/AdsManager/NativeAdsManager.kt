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
    private var mNativeAd: NativeAd? = null

    /**
     * Each successful load replaces the ad held in mNativeAd and swaps the new view into
     * frameLayout.
     */
    fun requestNativeAd(frameLayout: FrameLayout, largenative: Boolean, adUnit: String) {
        val adLoader = AdLoader.Builder(activity, adUnit)
            .forNativeAd { unifiedNativeAd ->
                if (mNativeAd != null) {
                    // The previous ad is destroyed before it is replaced, so only one ad stays
                    // live per manager.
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
                // Clearing first keeps the frame holding only the newest ad view across repeated
                // loads.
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
                    // GONE collapses the container, so a failed load takes no layout space;
                    // nothing retries.
                    frameLayout.visibility = View.GONE
                }
            }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun populateUnifiedNativeAdViewSmall(
        unifiedNativeAd: NativeAd,
        moreApps_unifiedNativeAdView: NativeAdView
    ) {
        // These lookups assume ad_unified defines each id; the !! calls below throw if one is
        // missing.
        moreApps_unifiedNativeAdView.headlineView =
            moreApps_unifiedNativeAdView.findViewById(R.id.ad_headline)
        moreApps_unifiedNativeAdView.bodyView =
            moreApps_unifiedNativeAdView.findViewById(R.id.ad_body)
        moreApps_unifiedNativeAdView.callToActionView =
            moreApps_unifiedNativeAdView.findViewById(R.id.ad_call_to_action)
        moreApps_unifiedNativeAdView.iconView =
            moreApps_unifiedNativeAdView.findViewById(R.id.ad_app_icon)
        // The media view is only registered when the layout shows it
        if (moreApps_unifiedNativeAdView.findViewById<View>(R.id.ad_media).visibility
            == View.VISIBLE
        ) {
            moreApps_unifiedNativeAdView.mediaView =
                moreApps_unifiedNativeAdView.findViewById(R.id.ad_media)
        }
        (moreApps_unifiedNativeAdView.headlineView as TextView).text =
            unifiedNativeAd.headline
        if (unifiedNativeAd.body == null) {
            // INVISIBLE keeps the body's space, so the layout does not shift when an ad has no
            // body.
            moreApps_unifiedNativeAdView.bodyView!!.visibility = View.INVISIBLE
        } else {
            moreApps_unifiedNativeAdView.bodyView!!.visibility = View.VISIBLE
            (moreApps_unifiedNativeAdView.bodyView as TextView).text = unifiedNativeAd.body
        }
        if (unifiedNativeAd.icon == null) {
            // Unlike body and button, a missing icon uses GONE, so its space collapses.
            moreApps_unifiedNativeAdView.iconView!!.visibility = View.GONE
        } else {
            (moreApps_unifiedNativeAdView.iconView as ImageView).setImageDrawable(
                unifiedNativeAd.icon!!.drawable
            )
            moreApps_unifiedNativeAdView.iconView!!.visibility = View.VISIBLE
        }
        if (unifiedNativeAd.callToAction == null) {
            moreApps_unifiedNativeAdView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            moreApps_unifiedNativeAdView.callToActionView!!.visibility = View.VISIBLE
            (moreApps_unifiedNativeAdView.callToActionView as Button).text =
                unifiedNativeAd.callToAction
        }
        // Assigning the ad registers it against the asset views set above, so it must come last.
        moreApps_unifiedNativeAdView.nativeAd = unifiedNativeAd
    }

    companion object {
        private val TAG =
            NativeAdsManager::class.java.name
    }
}
