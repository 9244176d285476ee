/*
 * Runs the splash screen: when a network is present it loads an interstitial ad and keeps a
 * loading animation up until the load succeeds or fails, then reveals a start button. Tapping
 * start either shows the loaded ad behind a full-screen dialog or moves straight on, and the ad's
 * dismissal or show failure also leads to gotoNext, which opens HomeScreen or PermissionScreen
 * depending on a stored preference. The shared state is mInterstitialAd, dialog and
 * preferenceStore, and the click and ad callbacks dereference the last two with !!, so onCreate
 * must create them first. A remote-config routine copies ad settings into shared preferences and
 * then starts the same ad load.
 */
package com.torvanor.layout.collagemaker.Activity

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.torvanor.layout.collagemaker.Application.App
import com.torvanor.layout.collagemaker.Modal.PreferenceClass
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.RemoteConfigData.SharedPrefrenceAUtils
import com.torvanor.layout.collagemaker.ads.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.Objects

class SplashScreen : AppCompatActivity() {
    var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    var dialog: Dialog? = null
    private var isPause = false
    private var _splashTime = 2000
    private lateinit var parentView : ConstraintLayout
    private lateinit var start : TextView
    private lateinit var  loading : LottieAnimationView
    /**
     * Set only by a successful load and set back to null when the ad starts showing or fails to
     * load, so a non-null value means an ad is ready and has not yet been shown.
     */
    var mInterstitialAd: InterstitialAd? = null
    var preferenceStore: PreferenceClass? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //for hide action bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Forces the light theme before the layout is inflated, so this screen never follows the
        // system dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        //for full screen
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Window features have to be requested before content is set, which is why the no-title
        // and full-screen calls come first.
        setContentView(R.layout.activity_splash)

        parentView = findViewById(R.id.splashLO)
        start = findViewById(R.id.start)
        loading = findViewById(R.id.loading)

        // With a network, the loading animation stays up until a load callback calls uivisibility.
        // Without one, no ad is requested and the start button appears at once.
        if (isNetworkConnectionAvailable()){
            loadInterstitialAd(getString(R.string.splash_interstitial))
        }
        else{
            uiVisibility()
        }

        // These run after the ad load has only been started, but the load callbacks arrive later
        // on the main thread, so the dialog exists before any callback or click dismisses or shows
        // it.
        preferenceStore = PreferenceClass(this)
        showLoadingLayout()
        eventListener()

    }

    private fun eventListener() {

        // Decides per tap: an ad is shown only if the network is up, an ad is loaded and AdManager
        // allows it. Every other case navigates immediately.
        start.setOnClickListener {
            if (isNetworkConnectionAvailable()){
                if (mInterstitialAd != null && AdManager.canShowAd()){
                    // The transparent dialog covers the screen first. After 1000 ms the blank view
                    // inside it is made visible and the ad is shown, and the ad callbacks later
                    // dismiss the dialog.
                    dialog!!.show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialog!!.findViewById<View>(R.id.blank_view).visibility = View.VISIBLE
                        mInterstitialAd!!.show(this)
                    }, 1000)
                }
                else {
                    gotoNext()
                }
            }
            else{
                gotoNext()
            }
        }
    }

    /**
     * Counts any active network as connected. It does not check whether that network actually
     * reaches the internet.
     */
    private fun isNetworkConnectionAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null
    }

    /**
     * Chooses the next screen from the permissionActivityAllow flag: true goes to HomeScreen and
     * false goes to PermissionScreen.
     */
    fun gotoNext() {
        if (preferenceStore!!.permissionActivityAllow){
            startActivity(Intent(this@SplashScreen, HomeScreen::class.java))
        }
        else{
            startActivity(Intent(this@SplashScreen, PermissionScreen::class.java))
        }
    }

    /**
     * Has the same effect as uivisibility: it hides the loading animation and shows the start
     * button.
     */
    private fun uiVisibility() {
        loading.visibility = View.GONE
        start.visibility = View.VISIBLE
    }

    /**
     * The request is asynchronous. The screen only switches from loading to start inside one of
     * the two callbacks below, and whichever one fires decides whether a tap shows an ad.
     */
    private fun loadInterstitialAd(interstitial_splash_key: String) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this@SplashScreen, interstitial_splash_key, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // The content callback is attached before the start button appears, so any ad
                    // a tap shows already has its dismiss and failure handling in place.
                    mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // IS_WANT_TO_SHOW_AD goes back to true on dismissal or show failure
                            // and is false only while the ad is on screen.
                            App.IS_WANT_TO_SHOW_AD = true
                            // AdManager.adShown is called only when the ad was actually displayed
                            // and closed, not when showing failed.
                            AdManager.adShown()
                            gotoNext()
                            // Navigation starts before the dialog is dismissed. Both paths rely on
                            // the dialog built in showLoadingLayout.
                            dialog!!.dismiss()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            App.IS_WANT_TO_SHOW_AD = true
                            gotoNext()
                            dialog!!.dismiss()
                        }

                        override fun onAdShowedFullScreenContent() {
                            App.IS_WANT_TO_SHOW_AD = false
                            // Cleared as soon as the ad appears, so neither a later tap nor
                            // onResume can show the same ad object again.
                            mInterstitialAd = null
                        }
                    })
                    uivisibility()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // On a failed load the start button still appears. Because mInterstitialAd is
                    // null, a tap then goes straight to gotoNext.
                    uivisibility()
                    mInterstitialAd = null
                }
            })
    }

    private fun uivisibility() {
        start.visibility = View.VISIBLE
        loading.visibility = View.GONE
    }
    /**
     * Limits remote fetches to one every 3600 seconds. fetchAndActivate is called twice: the first
     * task's success copies the values to preferences, and the second task's failure logs the
     * error and reveals the start button.
     */
    private fun intializeRemoteConfig() {
        //instance of firebase remote config
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        //It sets the minimum time for the config file to be fetched in seconds (cache expiration).
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600.toLong()).build()
        //set the configuration settings.
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
        //To fetch the values from the firebase config file and store them in the cache of the FirebaseConfig object
        val task = mFirebaseRemoteConfig!!.fetchAndActivate()
        task.addOnCompleteListener(this@SplashScreen) { task ->
            if (task.isSuccessful) {
                // Values are copied only after a successful fetch-and-activate, so a failed fetch
                // leaves the previously saved preferences untouched.
                loadAdAndSaveIds()
            }
        }
        mFirebaseRemoteConfig!!.fetchAndActivate().addOnFailureListener(this@SplashScreen) { e ->
            Log.d("failed",
                "onFailure: " + e.message
            )
            uivisibility()

        }
    }

    //    save all remote values to sharedPrefs
    private fun loadAdAndSaveIds() {
        // Each remote value is stored under the same key name it has in remote config. Ad ids and
        // per-screen placement values are saved as strings, and the global on/off switches as
        // booleans.
        SharedPrefrenceAUtils.saveString(
            this, "KEY_LOADING_INTERSITIAL_AD_ID",
            mFirebaseRemoteConfig!!.getString("KEY_LOADING_INTERSITIAL_AD_ID")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_INTERSITIAL_AD_ID",
            mFirebaseRemoteConfig!!.getString("KEY_INTERSITIAL_AD_ID")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_BANNER_AD_ID",
            mFirebaseRemoteConfig!!.getString("KEY_BANNER_AD_ID")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_NATIVE_AD_ID",
            mFirebaseRemoteConfig!!.getString("KEY_NATIVE_AD_ID")
        )
        // These four keys are read with getBoolean and stored as booleans, unlike the string keys
        // around them.
        SharedPrefrenceAUtils.saveBoolean(
            this, "KEY_LOADING_INTERSITIAL",
            mFirebaseRemoteConfig!!.getBoolean("KEY_LOADING_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveBoolean(
            this, "KEY_ALL_INTERSITIAL",
            mFirebaseRemoteConfig!!.getBoolean("KEY_ALL_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveBoolean(
            this, "KEY_ALL_BANNER",
            mFirebaseRemoteConfig!!.getBoolean("KEY_ALL_BANNER")
        )
        SharedPrefrenceAUtils.saveBoolean(
            this, "KEY_ALL_NATIVE", mFirebaseRemoteConfig!!
                .getBoolean("KEY_ALL_NATIVE")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_HOME_SCREEN_NATIVE",
            mFirebaseRemoteConfig!!.getString("KEY_HOME_SCREEN_NATIVE")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_COLLAGE_GALLERY_OPEN_INTERSITIAL",
            mFirebaseRemoteConfig!!.getString("KEY_COLLAGE_GALLERY_OPEN_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_COLLAGE_CAMERA_OPEN_INTERSITIAL",
            mFirebaseRemoteConfig!!.getString("KEY_COLLAGE_CAMERA_OPEN_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_FREESTYLE_CAMERA_OPEN_INTERSITIAL",
            mFirebaseRemoteConfig!!.getString("KEY_FREESTYLE_CAMERA_OPEN_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_FREESTYLE_GALLERY_OPEN_INTERSITIAL",
            mFirebaseRemoteConfig!!.getString("KEY_FREESTYLE_GALLERY_OPEN_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_EDITOR_GALLERY_OPEN_INTERSITIAL",
            mFirebaseRemoteConfig!!.getString("KEY_EDITOR_GALLERY_OPEN_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_EDITOR_CAMERA_OPEN_INTERSITIAL",
            mFirebaseRemoteConfig!!.getString("KEY_EDITOR_CAMERA_OPEN_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_MY_WORK_INTERSITIAL",
            mFirebaseRemoteConfig!!.getString("KEY_MY_WORK_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_SAVE_BUTTON_INTERSITIAL",
            mFirebaseRemoteConfig!!.getString("KEY_SAVE_BUTTON_INTERSITIAL")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_MY_WORK_ACTIVITY_BANNER",
            mFirebaseRemoteConfig!!.getString("KEY_MY_WORK_ACTIVITY_BANNER")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_FREESTYLE_COLLAGE_EDITOR_BANNER",
            mFirebaseRemoteConfig!!.getString("KEY_FREESTYLE_COLLAGE_EDITOR_BANNER")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_SHARE_ACTIVITY_BANNER",
            mFirebaseRemoteConfig!!.getString("KEY_SHARE_ACTIVITY_BANNER")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_GALLERY_SELECTION_ACTIVITY_BANNER",
            mFirebaseRemoteConfig!!.getString("KEY_GALLERY_SELECTION_ACTIVITY_BANNER")
        )
        SharedPrefrenceAUtils.saveString(
            this, "KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER",
            mFirebaseRemoteConfig!!.getString("KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER")
        )
        // Once the settings are saved, the same network check as in onCreate either starts an ad
        // load or reveals the start button directly.
        if (isNetworkConnectionAvailable()){
            loadInterstitialAd(getString(R.string.splash_interstitial))
        }
        else{
            uiVisibility()
        }
    }

    /**
     * Builds the dialog once with the custom layout, stretched to match the parent window in both
     * directions and given a transparent background so it covers the screen while an ad is being
     * opened. A touch outside it cancels it.
     */
    private fun showLoadingLayout() {
        dialog = Dialog(this)
        dialog!!.setContentView(R.layout.custom)
        dialog!!.setCanceledOnTouchOutside(true)
        Objects.requireNonNull(dialog!!.window)!!
            .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onResume() {
        super.onResume()
        // isPause is cleared before the ad is shown, so each resume can trigger at most one show,
        // and a null check skips the show when no ad is loaded.
        if (isPause) {
            isPause = false
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(this@SplashScreen)
            }
        }
    }


}
