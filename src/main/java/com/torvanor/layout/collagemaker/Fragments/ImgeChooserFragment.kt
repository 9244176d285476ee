/*
 * Shows a bottom sheet where the user picks the camera or the gallery, and routes either choice
 * through an interstitial ad before acting on it. A click records which button was pressed in
 * cameraclick. For the screen types "editor", "free_style" and "collage", it then shows an
 * interstitial when the network is available, or calls onAdClosed directly when offline. The sheet
 * registers itself as the ad manager's callback in onResume, which is how onAdClosed arrives.
 * onAdClosed either starts CameraScreen or reports position 0 to the listener and closes the
 * sheet. Separate helpers check the camera and storage permissions, request them, and on denial
 * offer a jump to this app's system settings page.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.torvanor.layout.collagemaker.Activity.CameraScreen
import com.torvanor.layout.collagemaker.AdsManager.InterstitialAdManager
import com.torvanor.layout.collagemaker.Utils.isNetworkAvailable
import com.torvanor.layout.collagemaker.Utils.OnItemSelected
import com.torvanor.layout.collagemaker.databinding.ImageChooseLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ImgeChooserFragment(
    onitemselect: OnItemSelected? = null,
    screentype: String? = null
) : BottomSheetDialogFragment() , InterstitialAdManager.AdCallback {
    // With no arguments (the system recreating the sheet) the host activity hears the choice, and
    // the screen type comes back from the fragment's arguments.
    private val onitemselect: OnItemSelected by lazy { onitemselect ?: requireActivity() as OnItemSelected }
    private val screentype: String? by lazy { arguments?.getString("screentype") }

    init {
        // Here screentype is the constructor parameter, not the property, so a non-null value is
        // copied into the arguments bundle and survives recreation; when it is null, the arguments
        // are left as they were.
        if (screentype != null) arguments = Bundle().apply { putString("screentype", screentype) }
    }

    /**
     * Set in onCreateView before initview runs, because the click listeners are attached through
     * it.
     */
    lateinit var binding: ImageChooseLayoutBinding

    /**
     * Shared by both click handlers and onAdClosed: true means open the camera once the ad is
     * gone, false means report the gallery choice. It stays false until a button is tapped.
     */
    private var cameraclick: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the sheet's dialog hosts the returned root view.
        binding = ImageChooseLayoutBinding.inflate(inflater)
        initview()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registering again on each resume points the shared manager's callback at this sheet
        // whenever it becomes visible.
        InterstitialAdManager.getInstance()!!.setCallbackListener(this)
    }
    private fun initview() {
        binding.camera.setOnClickListener {
            cameraclick = true
            // Any other screen type, including null, only sets the flag, so the tap has no further
            // effect.
            when (screentype) {
                "editor" -> {
                    if (isNetworkAvailable(this)) {
                        InterstitialAdManager.getInstance()!!.showInterstitial(requireActivity())
                    } else {
                        // Calling the callback directly keeps the flow going without an ad,
                        // exactly as if one had just closed.
                        onAdClosed()
                    }
                }

                "free_style" -> {
                    if (isNetworkAvailable(this)) {
                        InterstitialAdManager.getInstance()!!.showInterstitial(requireActivity())
                    } else {
                        onAdClosed()
                    }
                }

                "collage" -> {
                    if (isNetworkAvailable(this)) {
                        InterstitialAdManager.getInstance()!!.showInterstitial(requireActivity())
                    } else {
                        onAdClosed()
                    }
                }
            }
        }
        binding.gallery.setOnClickListener {
            Log.d("TAG", "initview:     gallery ")
            cameraclick=false
            when (screentype) {
                "editor" -> {
                    if (isNetworkAvailable(this)) {
                        InterstitialAdManager.getInstance()!!.showInterstitial(requireActivity())
                    } else {
                        onAdClosed()
                    }
                }

                "free_style" -> {
                    if (isNetworkAvailable(this)) {
                        InterstitialAdManager.getInstance()!!.showInterstitial(requireActivity())
                    } else {
                        onAdClosed()
                    }
                }

                "collage" -> {
                    if (isNetworkAvailable(this)) {
                        InterstitialAdManager.getInstance()?.showInterstitial(requireActivity())
                    } else {
                        onAdClosed()
                    }
                }
            }

        }
    }

    /**
     * Returns true when nothing is missing or the fragment is not attached. Otherwise it requests
     * permissions under code 111 and returns false; the outcome arrives later in
     * onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {
        if (isAdded && activity != null) {
            val cameraPermission =
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            val writeExternalStoragePermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val readExternalStoragePermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val listPermissionsNeeded: MutableList<String> = java.util.ArrayList()
            if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (listPermissionsNeeded.isNotEmpty()) {
                // Asks for all three permissions at once, even when only some of them are missing.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    111
                )
                return false
            }
        }
        return true
    }

    // Runs once the interstitial is gone (or skipped when offline): opens the camera or hands the gallery choice back
    override fun onAdClosed() {
        // The callback can arrive after the sheet has been detached, when requireActivity and
        // dismiss would throw, so in that case nothing is done.
        if (isAdded) {
            if (cameraclick) {
                // Closes any dialog held by the ad manager before the camera screen starts; the
                // sheet itself is not dismissed on this path.
                InterstitialAdManager.dialog?.dismiss()
                startActivity(Intent(requireActivity(),CameraScreen::class.java))
            } else {
                // Gallery path: position 0 goes to the listener before the sheet closes, so the
                // listener runs while the sheet is still attached.
                onitemselect.itemSelected(0)
                dismiss()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers an empty array when the request is interrupted, and indexing it would
        // fail.
        if (permissions.isEmpty()) {
            return
        }
        // Only the first requested permission is rechecked; in the order used above, that is
        // WRITE_EXTERNAL_STORAGE.
        val storagePermission =
            ActivityCompat.checkSelfPermission(requireActivity(), permissions[0])
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            showMessageOKCancel()
        }
    }

    private fun showMessageOKCancel() {
        // Not cancelable, so the sheet stays blocked until the user presses one of the two
        // buttons.
        AlertDialog.Builder(requireActivity())
            .setTitle("Permission Required!")
            .setMessage("Storage and Camera Permissions are required to use this Application.\nGo to Settings and allow the permissions")
            .setPositiveButton(
                "Goto"
            ) { dialogInterface, _ ->
                dialogInterface.cancel()
                // The dialog is cancelled first, so it is already gone when the user returns from
                // settings.
                goToSettings()
            }
            .setNegativeButton(
                "Cancel"
            ) { dialogInterface, _ -> dialogInterface.cancel() }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun goToSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package URI opens the details page for this specific app rather than a general
        // settings list.
        intent.data = Uri.parse("package:com.torvanor.layout.collagemaker")
        // NEW_TASK and NO_HISTORY open settings in its own task and drop it once the user leaves,
        // so Back returns to the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }


}
