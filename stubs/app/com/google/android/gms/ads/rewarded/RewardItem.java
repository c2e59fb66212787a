package com.google.android.gms.ads.rewarded;

/** Stand-in for the ads SDK (stubs/): the reward a watched ad grants. */
public class RewardItem {}
