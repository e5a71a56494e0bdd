/*
 * Stand-in for the bundled consent-dialog library: the ad networks that a setup names.
 */
package com.utils.internal;

public enum GDPRDefinitions {
    STARTAPP
}
