// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served by Maven Central): what a
// shown interstitial reports. Callers override what they need.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
