package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK (stubs/): b() when the ad is dismissed, d() on its impression, e() when
 * it shows. The names stay as the app's code calls them.
 */
public abstract class FullScreenContentCallback {
    public void b() {}

    public void d() {}

    public void e() {}
}
