/*
 * Approves completed chores and requested rewards from notification actions without opening the
 * app. Receiver retargets the action broadcast to this service and enqueues it. onHandleWork
 * dispatches on the action string, which is built from the app package name. A chore approval
 * marks the day's occurrence complete in the cached schedule, cancels the notification and
 * refreshes chore, reward and coin data. A reward approval builds an occurrence and an
 * ApprovedReward from the kid's request and the family reward. It sends them to the server and
 * applies the local changes only after a successful response.
 */
package com.garmin.android.apps.vivokid.services.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.cache.db.ChoreStore
import app.cache.db.RewardsDao
import app.chores.ChoreSchedule
import app.device.gdi.BaseJobService
import app.util2.RewardUtil
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.models.notifications.ChoreCompletedNotification
import com.garmin.android.apps.vivokid.models.notifications.RewardRequestedNotification
import com.garmin.android.apps.vivokid.models.reward.Reward
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.network.request.notifications.ApprovedReward
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.MoreExecutors
import java.net.HttpURLConnection
import retrofit2.Response

/**
 * Service that handles notification actions approving chores and rewards.
 */
class NotificationActionService : BaseJobService() {

    companion object {

        /**
         * All work enqueued for this service shares this id.
         */
        private val JOB_ID = BaseJobService.nextJobId()

        /**
         * lazy defers reading the app context until first use; a package "a.b" gives
         * "a.b.APPROVE_CHORE".
         */
        private val approveChoreAction = lazy { VivokidApp.getAppContext().packageName + ".APPROVE_CHORE" }
        private val approveRewardAction = lazy { VivokidApp.getAppContext().packageName + ".APPROVE_REWARD" }

        /**
         * JvmName exposes getChoreCompletedAction and getRewardRequestedAction to Java, names that
         * differ from these Kotlin properties.
         */
        @get:JvmName("getChoreCompletedAction") val approveChoreActionString: String
            get() = approveChoreAction.value

        @get:JvmName("getRewardRequestedAction") val approveRewardActionString: String
            get() = approveRewardAction.value

        /**
         * Enqueues work for the NotificationActionService.
         *
         * @param context Context to enqueue work from.
         * @param work    Intent holding work to enqueue.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, NotificationActionService::class.java, JOB_ID, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Actions are compared as strings; a null action matches neither branch and falls to else.
        when (intent.action) {
            approveChoreActionString -> {
                // A missing extra ends the work quietly.
                val choreCompletedNotification: ChoreCompletedNotification =
                        intent.getParcelableExtra("CHORE_COMPLETED_NOTIFICATION_EXTRA_KEY")
                                ?: return

                (ChoreStore.getInstance().getKidChoreBundles(choreCompletedNotification.kidID).get(choreCompletedNotification.familyChoreID) as? ChoreSchedule)?.let {
                    // Reached only when the bundle under the chore id is a ChoreSchedule;
                    // otherwise none of these three steps run and the notification stays.
                    it.setOccurrenceCompleted(choreCompletedNotification.day, true, false)
                    PushNotificationManager.cancelNotification(this, choreCompletedNotification.notificationID)

                    ChoresDataManager.refreshChoreRewardCoinData()
                }
            }

            approveRewardActionString -> {
                val rewardRequestedNotification: RewardRequestedNotification =
                        intent.getParcelableExtra("REWARD_REQUESTED_NOTIFICATION_EXTRA_KEY")
                                ?: return

                // Both maps are looked up by the same rewardID.
                val requestedRewardDbPair = RewardsDao.getInstance().getKidRewards(rewardRequestedNotification.kidID).get(rewardRequestedNotification.rewardID)
                val familyRewardsByUuid = RewardsDao.getInstance().familyRewardsByUuid
                val familyReward = familyRewardsByUuid.get(rewardRequestedNotification.rewardID)
                if (requestedRewardDbPair != null && familyReward != null) {
                    // The Reward is built before the request so the success callback can clear its
                    // requested flag.
                    val reward = Reward(familyReward, requestedRewardDbPair)

                    // The occurrence is created locally; its uuid goes into the request, and its
                    // proto is saved only after a successful reply.
                    val rewardOccurrencePair = RewardUtil.createRewardOccurrence(requestedRewardDbPair)

                    val approvedReward = ApprovedReward(
                            requestedRewardDbPair.familyRewardId,
                            requestedRewardDbPair.kidId,
                            rewardOccurrencePair.uuid,
                            requestedRewardDbPair.coinValue
                    )

                    // onHandleWork returns without waiting, and the callback later runs on the
                    // thread that completes the future.
                    FluentFuture.from(FamilyDataManager.updateChoreRewardWithNotification(null, null, listOf(approvedReward)))
                            .addCallback(object : FutureCallback<Response<*>?> {
                                override fun onSuccess(result: Response<*>?) {
                                    // A null or unsuccessful response changes nothing.
                                    if (result != null && result.isSuccessful) {
                                        reward.setIsKidRequested(false)

                                        // A 204 reply still clears the flag and refreshes data,
                                        // but it skips saving the occurrence.
                                        if (HttpURLConnection.HTTP_NO_CONTENT != result.code()) {
                                            RewardsDao.getInstance().saveRewardOccurrence(rewardOccurrencePair.proto, true)
                                        }

                                        ChoresDataManager.refreshChoreRewardCoinData()

                                        // this@NotificationActionService is needed because a bare
                                        // this here is the callback object.
                                        PushNotificationManager.cancelNotification(this@NotificationActionService, rewardRequestedNotification.notificationID)
                                    }
                                }

                                override fun onFailure(t: Throwable) {
                                }
                            }, MoreExecutors.directExecutor())
                    // The notification is cancelled only once the approval succeeds.
                    // If either reward lookup failed, the notification stays.
                }
            }

            else -> throw IllegalArgumentException("Unsupported action: ${intent.action!!}")
        }
    }

    /**
     * Forwards received intents to the NotificationActionService.
     */
    class Receiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // setClass keeps the action and extras, so onHandleWork still dispatches on the
            // original action.
            intent.setClass(context, NotificationActionService::class.java)
            enqueueWork(context, intent)
        }
    }
}
