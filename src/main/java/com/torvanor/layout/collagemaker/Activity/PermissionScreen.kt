/*
 * Asks the user for image-reading, camera and storage-write permissions when the allow text is
 * tapped, then reacts to the answer. A tap saves a flag in PreferenceClass and calls
 * requestPermissions, which picks the permission list by API level. The system then calls
 * onRequestPermissionsResult with code 100, which opens HomeScreen if access is granted, and
 * otherwise shows a toast and opens this app's system settings page.
 */
package com.torvanor.layout.collagemaker.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat

import com.torvanor.layout.collagemaker.Modal.PreferenceClass
import com.torvanor.layout.collagemaker.R

class PermissionScreen : AppCompatActivity() {

    var preferenceStore: PreferenceClass? = null
    /**
     * Used by every permission request here and matched in onRequestPermissionsResult, which
     * ignores results that arrive with any other code.
     */
    private var REQUEST_CODE_STORAGE = 100


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for the whole app before the layout is inflated, not just for this
        // screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_permission_screen)

        preferenceStore = PreferenceClass(this)

        findViewById<TextView>(R.id.allow).setOnClickListener {
            // The flag is written before the system dialog appears, so it stays true even if the
            // user then denies everything.
            preferenceStore!!.permissionActivityAllow = true

            requestPermissions()

        }

    }

    private fun requestPermissions() {
        // API 33 and above read images through READ_MEDIA_IMAGES, and older levels use
        // READ_EXTERNAL_STORAGE. The else branch calls the framework's two-argument
        // Activity.requestPermissions, not this no-argument method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                REQUEST_CODE_STORAGE
            )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                REQUEST_CODE_STORAGE
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_STORAGE -> {
                // Only the first entry decides the outcome, and that entry is the image
                // permission, so results [GRANTED, DENIED, DENIED] still open HomeScreen. An empty
                // array counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(Intent(this, HomeScreen::class.java))
                } else {
                    Toast.makeText(
                        this,
                        "Permission denied. Some features may not be available. Please allow all permissions first",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Open app settings so the user can grant the permissions manually.
                    openAppSettings()
                }
            }
        }
    }

    private fun openAppSettings() {
        // Targets this app's details page through a package-scheme URI built from the running
        // package name.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", this@PermissionScreen.packageName, null)
        }
        startActivityForResult(intent, 276)
    }

    fun getPermissions(activity: Activity) {
        activity.requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_CODE_STORAGE
        )
    }


}
