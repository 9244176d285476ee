/*
 * Shared singleton cooldown: canShowAd is true only after more than 30000 ms since the last
 * adShown call.
 */
package com.torvanor.layout.collagemaker.ads

object AdManager {
    private var lastAdShownTime: Long = 0
    private const val AD_COOLDOWN_TIME = 30000 // 30 detik

    fun canShowAd(): Boolean {
        return System.currentTimeMillis() - lastAdShownTime > AD_COOLDOWN_TIME
    }

    fun adShown() {
        lastAdShownTime = System.currentTimeMillis()
    }
}
