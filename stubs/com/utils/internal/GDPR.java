/*
 * Stand-in for the consent-dialog library that the SDK bundles under com.utils.internal; no
 * registry serves it. The INTERNET location check gives no answer here: there is no lookup server.
 */
package com.utils.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.utils.internal.helper.GDPRPreperationData;

import java.util.Locale;
import java.util.TimeZone;

public final class GDPR {
    private static final GDPR INSTANCE = new GDPR();
    private static final String KEY = "consent";
    private static final String EEA = "AT BE BG CY CZ DE DK EE ES FI FR GR HR HU IE IS IT LI LT LU LV MT NL NO PL PT RO SE SI SK";
    private SharedPreferences preferences;

    public enum Location {
        IN_EEA,
        NOT_IN_EEA,
        UNDEFINED
    }

    public interface IGDPRCallback {
        void onConsentNeedsToBeRequested(GDPRPreperationData data);

        void onConsentInfoUpdate(GDPRConsentState consentState, boolean userCanSeeAndClickAds);
    }

    public static GDPR getInstance() {
        return INSTANCE;
    }

    public void init(final Context context) {
        this.preferences = context.getSharedPreferences("gdpr", Context.MODE_PRIVATE);
    }

    /**
     * Reports a stored answer; without one, places the user by the setup's checks, the first that
     * answers winning, and asks for consent unless the user is outside the EEA.
     */
    public void checkIfNeedsToBeShown(final Activity activity, final IGDPRCallback callback, final GDPRSetup setup) {
        final String stored = this.preferences.getString(KEY, null);
        if (stored != null) {
            final GDPRConsentState.Consent consent = GDPRConsentState.Consent.valueOf(stored);
            callback.onConsentInfoUpdate(new GDPRConsentState(consent), consent != GDPRConsentState.Consent.NO_CONSENT);
            return;
        }
        final String country = Locale.getDefault().getCountry();
        Location location = Location.UNDEFINED;
        for (final GDPRLocationCheck check : setup.checks) {
            if (check == GDPRLocationCheck.LOCALE && !country.isEmpty()) {
                location = EEA.contains(country) ? Location.IN_EEA : Location.NOT_IN_EEA;
            } else if (check == GDPRLocationCheck.TIMEZONE) {
                location = TimeZone.getDefault().getID().startsWith("Europe/") ? Location.IN_EEA : Location.NOT_IN_EEA;
            }
            if (location != Location.UNDEFINED) {
                break;
            }
        }
        if (location == Location.NOT_IN_EEA) {
            callback.onConsentInfoUpdate(new GDPRConsentState(GDPRConsentState.Consent.PERSONAL_CONSENT), true);
        } else {
            callback.onConsentNeedsToBeRequested(new GDPRPreperationData(location));
        }
    }

    /**
     * Asks for ads consent; a click stores the answer and a later check reports it.
     */
    public void showDialog(final Activity activity, final GDPRSetup setup, final Location location) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Ads consent")
                .setMessage(location == Location.IN_EEA ? "You seem to be in the EEA." : "Your location is unknown.")
                .setCancelable(!setup.forceSelection)
                .setPositiveButton("Personalised ads", store(GDPRConsentState.Consent.PERSONAL_CONSENT))
                .setNeutralButton("Non-personalised ads", store(GDPRConsentState.Consent.NON_PERSONAL_CONSENT_ONLY));
        if (setup.allowNoConsent) {
            builder.setNegativeButton("No consent", store(GDPRConsentState.Consent.NO_CONSENT));
        }
        builder.show();
    }

    private DialogInterface.OnClickListener store(final GDPRConsentState.Consent consent) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                GDPR.this.preferences.edit().putString(KEY, consent.name()).apply();
            }
        };
    }
}
