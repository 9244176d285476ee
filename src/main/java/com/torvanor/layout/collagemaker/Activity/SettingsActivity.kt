/*
 * Shows a settings list of four rows and turns a row tap into an action: a plain-text share, or
 * one of three confirmation dialogs that lead to the store listing, a privacy page or a store
 * page. SettingsAdapter reports taps back through onItemClick, which matches each row by its
 * display text. The three dialog builders share the alertDialog field, and each one overwrites it
 * with a new non-cancelable dialog that only its own buttons can close. A native ad is requested
 * into its frame only when a network is reported available.
 */
package com.torvanor.layout.collagemaker.Activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvanor.layout.collagemaker.Adapters.SettingsAdapter
import com.torvanor.layout.collagemaker.AdsManager.NativeAdsManager
import com.torvanor.layout.collagemaker.Modal.SettingsItem
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.isNetworkAvailable
import com.torvanor.layout.collagemaker.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity(),SettingsAdapter.OnItemClickListener {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Assigned only inside the three dialog methods, so reading it before any of them runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }


        val settingsOptions = arrayOf(
            SettingsItem(R.drawable.ic_rate_us, "Rate us"),
            SettingsItem(R.drawable.ic_share, getString(R.string.share)),
            SettingsItem(R.drawable.ic_privacy, "Privacy Policy"),
            SettingsItem(R.drawable.ic_more_app, "More Apps")
        )

        // Passing this activity as the listener is what routes row taps to onItemClick.
        val adapter = SettingsAdapter(settingsOptions.asList(), this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SettingsActivity)
            this.adapter = adapter
        }


        // When offline, the ad frame is hidden instead of being left empty.
        if (isNetworkAvailable(this)) {

            NativeAdsManager(this).requestNativeAd(
                binding.frameNativeLayoutCreated, true, getString(R.string.setting_screen_native)
            )
        } else {

            binding.frameNativeLayoutCreated.visibility = View.GONE

        }

    }

    override fun onItemClick(item: SettingsItem) {
        // Rows are matched on their exact text, so each label here must equal the text given in
        // settingsOptions. The share row takes this branch only when R.string.share resolves to
        // exactly "Share", and a text that matches none of the four branches does nothing.
        if (item.text == "Share") {
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT, getString(R.string.app_name) +
                            " - Let me recommend you this application! - https://play.google.com/store/apps/details?id=com.torvanor.layout.collagemaker"
                )
                type = "text/plain"
                // Inside apply, this is the Intent, so both the check and startActivity use the
                // share intent, while the call itself goes to the activity.
                if (!isAvailable(this)) {
                    Toast.makeText(
                        this@SettingsActivity,
                        "There is no app available for this task",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    startActivity(this)
                }
            }
        } else if (item.text == "Rate us") {
            openRateUs()
        } else if (item.text == "Privacy Policy") {
            openPrivacyPolicy()
        } else if (item.text == "More Apps") {
            openMoreApps()
        }

    }


    /**
     * Asks the package manager for activities that accept the intent as a default action. One
     * match or more returns true, and zero matches return false.
     */
    private fun isAvailable(intent: Intent): Boolean {
        val packageManager: PackageManager = this.packageManager
        val list: List<ResolveInfo> = packageManager.queryIntentActivities(
            intent, PackageManager.MATCH_DEFAULT_ONLY
        )
        return list.size > 0
    }

    private fun openRateUs() {
        alertDialog = AlertDialog.Builder(this, R.style.RoundedCornersDialog).create()
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.rateus_layout, null)
        alertDialog.setView(view)

        val noButton = view.findViewById<TextView>(R.id.no_btn)
        val yesButton = view.findViewById<TextView>(R.id.yes_Btn)
        alertDialog.apply {
            show()
            // Because it is non-cancelable, back presses and taps outside leave the dialog open,
            // and only the two buttons close it.
            setCancelable(false)
            noButton.setOnClickListener {
                dismiss()
            }

            yesButton.setOnClickListener {
                // The market URI goes to an installed store app. If no activity handles it,
                // startActivity throws ActivityNotFoundException and the web listing opens
                // instead. The dialog is dismissed after either path.
                try {
                    val uri = Uri.parse("market://details?id=com.torvanor.layout.collagemaker")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.torvanor.layout.collagemaker")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                dismiss()

            }


        }
    }

    private fun openPrivacyPolicy() {
        alertDialog = AlertDialog.Builder(this, R.style.RoundedCornersDialog).create()
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.privacypolicy_layout, null)
        alertDialog.setView(view)

        val noButton = view.findViewById<TextView>(R.id.no_btn)
        val yesButton = view.findViewById<TextView>(R.id.yes_Btn)
        alertDialog.apply {
            show()
            setCancelable(false)
            noButton.setOnClickListener {
                dismiss()
            }

            yesButton.setOnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/home")
                    )
                )
                dismiss()
            }


        }
    }

    private fun openMoreApps() {


        alertDialog = AlertDialog.Builder(this, R.style.RoundedCornersDialog).create()
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.moreapps_layout, null)
        alertDialog.setView(view)

        val noButton = view.findViewById<TextView>(R.id.no_btn)
        val yesButton = view.findViewById<TextView>(R.id.yes_Btn)
        alertDialog.apply {
            show()
            setCancelable(false)
            noButton.setOnClickListener {
                dismiss()
            }

            yesButton.setOnClickListener {

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com"))
                // When nothing can open the web address, a toast is shown instead, and the dialog
                // is dismissed in both cases.
                if (!isAvailable(intent)) {
                    Toast.makeText(
                        this@SettingsActivity,
                        "There is no app available for this task",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    startActivity(intent)
                }
                dismiss()
            }


        }
    }
}
