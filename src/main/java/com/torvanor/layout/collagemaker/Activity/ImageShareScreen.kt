/*
 * Shows a saved image full screen and offers ways to share it, with an optional banner ad
 * underneath. onCreate inflates the layout, then initliaze binds views, reads imagePath from the
 * intent extras and loads a bitmap sized to the display. After that, clickListner wires the
 * buttons and intBanner decides whether to show the banner. Every share branch in myClickHandler
 * and initShareIntent builds a FileProvider URI from the same imagePath. The on-screen back button
 * and the hardware back key both open the same confirm dialog.
 */
package com.torvanor.layout.collagemaker.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.torvanor.layout.collagemaker.AdsManager.BannerAdManager
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.RemoteConfigData.SharedPrefrenceAUtils
import com.torvanor.layout.collagemaker.Utils.Bitmap_Operations.BitmapLoaderUtils
import com.torvanor.layout.collagemaker.Utils.executeAsyncTask
import com.torvanor.layout.collagemaker.Utils.launchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class ImageShareScreen : AppCompatActivity() {

    /**
     * Set only from the "imagePath" extra; it stays empty when the activity starts without extras,
     * and every share branch turns it into a File.
     */
    var imagePath = ""
    var shareImageview: ImageView? = null

    private var back: ImageView? = null
    private var bundle: Bundle? = null
    private var flAdaptiveBannerContainer: FrameLayout? = null
    private var bannerlayout: RelativeLayout? = null
    private var homeBtn: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme before the layout is inflated, so the screen never follows the
        // system dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.save_share_image_activity)
        // Must run before clickListner and intBanner, because both dereference views with !! that
        // only initliaze assigns.
        initliaze()
        clickListner()
        intBanner()
    }

    private fun clickListner() {
        back!!.setOnClickListener {
            alertDialogueBuilder()
        }
        // Starts HomeScreen and then clears this activity and every activity below it in the task,
        // so back from home does not return here.
        homeBtn!!.setOnClickListener {
            launchActivity<HomeScreen>()
            finish()
            finishAffinity()
        }
    }

    private fun initliaze() {
        back = findViewById(R.id.back)
        bannerlayout = findViewById(R.id.bannerlayout)
        homeBtn = findViewById(R.id.home_btn)
        shareImageview = findViewById(R.id.share_imageView)
        flAdaptiveBannerContainer = findViewById(R.id.fl_adaptive_banner_container)
        bundle = intent.extras

        if (bundle != null) {
            // A bundle without the key gives null, and Kotlin's toString turns that into the text
            // "null" rather than an empty path.
            imagePath = bundle!!.getString("imagePath").toString()
        }

        // Load image using lifecycleScope and BitmapLoaderUtils
        lifecycleScope.launch(Dispatchers.Main) {
            // The display width and height go to the loader as the target size, so the bitmap is
            // requested at screen resolution.
            val metrics = resources.displayMetrics

            val bitmapLoader = BitmapLoaderUtils()
            executeAsyncTask(
                onPreExecute = {
                },
                doInBackground = {
                    try {
                        bitmapLoader.load(
                            intArrayOf(metrics.widthPixels, metrics.heightPixels),
                            imagePath
                        )
                    } catch (e: Exception) {
                        // Any load exception becomes null, so onPostExecute shows the not-found
                        // toast instead of the activity crashing.
                        null
                    }
                },
                onPostExecute = { bitmap ->
                    if (bitmap != null) {
                        shareImageview!!.setImageBitmap(bitmap)
                    } else {
                        Toast.makeText(
                            this@ImageShareScreen,
                            getString(R.string.error_img_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
        }
    }


    /**
     * Any failure returns false, including the NullPointerException thrown when there is no active
     * network and activeNetworkInfo is null.
     */
    private fun internetAvailable(): Boolean {
        var isAvailabel = false
        try {
            val conManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            isAvailabel = conManager.activeNetworkInfo!!.isConnectedOrConnecting
        } catch (e: Exception) {
        }
        return isAvailabel
    }


    /**
     * Dispatches on the clicked view's id. Tapping the image only shows a toast, and ids not
     * listed here do nothing.
     */
    fun myClickHandler(view: View) {
        when (view.id) {
            R.id.share_imageView -> {
                val message = getString(R.string.saved_image_message)
                Toast.makeText(
                    this,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            R.id.whatsup_share -> try {
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws. In this branch that error shows the same toast as a missing app does.
                val bmpUri = FileProvider.getUriForFile(
                    this, "com.torvanor.layout.collagemaker.provider",
                    File(imagePath)
                )
                val sendintent = Intent()
                sendintent.type = "image/*"
                sendintent.action = Intent.ACTION_SEND
                sendintent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                // Limiting the intent to one package makes startActivity throw when that app is
                // absent, which the catch reports as no app installed.
                sendintent.setPackage("com.whatsapp")
                startActivity(sendintent)
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    getString(R.string.no_whatsapp_app),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Matches any share target whose package or activity name contains "face" in lower
            // case.
            R.id.facebook_share ->
                initShareIntent("face")

            R.id.more -> {
                val fileProviderUri = FileProvider.getUriForFile(
                    this,
                    "com.torvanor.layout.collagemaker.provider",
                    File(imagePath)
                )

                // No package is set and no chooser is built, so the system picks or asks for any
                // app that accepts an image.
                val moreShare = Intent(Intent.ACTION_SEND)
                moreShare.type = "image/*"
                moreShare.putExtra(Intent.EXTRA_STREAM, fileProviderUri)
                startActivity(moreShare)
            }

        }
    }

    /**
     * Queries the activities that accept an image/jpeg ACTION_SEND and takes the first one whose
     * package or class name contains type. For example, with type "face", "org.example.faceapp"
     * matches. If the query returns an empty list, nothing happens and no toast is shown.
     */
    private fun initShareIntent(type: String) {
        var found = false
        var target: ResolveInfo? = null
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/jpeg"
        val resInfo = packageManager.queryIntentActivities(
            share,
            0
        )
        if (!resInfo.isEmpty()) {
            val iterator: Iterator<*> = resInfo.iterator()

            while (iterator.hasNext()) {
                val info = iterator.next() as ResolveInfo
                // Both names are lower-cased, so type must be passed in lower case to match.
                if (info.activityInfo.packageName.lowercase(Locale.getDefault())
                        .contains(type)
                    || info.activityInfo.name.lowercase(Locale.getDefault())
                        .contains(type)
                ) {
                    target = info
                    found = true
                    break
                }
            }

            if (!found) {
                Toast.makeText(
                    this,
                    getString(R.string.no_facebook_app),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The URI is built only after a match, so the file path is not touched when no
                // target app exists.
                val bmpUri = FileProvider.getUriForFile(
                    this, "com.torvanor.layout.collagemaker.provider",
                    File(imagePath)
                )
                share.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Created With #Photo Collage Editor App"
                )
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Created With #Photo Collage Editor App"
                )
                share.putExtra(Intent.EXTRA_STREAM, bmpUri)
                // Setting the package before createChooser limits the chooser to the single
                // matched app.
                share.setPackage(target!!.activityInfo.packageName)
                startActivity(Intent.createChooser(share, "Select"))
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key returns false, and only back opens the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            alertDialogueBuilder()
        }
        return false

    }


    @SuppressLint("InflateParams", "MissingInflatedId")
    private fun alertDialogueBuilder() {
        val mBuilder =
            AlertDialog.Builder(
                this,
                R.style.RoundedCornersDialog
            )
        val inflater = layoutInflater

        // Inflated with no parent, so the root's layout params come from the dialog rather than
        // the activity.
        val dialogLayout = inflater.inflate(
            R.layout.custom_dialog,
            null
        )
        mBuilder.setView(dialogLayout)
        val mAlert = mBuilder.create()
        val yes_btn = dialogLayout.findViewById<TextView>(R.id.yes_Btn)
        val no_btn = dialogLayout.findViewById<TextView>(R.id.no_btn)

        yes_btn.setOnClickListener {
            finish()
            mAlert.dismiss()
        }

        no_btn.setOnClickListener {
            launchActivity<HomeScreen>()
            mAlert.dismiss()
        }
        mAlert.show()
    }

    private fun intBanner() {
        // Two stored settings decide the banner: a master switch and a per-screen type.
        val showBanner = SharedPrefrenceAUtils.getBoolean(this,"KEY_ALL_BANNER");
        val bannerType = SharedPrefrenceAUtils.getString(this,"KEY_SHARE_ACTIVITY_BANNER")

        if (showBanner) {
            // Only type "1" loads an ad. Any other value, including a missing one, hides both
            // containers exactly as the master switch does.
            when (bannerType) {
                "1" -> {
                    flAdaptiveBannerContainer!!.post {
                        // Load once the container has been laid out
                            loadBanner()
                        }
                    }

                else -> {
                    flAdaptiveBannerContainer!!.visibility = View.GONE
                    bannerlayout!!.visibility = View.GONE
                }
            }
        } else {
            flAdaptiveBannerContainer!!.visibility = View.GONE
            bannerlayout!!.visibility = View.GONE
        }
    }

    private fun loadBanner() {
        // The ad unit id is read from preferences on each call, so a changed id takes effect the
        // next time the screen opens.
        lifecycleScope.launch(Dispatchers.Main) {
            BannerAdManager.loadAdmobBannerAd(
                this@ImageShareScreen,
                flAdaptiveBannerContainer!!,
                SharedPrefrenceAUtils.getString(this@ImageShareScreen,"KEY_BANNER_AD_ID"),
                bannerlayout!!
            )
        }
    }


}
