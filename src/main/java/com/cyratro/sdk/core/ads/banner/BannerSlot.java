package com.cyratro.sdk.core.ads.banner;

/**
 * The place in the host app that a banner is shown for.
 */
public class BannerSlot {
}
