/*
 * Callback that reports, as one boolean, whether personal consent was given after each consent
 * update.
 */
package com.utils.internal.proxy;

public interface GDPRCallback {
    void onConsentUpdate(boolean consent);
}
