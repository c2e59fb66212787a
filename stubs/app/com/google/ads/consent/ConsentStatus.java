package com.google.ads.consent;

/** Stand-in for the consent SDK (stubs/): a person's answer about personalised ads. */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
