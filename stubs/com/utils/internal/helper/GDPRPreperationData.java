/*
 * Stand-in for the bundled consent-dialog library: what a consent request is prepared with.
 */
package com.utils.internal.helper;

import com.utils.internal.GDPR;

public final class GDPRPreperationData {
    private final GDPR.Location location;

    public GDPRPreperationData(final GDPR.Location location) {
        this.location = location;
    }

    public GDPR.Location getLocation() {
        return this.location;
    }
}
