/*
 * JavaScript-enabled web view whose size and position page script can change through bridge calls.
 * setSize and setPosition take density-independent values and store them as pixels in shared
 * fields. repaint then posts layoutUpdater to the main looper, which copies those fields onto the
 * layout params and the view's X and Y.
 */
package com.cyratro.sdk.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

@SuppressLint("AddJavascriptInterface")
public class ResizableWebView extends WebView {
    /**
     * Applies the stored pixel size and position; when the view has no layout params yet, only the
     * position is applied.
     */
    protected Runnable layoutUpdater = new Runnable() {

        @SuppressWarnings("deprecation")
        @Override
        public final void run() {
            final ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.width = (int) width;
                lp.height = (int) height;
                setLayoutParams(lp);
            }
            setX(positionX);
            setY(positionY);
            invalidate();
        }
    };
    /**
     * Screen density read once at construction and used to turn script units into pixels.
     */
    protected final float density;
    private float height;
    private final Handler handler;
    private float positionX;
    private float positionY;
    private float width;

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public ResizableWebView(final Context context, final int width, final int height) {
        super(context);
        this.width = width;
        this.height = height;
        this.density = context.getResources().getDisplayMetrics().density;
        // Bridge methods run off the UI thread, so view changes are posted through this
        // main-looper handler.
        this.handler = new Handler(Looper.getMainLooper());
        this.setPadding(0, 0, 0, 0);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        this.getSettings().setJavaScriptEnabled(true);
        this.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        this.setWebChromeClient(new WebChromeClient());
    }

    @JavascriptInterface
    public void repaint() {
        this.handler.post(this.layoutUpdater);
    }

    @JavascriptInterface
    public void setLog(final String message) {
    }

    @JavascriptInterface
    public void setPosition(final float posX, final float posY) {
        // A position of 10 with density 3 stores 30 pixels.
        this.positionY = posY * this.density;
        this.positionX = posX * this.density;
        this.repaint();
    }

    @JavascriptInterface
    public void setSize(final float width, final float height) {
        this.height = height * this.density;
        this.width = width * this.density;
        this.repaint();
    }
}
