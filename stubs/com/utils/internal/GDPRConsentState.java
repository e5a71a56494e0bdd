/*
 * Stand-in for the bundled consent-dialog library: the stored answer.
 */
package com.utils.internal;

public final class GDPRConsentState {
    private final Consent consent;

    public enum Consent {
        NO_CONSENT,
        NON_PERSONAL_CONSENT_ONLY,
        PERSONAL_CONSENT;

        public boolean isPersonalConsent() {
            return this == PERSONAL_CONSENT;
        }
    }

    public GDPRConsentState(final Consent consent) {
        this.consent = consent;
    }

    public Consent getConsent() {
        return this.consent;
    }
}
