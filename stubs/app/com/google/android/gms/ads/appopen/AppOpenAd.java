package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdInventory;
import com.google.android.gms.ads.AdRequest;

/** Stand-in for the ads SDK (stubs/): an app-open ad that loads only when AdInventory fills. */
public class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        AdInventory.answer(new AppOpenAd(), loadCallback);
    }

    public void show(Activity activity) {
        AdInventory.show(null, () -> {});
    }
}
