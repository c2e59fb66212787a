package com.valrilix.telegramBotCreator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import app.bot.ConsentManager;

/**
 * The ads of every screen: the SDK and the consent request, banners, an interstitial before
 * navigation, the native ad of the list screens and the app-open ad.
 */
public class AdsInitializer {
    /**
     * Static, so that a new instance destroys the ad that another one loaded.
     */
    private static NativeAd nativeAd;

    public void init(Activity activity) {
        MobileAds.initialize(activity);
        new ConsentManager(activity).start();
    }

    public void initBanner(Activity activity, LinearLayoutAds banner, int unitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(unitId));
        banner.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts the intent once the interstitial is dismissed, or as soon as none loads.
     */
    public void startActivityWithAd(final Activity activity, final Intent intent) {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                activity.startActivity(intent);
                            }
                        });
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        activity.startActivity(intent);
                    }
                });
    }

    public void loadNativeAd(Activity activity) {
        new AdLoader.Builder(activity, activity.getString(R.string.native_ad))
                .forNativeAd(ad -> nativeAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /** The box, usable in layouts, that holds a banner. */
    public static class LinearLayoutAds extends LinearLayout {
        public LinearLayoutAds(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /** Fetches the app-open ad and shows it once it loads. */
    public static class AppOpenManager {
        private final Activity activity;

        public AppOpenManager(Activity activity) {
            this.activity = activity;
        }

        public void fetchAd(Activity activity) {
            AppOpenAd.load(activity, activity.getString(R.string.app_open), new AdRequest.Builder().build(),
                    new AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            appOpenAd.show(AppOpenManager.this.activity);
                        }
                    });
        }
    }
}
