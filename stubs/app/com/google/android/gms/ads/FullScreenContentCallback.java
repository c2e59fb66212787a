package com.google.android.gms.ads;

/** Stand-in for the ads SDK (stubs/): told when a full-screen ad shows, is seen and is dismissed. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
