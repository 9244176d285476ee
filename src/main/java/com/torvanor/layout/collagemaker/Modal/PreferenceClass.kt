/*
 * Exposes the permission-screen flag as a property. Its getter and setter go straight to
 * SharedPrefrenceAUtils, so nothing is cached here and each read reflects the last write.
 */
package com.torvanor.layout.collagemaker.Modal

import android.content.Context
import com.torvanor.layout.collagemaker.RemoteConfigData.SharedPrefrenceAUtils

/**
 * The app's stored flags, read from and written to its SharedPreferences on every access.
 */
class PreferenceClass(private val context: Context) {

    /**
     * True once the user has tapped Allow on the permission screen; false on a first run.
     */
    var permissionActivityAllow: Boolean
        get() = SharedPrefrenceAUtils.getBoolean(context, KEY_PERMISSION_ACTIVITY_ALLOW)
        set(value) = SharedPrefrenceAUtils.saveBoolean(context, KEY_PERMISSION_ACTIVITY_ALLOW, value)

    companion object {
        // This string is the stored key itself; renaming it would lose values saved under the old
        // name.
        private const val KEY_PERMISSION_ACTIVITY_ALLOW = "KEY_PERMISSION_ACTIVITY_ALLOW"
    }
}
