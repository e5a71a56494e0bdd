/*
 * Runs a banner web view inside a bare Robolectric activity the way a host app would, and prints
 * what it sees instead of asserting anything. It builds the banner with blank close and banner
 * views and prints the info string meant for its page. It then resizes and moves the banner, and
 * finally asks the consent proxy for an ads choice.
 */
package com.cyratro.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.cyratro.sdk.core.ads.banner.BannerSlot;
import com.cyratro.sdk.core.model.BannerType;
import com.cyratro.sdk.webview.BannerWebView;
import com.utils.internal.proxy.GDPRCallback;
import com.utils.internal.proxy.GDPRProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A host app's part: shows a banner, moves it as its page would, asks for ads consent.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {

    @Test
    public void run() throws Exception {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        final FrameLayout layout = new FrameLayout(activity);
        activity.setContentView(layout);
        final BannerWebView banner = new BannerWebView(activity, new View(activity), new View(activity),
                new BannerSlot(), 300, 50, BannerType.BANNER);
        layout.addView(banner, new FrameLayout.LayoutParams(300, 50));
        System.out.println("getInfo: " + banner.getInfo());

        banner.setSize(200, 100);
        banner.setPosition(10, 20);
        // Drains the main looper so that any size or position update posted there has run before
        // the layout params and coordinates are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("size " + banner.getLayoutParams().width + "x" + banner.getLayoutParams().height
                + ", position " + banner.getX() + "," + banner.getY());

        new GDPRProxy().getGDPRDialog(activity, new GDPRCallback() {
            @Override
            public void onConsentUpdate(final boolean consent) {
                System.out.println("personal consent: " + consent);
            }
        });
        // A dialog opens only when no answer can be reported at once; otherwise the callback above
        // has already printed the result.
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            System.out.println("consent dialog opened");
        }
    }
}
