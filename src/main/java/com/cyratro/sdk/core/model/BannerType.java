package com.cyratro.sdk.core.model;

/**
 * Banner kinds; the page gets the name.
 */
public enum BannerType {
    /**
     * The page receives each constant's name, so renaming a constant changes what the page sees.
     */
    BANNER,
    RECTANGLE,
    FULLSCREEN
}
