/*
 * Decides whether to show the band care tips dialog, shows it, and keeps the first and last shown
 * times in VivokidSettingManager. showIfNeeded fetches band care devices by blocking on a
 * coroutine, then uses AppStatistics for the first pair date, open count and sync count to decide.
 * getFirstDateShown and isBandFitAlreadyShown fall back to the first pair date when the band fit
 * was shown earlier. The first call that finds a device only records the pair and the dates, so
 * the dialog does not appear on that call.
 */
package app.managers;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.ui.controls.dialog.InfoDialogFragment;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.joda.time.DateTime;

/**
 * Shows the band care modal once a band has been paired. After the first display it waits 2 weeks,
 * afterwards 8 weeks between displays; when both dates are known the app must also have been opened
 * and a device synced at least twice.
 */
public final class BandCareModal {

    public final static BandCareModal instance = new BandCareModal();

    // First date the modal was shown, or the first pair date if the band fit was already shown
    @Nullable
    public Long getFirstDateShown() {
        Long firstShownDate = VivokidSettingManager.getLongOrNull("BAND_CARE_FIRST_DATE_SHOWN");

        // A missing or zero date counts as never shown; if the band fit was already shown, the
        // first pair date is returned instead, otherwise null.
        if (firstShownDate == null || firstShownDate == 0) {
            Boolean bandFitAlreadyShown = VivokidSettingManager.getBooleanOrNull(
                    "BAND_CARE_BAND_FIT_ALREADY_SHOWN");

            firstShownDate = bandFitAlreadyShown != null && bandFitAlreadyShown ?
                    AppStatistics.getInstance().getFirstPairDate() : null;
        }

        return firstShownDate;
    }

    public boolean isBandFitAlreadyShown() {
        Boolean isBandFitAlreadyShown = VivokidSettingManager.getBooleanOrNull("BAND_CARE_BAND_FIT_ALREADY_SHOWN");
        return isBandFitAlreadyShown != null ? isBandFitAlreadyShown : false;
    }

    public void showIfNeeded(FragmentActivity activity, int requestCode) {
        boolean needToShow = true;

        List<?> devices;
        try {
            // runBlocking holds the calling thread until fetchBandCareDevices returns the device
            // list.
            devices = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> BandCareDevicesJobKt.fetchBandCareDevices(continuation));
        } catch (InterruptedException e) {
            // Java sees runBlocking's InterruptedException as checked; it propagates as from Kotlin
            throw new IllegalStateException(e);
        }

        // With no band care devices, the dialog is skipped and no dates are written.
        if (devices.size() < 1) {
            needToShow = false;
        } else {

            DateTime now = DateTime.now();

            AppStatistics appStatistics = AppStatistics.getInstance();

            // First Pair
            long firstPairDate = appStatistics.getFirstPairDate();

            // This is the first call after pairing: it records the pair and stores now as both the
            // first and last shown date, so the first real display waits two weeks from now.
            if (firstPairDate == 0) {
                needToShow = false;
                appStatistics.recordFirstPair();
                VivokidSettingManager.putLongOrRemove("BAND_CARE_FIRST_DATE_SHOWN", now.getMillis());
                VivokidSettingManager.putLongOrRemove("BAND_CARE_LAST_DATE_SHOWN", now.getMillis());
            } else {

                // Shown before?
                Long firstShownDate = getFirstDateShown();

                Long lastShownDate = VivokidSettingManager.getLongOrNull("BAND_CARE_LAST_DATE_SHOWN");

                // If either date is still null after this fallback, the timing and usage checks
                // below are skipped and the dialog is shown.
                if (lastShownDate == null || lastShownDate == 0)
                    lastShownDate = isBandFitAlreadyShown() ? AppStatistics.getInstance().getFirstPairDate() : null;

                // 2 weeks from first show, 8 weeks from any later show,
                // and the app opened and a device synced at least twice
                if (firstShownDate != null && lastShownDate != null) {
                    // Equal dates mean only the initial record exists. Example: first and last
                    // both on day 0 give a minimum of day 14; after a display on day 20 the dates
                    // differ, so the next display comes no earlier than day 76.
                    int holdOffWeeks = Objects.equals(firstShownDate, lastShownDate) ? 2 : 8;
                    DateTime minimumDate = (new DateTime(lastShownDate)).plusWeeks(holdOffWeeks);
                    // compareTo > 0 means the minimum date is still in the future.
                    if (minimumDate.compareTo(now) > 0
                            || appStatistics.getTimesOpened() < 2 || appStatistics.getDeviceSyncedTimes() < 2)
                        needToShow = false;
                }
            }
        }
        if (needToShow) {
            DateTime now = DateTime.now();
            long currentDate = now.getMillis();

            // Only the first display sets the first date; later displays move just the last date,
            // so the 8 week interval applies from then on.
            if (getFirstDateShown() == null) {
                VivokidSettingManager.putLongOrRemove("BAND_CARE_FIRST_DATE_SHOWN", currentDate);
            }
            VivokidSettingManager.putLongOrRemove("BAND_CARE_LAST_DATE_SHOWN", currentDate);

            String title = activity.getString(R.string.band_fit_wear_lower);
            String[] arSubs = new String[] {
                    activity.getString(R.string.garmin_wearables_must_be_cleaned),
                    activity.getString(R.string.avoid_discomfort_allow_air_flow),
                    activity.getString(R.string.wear_band_other_wrist),
            };

            String msg = "";
            // Joins the three bulleted lines with a blank line between each pair and none after
            // the last.
            for (int i = 0; i < arSubs.length; i++) {
                String subs = arSubs[i];
                msg = msg + CommonUtils.bulleted(subs);
                if (i < arSubs.length - 1)
                    msg = msg + "\n\n";
            }

            InfoDialogFragment.Companion.show(activity.getSupportFragmentManager(),
                    title, msg,
                    activity.getString(R.string.got_it_lower), activity.getString(R.string.learn_more),
                    requestCode);

            // Each display is logged as an analytics event with the system attributes added.
            AnalyticsManager.FirebaseEvent bandCareDisplayEvent = new AnalyticsManager.FirebaseEvent("BandCareModalDisplayed");
            AnalyticsManager.addSystemAttributes(bandCareDisplayEvent);
            AnalyticsManager.logCustomEvent(bandCareDisplayEvent);
        }
    }
}
