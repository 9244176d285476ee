// Stand-in for Google Mobile Ads' MobileAds (not served by Maven Central). There is no ad server:
// initialising completes at once and every ad load ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    /** Nothing to start up: the listener runs on the main thread, as after a real start-up. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    /**
     * Both settings are only stored; nothing here reads them, so no request changes.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
