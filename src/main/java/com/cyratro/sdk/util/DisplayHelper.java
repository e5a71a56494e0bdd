package com.cyratro.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayHelper {

    private DisplayHelper() {
    }

    /**
     * The whole screen's metrics in pixels, system bars included, so a banner can be centred on it.
     */
    @SuppressWarnings("deprecation")
    public static DisplayMetrics getDisplayMetrics(final Context context) {
        // getRealMetrics fills this object in place; getDefaultDisplay is deprecated from API 30,
        // hence the suppressed warning.
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
