/*
 * Holds a single global flag that any caller can read or set.
 */
package com.torvanor.layout.collagemaker.AdsManager

object InterstitialRecord {
    var isInterstitialShows: Boolean = false
}
