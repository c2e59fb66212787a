package com.google.ads.consent;

/** Stand-in for the consent SDK (stubs/): told the consent status after an info update. */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
