package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's ad server (stubs/, not the real SDK): it has no ad to give unless a
 * test's own call fills it. Answers come on the main thread, after the load call returns.
 */
public final class AdInventory {
    private static boolean fill;

    private AdInventory() {}

    /** Only tests call this: with true, every load gets an ad. */
    public static void setFill(boolean fill) {
        AdInventory.fill = fill;
    }

    public static <AdT> void answer(final AdT ad, final AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    /** Shows a full-screen ad and at once dismisses it, as a person closing it would. */
    public static void show(FullScreenContentCallback callback, Runnable whileShown) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        whileShown.run();
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
