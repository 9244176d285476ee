/*
 * Sets process-wide defaults when the app process starts. These cover vector resource support, a
 * forced light theme, a StrictMode VM policy that detects file URI exposure, handing this
 * application to the shared singleton, and Mobile Ads setup with ads muted.
 */
package com.torvanor.layout.collagemaker.Application

import android.app.Application
import android.content.Context
import android.os.StrictMode

import androidx.appcompat.app.AppCompatDelegate

import com.torvanor.layout.collagemaker.RemoteConfigData.Singleton
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val builder = StrictMode.VmPolicy.Builder()
        builder.detectFileUriExposure()
        StrictMode.setVmPolicy(builder.build())
            Singleton.setApplicationContextSingleton(this)
        IS_WANT_TO_SHOW_AD = true

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {
            // Runs in the initialization completion callback, so this test device configuration is
            // applied only after the SDK reports it is ready.
            val testDeviceIds = listOf(
                "YOUR_TEST_DEVICE_ID_1",
                "YOUR_TEST_DEVICE_ID_2"
            )
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        }
        MobileAds.setAppMuted(true)
    }

    companion object {
        var context: Context? = null
        /**
         * Ad display flag, set back to true in onCreate on every app start.
         */
        var IS_WANT_TO_SHOW_AD = true
    }
}
