package app.bot;

import android.app.Activity;
import android.content.Context;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * run() only requests consent info, so start() issues that request from a new thread. The update
 * callback may then show the form.
 */
public class ConsentManager extends Thread {
    private final Context context;
    private ConsentForm consentForm;

    public ConsentManager(Activity activity) {
        // The Activity itself is kept, not the application context, and the form is built on it.
        this.context = activity;
    }

    private void showConsentForm() {
        consentForm = new ConsentForm.Builder(context, getPrivacyPolicyUrl())
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                    }

                    @Override
                    public void onConsentFormLoaded() {
                        // consentForm is assigned before load() is called below, so this callback can
                        // already use it.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }
                })
                .withPersonalizedAdsOption()
                .build();

        consentForm.load();
    }

    private URL getPrivacyPolicyUrl() {
        URL privacyUrl = null;
        try {
            // The string is constant, so the exception is not expected. If it did occur, null
            // would be passed to the form builder.
            privacyUrl = new URL("https://www.app-developer.example/privacy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return privacyUrl;
    }

    public void requestConsentInfo() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"YOUR_PUBLISHER_ID"};
        consentInformation.requestConsentInfoUpdate(
                publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                    }

                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        // The form is shown only while the consent status is still unknown
                        if (consentStatus == ConsentStatus.UNKNOWN) {
                            showConsentForm();
                        }
                    }
                });
    }

    public void resetConsent(){
        ConsentInformation info = ConsentInformation.getInstance(context);
        info.reset();
    }

    @Override
    public void run(){
        // super.run() does nothing here because no Runnable was given to the Thread constructor.
        super.run();
        requestConsentInfo();
    }
}
