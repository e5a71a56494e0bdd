/*
 * Checks the consent proxy against the consent library stub. Inside the EEA it shows a dialog that
 * forces a choice and reports nothing until that choice is stored; outside the EEA it reports
 * personal consent at once. The callback keeps the last answer in a field that stays null until it
 * is called.
 */
package com.utils.internal.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GDPRProxyTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private Boolean reported;
    private final GDPRCallback callback = new GDPRCallback() {
        @Override
        public void onConsentUpdate(final boolean consent) {
            GDPRProxyTest.this.reported = consent;
        }
    };

    @Test
    public void inTheEeaTheDialogForcesAChoiceThatTheNextCallReports() {
        // DE is in the stub's EEA list, so with no stored answer the check asks for consent and a
        // dialog opens.
        Locale.setDefault(Locale.GERMANY);
        new GDPRProxy().getGDPRDialog(this.activity, this.callback);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // By the stub's showDialog, a dialog that cannot be cancelled and has no visible negative
        // button means the proxy's setup forces a choice and allows no refusal.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertNull(this.reported);

        // The neutral button stores the non-personal answer. The second call finds it stored and
        // reports it, which the proxy passes on as false.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        new GDPRProxy().getGDPRDialog(this.activity, this.callback);
        assertEquals(Boolean.FALSE, this.reported);
    }

    @Test
    public void outsideTheEeaPersonalConsentIsReportedWithoutDialog() {
        // With no stored answer and a location outside the EEA, the stub reports personal consent
        // before returning, so no dialog is ever built.
        new GDPRProxy().getGDPRDialog(this.activity, this.callback);
        assertEquals(Boolean.TRUE, this.reported);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
