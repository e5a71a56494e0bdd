package com.utils.internal.proxy;

import android.app.Activity;

import com.utils.internal.GDPR;
import com.utils.internal.GDPRConsentState;
import com.utils.internal.GDPRDefinitions;
import com.utils.internal.GDPRLocationCheck;
import com.utils.internal.GDPRSetup;
import com.utils.internal.helper.GDPRPreperationData;

public class GDPRProxy {

    /**
     * Starts the consent check for this activity and reports the outcome through the callback. The
     * same setup object drives both the check and the dialog.
     */
    public void getGDPRDialog(final Activity activity, final GDPRCallback callback) {
        // First initialize GDPR SDK
        GDPR.getInstance().init(activity);
        // Setup the SDK by declaring the startup parameters
        final GDPRSetup setup = new GDPRSetup(GDPRDefinitions.STARTAPP)
                .withAllowNoConsent(false)
                .withForceSelection(true)
                // Location is determined from the internet lookup, the phone locale and the phone timezone
                .withCheckRequestLocation(GDPRLocationCheck.INTERNET,
                        GDPRLocationCheck.LOCALE,
                        GDPRLocationCheck.TIMEZONE
                );

        // Either branch may run; the dialog branch does not call the callback itself, only a later
        // consent update does.
        GDPR.getInstance().checkIfNeedsToBeShown(activity, new GDPR.IGDPRCallback() {
            @Override
            public void onConsentNeedsToBeRequested(GDPRPreperationData gdprpreperationData) {
                // show dialog that requests consent
                GDPR.getInstance().showDialog(activity, setup, gdprpreperationData.getLocation());
            }

            @Override
            public void onConsentInfoUpdate(GDPRConsentState consentInformation, boolean userCanSeeAndClickAds) {
                // The ads visibility flag is dropped here; callers learn only about personal
                // consent.
                callback.onConsentUpdate(consentInformation.getConsent().isPersonalConsent());
            }
        }, setup);
    }
}
