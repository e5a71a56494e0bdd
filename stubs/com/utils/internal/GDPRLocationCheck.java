/*
 * Stand-in for the bundled consent-dialog library: the ways to place the user.
 */
package com.utils.internal;

public enum GDPRLocationCheck {
    INTERNET,
    LOCALE,
    TIMEZONE
}
