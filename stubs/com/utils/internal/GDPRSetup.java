/*
 * Stand-in for the bundled consent-dialog library: what the check and the dialog are set up with.
 */
package com.utils.internal;

public final class GDPRSetup {
    boolean allowNoConsent = true;
    boolean forceSelection;
    GDPRLocationCheck[] checks = {};

    public GDPRSetup(final GDPRDefinitions... networks) {
    }

    public GDPRSetup withAllowNoConsent(final boolean allowNoConsent) {
        this.allowNoConsent = allowNoConsent;
        return this;
    }

    public GDPRSetup withForceSelection(final boolean forceSelection) {
        this.forceSelection = forceSelection;
        return this;
    }

    public GDPRSetup withCheckRequestLocation(final GDPRLocationCheck... checks) {
        this.checks = checks;
        return this;
    }
}
