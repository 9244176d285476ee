/*
 * A process-wide holder for one Context, set once and read many times.
 */
package com.torvanor.layout.collagemaker.RemoteConfigData

import android.content.Context

/**
 * Holds the application context for code that lives longer than a screen. App sets it in
 * onCreate, before anything reads it.
 */
object Singleton {
    private lateinit var applicationContext: Context

    fun setApplicationContextSingleton(context: Context) {
        // Falls back to the given context when it has no application context.
        applicationContext = context.applicationContext ?: context
    }

    fun getApplicationContextSingleton(): Context {
        // Reading before the first set throws UninitializedPropertyAccessException.
        return applicationContext
    }
}
