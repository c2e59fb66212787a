package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the ads SDK (stubs/). */
public abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
