// Stand-in for Google Mobile Ads' banner AdView (not served by Maven Central): a plain view. With
// no ad server a load ends in the listener's onAdFailedToLoad ("no fill"), on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** The listener set by the time the failure arrives gets it. */
    public void loadAd(AdRequest request) {
        // There is no check that the size and unit id are set; the SDK's loadAd then throws
        // IllegalStateException.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
