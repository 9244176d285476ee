/*
 * Reads and writes one SharedPreferences file, opened by name on each call, so every caller shares
 * the same stored values.
 */
package com.torvanor.layout.collagemaker.RemoteConfigData

import android.content.Context
import android.content.SharedPreferences

/**
 * Strings and booleans by key in the app's SharedPreferences. An unset string reads as "" and an
 * unset boolean as false.
 */
object SharedPrefrenceAUtils {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun saveString(context: Context, key: String, value: String?) {
        // apply updates memory at once and writes to disk later, so a following get already sees
        // the value. Saving null removes the key, which then reads as "".
        preferences(context).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String): String {
        return preferences(context).getString(key, "") ?: ""
    }

    fun saveBoolean(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean {
        return preferences(context).getBoolean(key, false)
    }
}
