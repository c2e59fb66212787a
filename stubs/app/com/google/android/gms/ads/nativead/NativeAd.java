package com.google.android.gms.ads.nativead;

/** Stand-in for the ads SDK (stubs/): a native ad, loaded through AdLoader. */
public class NativeAd {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
