/*
 * Loads, holds and shows one AdMob interstitial at a time through a lazily created shared instance
 * bound to the application context. loadInterstitial requests an ad only when none is held and
 * none is loading. showInterstitial opens a loading dialog, then after 900 ms shows the ad unless
 * the activity was reported paused. Closing, failing to show, being skipped or not being ready all
 * end in adCallback.onAdClosed, so setCallbackListener must run before showing. After an ad is
 * shown or fails to show, a new one is requested.
 */
package com.torvanor.layout.collagemaker.AdsManager

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.RemoteConfigData.Singleton
import com.torvanor.layout.collagemaker.Utils.isNetworkAvailable
import com.torvanor.layout.collagemaker.Utils.showLoadingLayout
import com.torvanor.layout.collagemaker.ads.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdManager private constructor(private val context: Context) {

    /**
     * Non-null only while a loaded ad waits to be shown, and cleared once it is shown or fails.
     */
    internal var mInterstitialAd: InterstitialAd? = null

    /**
     * Blocks duplicate requests while a load is in flight.
     */
    private var isLoading: Boolean = false
    private var activity: Activity? = null
    lateinit var loadingAdLayout: ConstraintLayout

    var isShowing: Boolean = false

    internal var adCallback: AdCallback? = null

    interface AdCallback {

        fun onAdClosed()
    }

    fun setCallbackListener(callback: AdCallback) {
        this.adCallback = callback

    }

    companion object {

        val TAG = InterstitialAdManager::class.java.name
        private var instance: InterstitialAdManager? = null
        var dialog: Dialog? = null

        fun getInstance(): InterstitialAdManager {
            if (instance == null) {
                instance = InterstitialAdManager(Singleton.getApplicationContextSingleton())
            }
            return instance as InterstitialAdManager
        }
    }


    private fun initInterstitial() {
        // Without a network nothing is requested and isLoading stays false, so a later
        // loadInterstitial can retry.
        if (isNetworkAvailable(context)) {

            val adID: String = context.getString(R.string.inner_interstitial)
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context, adID, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {

                    mInterstitialAd = ad
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                            // Called when fullscreen content is dismissed.
                            AdManager.adShown()
                            // mInterstitialAd was already cleared when the ad showed, so this can
                            // start a new load if none is running.
                            loadInterstitial()

                            isShowing = false
                            dialog!!.dismiss()
                            adCallback!!.onAdClosed()
                            Log.d(TAG, "The ad was dismissed.")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // The failed ad is dropped, so loadInterstitial requests a fresh one.
                            mInterstitialAd = null
                            loadInterstitial()
                            isShowing = false
                            dialog!!.dismiss()
                            adCallback!!.onAdClosed()
                            Log.d(TAG, "The ad failed to show.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            mInterstitialAd = null
                            loadInterstitial()
                            // loadingAdLayout is lateinit and must be assigned before an ad shows,
                            // or this line throws.
                            loadingAdLayout.visibility = View.GONE
                            Log.d(TAG, "The ad was shown.")
                        }
                    }
                    Log.d(TAG, "onAdLoaded")
                    isLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, loadAdError.toString())
                    mInterstitialAd = null
                    isLoading = false
                    isShowing = false
                }
            })

            Log.d(TAG, "Interstitial ad requested.")
            // Set after the asynchronous load call is made; both load callbacks reset it to false.
            isLoading = true

        }

    }


    fun loadInterstitial() {
        if (mInterstitialAd == null && !isLoading) {
            initInterstitial()
        }
    }

    fun showInterstitial(activity: Activity) {
        this.activity = activity
        // If no ad is ready, or AdManager.canShowAd returns false, the caller continues at once
        // through onAdClosed.
        if (mInterstitialAd != null && AdManager.canShowAd()) {
            showAdLoadingLayout(activity)
        } else {
            adCallback!!.onAdClosed()
        }
    }


    private fun showAdLoadingLayout(activity: Activity) {
        dialog = showLoadingLayout(activity)
        if (dialog != null) {
            dialog!!.show()
        }
        // The 900 ms delay lets the loading dialog appear first. myLooper must be non-null, so
        // this must run on a thread with a Looper.
        Handler(Looper.myLooper()!!).postDelayed({
            // If the activity was reported paused in the meantime, or the ad was dropped, the
            // dialog closes and the caller continues without an ad.
            if (!isActivityPasued && mInterstitialAd != null) {
                isShowing = true
                dialog!!.findViewById<View>(R.id.blank_view).visibility = View.VISIBLE
                mInterstitialAd!!.show(activity)
            } else {
                dialog!!.dismiss()
                adCallback!!.onAdClosed()
            }
        }, 900)
    }


    /**
     * Set through activityPaused and read only when the delayed show fires.
     */
    private var isActivityPasued = false

    fun activityPaused(isActivityPasued: Boolean) {
        this.isActivityPasued = isActivityPasued
    }
}
