// Stand-in for Google Mobile Ads' AdListener (not served by Maven Central): what a banner or
// native ad load reports. Callers override what they need.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's other callbacks, such as onAdClicked.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
