/*
 * Checks, on an xhdpi screen of density 2, that the resizable web view scales the sizes and
 * positions it is given by the density. It also checks that the banner web view describes itself
 * and its screen to the page in density-independent units, and hands the page three script
 * objects.
 */
package com.cyratro.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cyratro.sdk.core.ads.banner.BannerSlot;
import com.cyratro.sdk.core.model.BannerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class WebViewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Shared steps for both tests: at density 2, setPosition(30, 40) must land at x 60 and y 80.
     * The main looper is drained first so posted work has run. The view is returned so each test
     * can inspect its layout params.
     */
    private ResizableWebView moved(final ViewGroup.LayoutParams params) {
        final ResizableWebView view = new ResizableWebView(this.activity, 10, 10);
        view.setLayoutParams(params);
        view.setSize(100, 50);
        view.setPosition(30, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60f, view.getX(), 0f);
        assertEquals(80f, view.getY(), 0f);
        return view;
    }

    @Test
    public void sizeAndPositionAreScaledIntoLayout() {
        // setSize(100, 50) doubled by density 2 gives 200x100 pixels, replacing the 10x10 that was
        // set.
        final ViewGroup.LayoutParams params = moved(new ViewGroup.LayoutParams(10, 10)).getLayoutParams();
        assertEquals(200, params.width);
        assertEquals(100, params.height);
    }

    @Test
    public void withoutLayoutParamsOnlyThePositionMoves() {
        // Without layout params the view still moves, as moved asserts, and the size call leaves
        // the params null instead of creating them.
        assertNull(moved(null).getLayoutParams());
    }

    @Test
    public void bannerGivesThePageItsInfoInCssPixelsAndThreeObjects() throws Exception {
        final View close = new View(this.activity);
        final View banner = new View(this.activity);
        // A 200x100 pixel banner divided by ratio 2 is 100x50. Centred on 320x470, its top is (470
        // - 50) / 2 = 210 and its left is (320 - 100) / 2 = 110.
        final BannerWebView view = new BannerWebView(this.activity, close, banner, new BannerSlot(), 200, 100,
                BannerType.RECTANGLE);
        // The default screen, 320x470 dp, is 640x940 pixels at density 2.
        assertEquals("{\"bannerType\":\"RECTANGLE\",\"bannerWidth\":100,\"bannerHeight\":50,\"screenWidth\":320,"
                + "\"screenHeight\":470,\"top\":210,\"left\":110,\"ratio\":2}", view.getInfo());
        assertEquals(2f, view.getRatio(), 0f);
        // The page gets three objects: the web view itself as Border, and the close and banner
        // views as Close and Banner.
        assertSame(view, shadowOf(view).getJavascriptInterface("Border"));
        assertSame(close, shadowOf(view).getJavascriptInterface("Close"));
        assertSame(banner, shadowOf(view).getJavascriptInterface("Banner"));
    }
}
