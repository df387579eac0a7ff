/*
 * Handles the two-element result list built after a successful device sync, where index 0 is the
 * kid's daily activity summary and index 1 is the daily movement timeline. Both outcomes first
 * expire the kid's cached steps, sleep, personal records and movement entry, then send a fitness
 * update through DeviceSyncBroadcastReceiver. On success the summary sets the activity-goal flag
 * and a present movement payload is stored in DailyMovementCache. On failure the flag is always
 * false.
 */
package app.broadcastreceivers;

import android.content.Context;

import com.garmin.android.apps.vivokid.network.request.activitytimeline.MoveIQDailyDto;
import com.garmin.android.apps.vivokid.util.KidActivityUtil;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.FutureCallback;

import core.kid.KidActivityModel;
import core.kid.KidActivityResponse;
import core.kid.KidProfile2;
import app.managers.DailyMovementCache;
import app.kid.sleep.PersonalRecordDataManager;
import app.kid.sleep.SleepDataManager;
import app.kid.sleep.StepsDataManager;

import java.util.List;

import org.joda.time.DateTime;

public class ActivityTimelineCallback implements FutureCallback<List<Object>>{

    public final DeviceSyncBroadcastReceiver kidBroadcastReceiver;
    public final Context context;
    public final KidProfile2 kid;
    public final UnsignedInteger kidId;
    /**
     * Moment the requests were issued; its millis key the cached movement payload, so the entry
     * matches the time the data was asked for.
     */
    public final DateTime requestTime;

    public ActivityTimelineCallback(final DeviceSyncBroadcastReceiver kidBroadcastReceiver, final UnsignedInteger kidId,
                                     final KidProfile2 kid, final DateTime requestTime, final Context context) {
        this.kidBroadcastReceiver = kidBroadcastReceiver;
        this.kidId = kidId;
        this.kid = kid;
        this.requestTime = requestTime;
        this.context = context;
    }

    @Override
    public void onSuccess(final List<Object> result) {
        // Expire cached kid data before checking whether the goal was met
        StepsDataManager.expireDataCompat(kidId.longValue());
        SleepDataManager.expireDataCompat(kidId.longValue());
        PersonalRecordDataManager.expireRecords(kidId.longValue());
        // The movement entry is removed before a new payload may be put below, so a missing or
        // failed timeline leaves no stale entry behind.
        DailyMovementCache.instance.entries.remove(kidId);
        boolean didMeetActivityGoal = false;

        // Checking if the activity goal has been met from Kid activity data.
        KidActivityResponse kidActivityResponse = (KidActivityResponse) result.get(0);
        // With Futures.successfulAsList, an input that failed yields null in the list, so this
        // check covers a failed request as well as an absent summary; in both cases the goal flag
        // stays false.
        if (kidActivityResponse != null && kidActivityResponse.summary != null) {
            final KidActivityModel todaysActivity = new KidActivityModel(kidActivityResponse.summary.getKidActivityData());
            didMeetActivityGoal = KidActivityUtil.Companion
                .computeActiveMinutes(kid, todaysActivity, DateTime.now()).enabled;
        }

        // Posting Move IQ payload to cache.
        MoveIQDailyDto dailyMovementResponse = (MoveIQDailyDto) result.get(1);
        // A failed timeline request also arrives as null, and then nothing is cached for this kid
        // after the removal above.
        if (dailyMovementResponse != null && dailyMovementResponse.getDailyMovement() != null) {
            DailyMovementCache.instance.put(kidId, requestTime.getMillis(),
                dailyMovementResponse.getDailyMovement().getPayload());
        }

        // The update is sent whether or not either element was present, carrying false when no
        // summary arrived.
        DeviceSyncBroadcastReceiver.sendFitnessUpdate(kidBroadcastReceiver, context, kidId, didMeetActivityGoal);    }

    @Override
    public void onFailure(Throwable t) {
        // Expire cached kid data when the refresh fails
        StepsDataManager.expireDataCompat(kidId.longValue());
        SleepDataManager.expireDataCompat(kidId.longValue());
        PersonalRecordDataManager.expireRecords(kidId.longValue());
        DailyMovementCache.instance.entries.remove(kidId);
        DeviceSyncBroadcastReceiver.sendFitnessUpdate(kidBroadcastReceiver, context, kidId, false);
    }
}
