/*
 * Loads typefaces from assets by path and keeps them in one map shared by all callers, so each
 * font file is read once.
 */
package com.torvanor.layout.collagemaker.CustomView

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces from the app's assets by path, each loaded once and then kept.
 */
object FontUtil {
    private val cache = HashMap<String, Typeface>()

    /**
     * Returns null when there is no context or path, or when the asset is not a font that loads.
     */
    @JvmStatic
    fun get(context: Context?, path: String?): Typeface? {
        if (context == null || path == null) {
            return null
        }
        // The lock covers both the lookup and the load, so two threads asking for the same path
        // load it only once.
        synchronized(cache) {
            cache[path]?.let { return it }
            val typeface = try {
                Typeface.createFromAsset(context.assets, path)
            } catch (e: RuntimeException) {
                // A failed load is not cached, so the next call tries the asset again.
                return null
            }
            cache[path] = typeface
            return typeface
        }
    }
}
