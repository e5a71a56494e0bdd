/*
 * Banner web view that exposes itself, a close button view and the banner view to page script, and
 * answers script queries with banner and screen geometry in density-independent units. Sizes
 * arrive in pixels and are kept as floats, so the divisions in getInfo are not truncated to
 * integers.
 */
package com.cyratro.sdk.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cyratro.sdk.util.DisplayHelper;
import com.cyratro.sdk.core.ads.banner.BannerSlot;
import com.cyratro.sdk.core.model.BannerType;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerWebView extends ResizableWebView {
    /**
     * Pixel size given to the constructor; unlike the inherited size, setSize never changes it.
     */
    private final float bannerHeight;
    private final float bannerWidth;
    private final BannerSlot adSlot;
    /**
     * Banner Type
     */
    private final BannerType bannerType;

    public BannerWebView(final Context context, final View closeButtonView, final View bannerView,
            final BannerSlot adSlot, final int width, final int height, final BannerType bannerType) {
        super(context, width, height);
        this.adSlot = adSlot;
        this.bannerWidth = width;
        this.bannerHeight = height;
        this.bannerType = bannerType;
        this.setBackgroundColor(Color.TRANSPARENT);
        // Script sees this view as "Border", which gives it the bridge methods here and in
        // ResizableWebView.
        this.addJavascriptInterface(this, "Border");
        this.addJavascriptInterface(closeButtonView, "Close");
        this.addJavascriptInterface(bannerView, "Banner");
    }

    @JavascriptInterface
    public final String getInfo() throws JSONException {
        final DisplayMetrics dm = DisplayHelper.getDisplayMetrics(getContext());
        final int screenWidth = dm.widthPixels;
        final int screenHeight = dm.heightPixels;
        final float ratio = getContext().getResources().getDisplayMetrics().density;
        
        // Each pixel value is divided by density to give density-independent units; with a
        // 1080x1920 screen, a 640x100 banner and density 2, left is ((1080-640)/2)/2 = 110 and top
        // is ((1920-100)/2)/2 = 455, the offsets that center the banner. put throws JSONException,
        // which getInfo passes on to its caller.
        return new JSONObject() {
            {
                put("bannerType", bannerType);
                put("bannerWidth", bannerWidth / BannerWebView.this.density);
                put("bannerHeight", bannerHeight / BannerWebView.this.density);
                put("screenWidth", screenWidth / BannerWebView.this.density);
                put("screenHeight", screenHeight / BannerWebView.this.density);
                put("top", ((screenHeight - bannerHeight) / 2) / BannerWebView.this.density);
                put("left", ((screenWidth - bannerWidth) / 2) / BannerWebView.this.density);
                put("ratio", ratio);
            };
        }.toString();
    }

    @JavascriptInterface
    public final float getRatio() {
        return getContext().getResources().getDisplayMetrics().density;
    }

    @JavascriptInterface
    public final void setAnimationId(final int id) {
    }

    /**
     * Returning false without calling super drops any overscroll movement of the page.
     */
    @Override
    protected final boolean overScrollBy(final int deltaX, final int deltaY, final int scrollX, final int scrollY, final int scrollRangeX,
            final int scrollRangeY, final int maxOverScrollX, final int maxOverScrollY, final boolean isTouchEvent) {
        return false;
    }
}
