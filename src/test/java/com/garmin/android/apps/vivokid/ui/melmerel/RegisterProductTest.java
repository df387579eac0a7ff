/*
 * Drives RegisterActivity's unlock-code flow for product 77 and checks what a failed voucher
 * lookup shows. open() builds the screen, checks that Continue starts disabled, and types a code.
 * One test clicks Continue and waits for the dialog that the lookup's answer brings. The other
 * hands onVoucherResult a server error directly. Both require that no next activity starts.
 */
package com.garmin.android.apps.vivokid.ui.melmerel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import java.util.List;
import okhttp3.ResponseBody;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;
import retrofit2.adapter.guava.HttpException;

/** Job 15: registering an accessory band with an unlock code; a code the voucher service refuses unlocks nothing. */
@RunWith(StartApp.Runner.class)
public class RegisterProductTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    private static RegisterActivity open() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                RegisterActivity.createIntent(RuntimeEnvironment.getApplication(), 77L)).setup().get();
        assertFalse("Continue waits for a code", activity.continueButton.isEnabled());
        activity.unlockCodeView.setText("ABCD-1234");
        return activity;
    }

    @Test
    public void voucherServiceRefusesTheCodeAndTheScreenSaysItIsInvalid() throws Exception {
        // Only this test calls pointApp, before open(). The other test calls the result callback
        // itself.
        StandIn.pointApp();
        RegisterActivity activity = open();
        assertTrue(activity.continueButton.isEnabled());

        activity.continueButton.performClick();

        // The stand-in voucher service answers every code with 404.
        Dialog dialog = StandIn.await("the voucher answer", ShadowDialog::getLatestDialog);
        List<String> texts = ChoresTest.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.invalid_code_title)));
        assertTrue(texts.contains(activity.getString(R.string.dialog_reports_invalid_code)));
        // No activity started and the screen still open means a refused code leaves the user on
        // this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherLookupFailuresGetTheGenericErrorNotInvalidCode() {
        RegisterActivity activity = open();

        // A null result with a 500, not a 404, takes the activity down its generic error path.
        activity.onVoucherResult(null, new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        // Idling the main looper runs work the callback posted before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ChoresTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.dialog_reports_invalid_code)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
