package com.google.ads.consent;

/**
 * Stand-in for the consent SDK (stubs/): c() when the form has loaded, d() when it shows. The
 * names stay as the app's code calls them.
 */
public abstract class ConsentFormListener {
    public void c() {}

    public void d() {}

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {}

    public void onConsentFormError(String errorDescription) {}
}
