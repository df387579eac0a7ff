/*
 * Syncs the family's chores, rewards and coin transactions between the local database stores and a
 * server sync endpoint, and recomputes each kid's coin balance from the stored data. On the upload
 * side, rows flagged by the has_new_changes columns are gathered into one ChoreUpdates proto and
 * sent; on success they are marked synced, and an HTTP 500 triggers a recovery upload that also
 * carries every family chore and family reward. On the download side, updates since the stored
 * download time minus one day are fetched, the stores may be wiped when the server reports a
 * delete day, and the updates are saved. Balances are then recomputed and coins and chore stats
 * are pushed to paired devices, and any chore or reward shared by several kids is split into
 * per-kid copies. A split or a balance mismatch leads to another upload, and only a download that
 * needed neither stores a new download timestamp; state is shared through the singleton stores,
 * KidCache and two settings keys.
 */
package com.garmin.android.apps.vivokid.network.manager;

import android.text.TextUtils;

import com.garmin.android.apps.vivokid.data.device.DeviceData;
import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.GcChoresApi;
import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Table;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import app.cache.db.ChoreStore;
import app.cache.db.CoinTransactionStore;
import app.cache.db.KidCache;
import app.cache.db.RewardsDao;
import app.chores.ChoreDataBundle;
import app.chores.ChoreSchedule;
import app.chores.IntTuple;
import app.family.chores.FamilyChoreData;
import app.device.dao.LegacyDeviceDataDao;
import app.device.gdi.PersistentServiceManager;
import app.util2.CoinTransactionUtil;
import app.util2.DeviceUtil;
import app.util2.Family2;
import app.util2.RewardUtil;
import app.managers.VivokidSettingManager;
import app.util.CommonUtils;

import family.model.BaseCoinEntry;
import family.model.ChoreOccurrence;
import family.model.ChoreSeries;
import family.model.ChoreSyncDownload;
import family.model.CoinTransaction;
import core.kid.KidProfile2;
import family.model.KidRewardsData;
import family.model.RewardRequest;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import retrofit2.HttpException;

/**
 * Holds only static methods and no instance state; the sync timestamps live in
 * VivokidSettingManager under the two keys below.
 */
public class ChoresDataManager {

    public static final String TAG = "ChoresDataManager";

    /**
     * Settings key for the millisecond time of the last completed download. It is read by
     * downloadChoreRewardCoinData(), which uses 0 when the key is absent. It is written only at
     * the end of a download that needed no split and found no coin mismatch, and it is removed by
     * onLeaveFamily.
     */
    public static String CHORES_DB_LAST_SYNC_DOWNLOAD_KEY = "choresDbLastSyncDownload";
    /**
     * Settings key for the upload time. It is written after every upload whose response status is
     * not NOT_MEMBER_OF_FAMILY, using the time taken before the request was sent; within this
     * class it is otherwise only removed.
     */
    public static String CHORES_DB_LAST_SYNC_UPLOAD_KEY = "choresDbLastSyncUpload";

    /**
     * Builds a full upload with all family chores and family rewards plus the changed kid data,
     * used to recover after the server failed to insert the regular upload.
     */
    public static FamilyChores.ChoreUpdates buildChoreRecoveryUpload() {
        // Family chores are read with null column filters, so every row is included whether or not
        // it changed; series and occurrences still come only from rows whose changed flag is "1".
        ChoreStore choresDao = ChoreStore.getInstance();
        // get all the chores
        List<FamilyChores.FamilyChore> familyChores = choresDao.retrieveByColumns(null, null, "family_chores", choresDao.new FamilyChoreReader());

        // get the series and occurrences that have been changed
        List<ChoreSeries> kidChores = choresDao.retrieveByColumn("1", "kc_has_new_changes", "kid_chores", choresDao.new KidChoreReader());
        List<ChoreOccurrence> choreOccurrences = choresDao.retrieveByColumn("1", "co_has_new_changes", "chore_occurrences", choresDao.new OccurrenceReader());

        List<KidProfile2> kids = KidCache.getInstance().getAllKids();

        // Ids of every cached kid, which the stale-entry pass uses for membership tests.
        // Lists.transform is a lazy view, so the HashSet copy is what gets passed on.
        HashSet<UnsignedInteger> kidIds = new HashSet<>(Lists.transform(kids, KidProfile2::getKidId));

        // The iterators, not the lists, go to removeStaleEntries, so any entry it removes through
        // them also drops out of kidChores and choreOccurrences before those lists are bundled
        // below.
        Iterator<ChoreSeries> seriesIter = kidChores.iterator();
        Iterator<ChoreOccurrence> occurrenceIter = choreOccurrences.iterator();

        // The stale-entry pass runs in one store transaction, and it has to finish before the
        // ChoreDataBundle is built from the same lists.
        choresDao.runInTransaction(() -> choresDao.removeStaleEntries(seriesIter, kidIds, occurrenceIter));

        ChoreDataBundle chores = new ChoreDataBundle(familyChores, kidChores, choreOccurrences);

        // get all the rewards
        RewardsDao rewardsDao = RewardsDao.getInstance();

        // Family rewards are likewise read in full, unlike the changed-only read in
        // buildChoreUpdates().
        List<FamilyChores.FamilyReward> familyRewards = rewardsDao.retrieveByColumns(null, null, "family_rewards", rewardsDao.new FamilyRewardReader());

        // get the kid rewards and reward occurrences that have been changed
        List<RewardRequest> kidRewards = rewardsDao.retrieveByColumn("1", "kr_has_new_changes", "kid_rewards", rewardsDao.new KidRewardReader());
        List<KidRewardsData> rewardOccurrences = rewardsDao.retrieveByColumn("1", "ro_has_new_changes", "reward_occurrences", rewardsDao.new RewardOccurrenceReader());

        // A second id set is built from a fresh read of the kid cache for the reward pass, in the
        // same way as the chore pass.
        List<KidProfile2> kids2 = KidCache.getInstance().getAllKids();
        HashSet<UnsignedInteger> kidIds2 = new HashSet<>(Lists.transform(kids2, KidProfile2::getKidId));

        Iterator<RewardRequest> rewardIter = kidRewards.iterator();
        Iterator<KidRewardsData> occIter = rewardOccurrences.iterator();

        // Same order as the chore pass: stale rewards and reward occurrences are handled in a
        // transaction before FamilyChoreData is built from the lists.
        rewardsDao.runInTransaction(() -> rewardsDao.removeStaleRewards(rewardIter, kidIds2, occIter));

        FamilyChoreData rewards = new FamilyChoreData(familyRewards, kidRewards, rewardOccurrences);

        CoinTransactionStore transactionStore = CoinTransactionStore.getInstance();
        // Coin transactions are limited to changed rows here as well; the store itself serves as
        // the row reader.
        List<CoinTransaction> transactions = transactionStore.retrieveByColumn("1", "ct_has_new_changes", "coin_transactions", transactionStore);


        return buildChoreUpdates(chores, rewards, transactions);
    }

    /**
     * Reads from each of the seven tables only the rows whose has_new_changes column equals "1",
     * then assembles them through the three-argument overload. All reads are synchronous database
     * calls, which is why getChoreUpdates runs this method on a worker thread.
     */
    public static FamilyChores.ChoreUpdates buildChoreUpdates() {
        ChoreStore choresDao = ChoreStore.getInstance();
        // get the chores, series, and occurrences
        List<FamilyChores.FamilyChore> familyChores = choresDao.retrieveByColumn("1", "fc_has_new_changes", "family_chores", choresDao.new FamilyChoreReader());
        List<ChoreSeries> kidChores = choresDao.retrieveByColumn("1", "kc_has_new_changes", "kid_chores", choresDao.new KidChoreReader());
        List<ChoreOccurrence> choreOccurrences = choresDao.retrieveByColumn("1", "co_has_new_changes", "chore_occurrences", choresDao.new OccurrenceReader());
        ChoreDataBundle chores = new ChoreDataBundle(familyChores, kidChores, choreOccurrences);

        // get the rewards, kid rewards, and reward occurrences
        RewardsDao rewardsDao = RewardsDao.getInstance();

        List<FamilyChores.FamilyReward> familyRewards = rewardsDao.retrieveByColumn("1", "fr_has_new_changes", "family_rewards", rewardsDao.new FamilyRewardReader());
        List<RewardRequest> kidRewards = rewardsDao.retrieveByColumn("1", "kr_has_new_changes", "kid_rewards", rewardsDao.new KidRewardReader());
        List<KidRewardsData> rewardOccurrences = rewardsDao.retrieveByColumn("1", "ro_has_new_changes", "reward_occurrences", rewardsDao.new RewardOccurrenceReader());
        FamilyChoreData rewards = new FamilyChoreData(familyRewards, kidRewards, rewardOccurrences);

        CoinTransactionStore transactionStore = CoinTransactionStore.getInstance();
        List<CoinTransaction> transactions = transactionStore.retrieveByColumn("1", "ct_has_new_changes", "coin_transactions", transactionStore);

        return buildChoreUpdates(chores, rewards, transactions);
    }

    /**
     * Copies the bundles into one ChoreUpdates message. Family chores and family rewards are
     * already protos and are added in bulk, while the wrapper types contribute their proto field.
     * Note the mapping: rewards.chores holds the kid rewards and rewards.assignments the reward
     * occurrences. Empty inputs give a message with all seven lists empty, which getChoreUpdates
     * turns into null.
     */
    public static FamilyChores.ChoreUpdates buildChoreUpdates(ChoreDataBundle chores, FamilyChoreData rewards, List<CoinTransaction> transactions) {
        FamilyChores.ChoreUpdates.Builder choreUpdatesBuilder = FamilyChores.ChoreUpdates.newBuilder();

        choreUpdatesBuilder.addAllFamilyChores(chores.chores);
        for (ChoreSeries choreSeries : chores.series) {
            choreUpdatesBuilder.addChoreSeries(choreSeries.proto);
        }
        for (ChoreOccurrence choreOccurrence : chores.occurrences) {
            choreUpdatesBuilder.addChoreOccurrences(choreOccurrence.proto);
        }

        choreUpdatesBuilder.addAllFamilyRewards(rewards.rewards);
        for (RewardRequest kidReward : rewards.chores) {
            choreUpdatesBuilder.addKidRewards(kidReward.proto);
        }
        for (KidRewardsData rewardOccurrence : rewards.assignments) {
            choreUpdatesBuilder.addKidRewardOccurrences(rewardOccurrence.proto);
        }
        for (CoinTransaction transaction : transactions) {
            choreUpdatesBuilder.addTransactions(transaction.proto);
        }

        return choreUpdatesBuilder.build();
    }

    public static ListenableFuture<ChoreSyncDownload> choresSyncDownload(UnsignedInteger familyId, long updatedSince) {
        final GcChoresApi apiService = ServiceFactory.getGcsService(GcChoresApi.class, "chore/sync/download", ServiceFactory.ContentType.PROTO);
        FamilyChores.ChoreSyncDownloadRequest.Builder choreSyncDownloadRequest = FamilyChores.ChoreSyncDownloadRequest.newBuilder();

        choreSyncDownloadRequest.setFamilyId(familyId.intValue());
        choreSyncDownloadRequest.setUpdatedSince(updatedSince);
        ListenableFuture<ChoreSyncDownload> response =
                FluentFuture
                        .from(apiService.choresSyncDownload(choreSyncDownloadRequest.build()))
                        .transform(ChoreSyncDownload::new, MoreExecutors.directExecutor());
        return response;
    }


    /**
     * Stamps the request with the current epoch millis and the default zone's offset in
     * milliseconds at that instant; for example, UTC+2 gives 7,200,000. The raw Retrofit future is
     * returned, so HTTP failures reach callers as HttpException failures of that future.
     */
    public static ListenableFuture<FamilyChores.ChoreSyncUploadResponse> choresSyncUpload(UnsignedInteger familyId, FamilyChores.ChoreUpdates choreUpdates) {
        final GcChoresApi apiService = ServiceFactory.getGcsService(GcChoresApi.class, "chore/sync/upload", ServiceFactory.ContentType.PROTO);
        DateTime currentTime = DateTime.now();

        FamilyChores.ChoreSyncUploadRequest.Builder choreSyncUploadRequest = FamilyChores.ChoreSyncUploadRequest.newBuilder();
        choreSyncUploadRequest.setFamilyId(familyId.intValue());
        choreSyncUploadRequest.setTime(currentTime.getMillis());
        choreSyncUploadRequest.setTimezoneOffset(DateTimeZone.getDefault().getOffset(currentTime));
        choreSyncUploadRequest.setUpdates(choreUpdates);

        ListenableFuture<FamilyChores.ChoreSyncUploadResponse> response =
                apiService.choresSyncUpload(choreSyncUploadRequest.build());

        return response;
    }

    /**
     * An absent key gives 0, which the overload treats as a full download: with a delete day in
     * the response it wipes the stores and resets base coins.
     */
    public static ListenableFuture<Object> downloadChoreRewardCoinData() {
        Long lastSync = VivokidSettingManager.getLongOrNull(CHORES_DB_LAST_SYNC_DOWNLOAD_KEY);
        long lastSyncDownload = lastSync != null ? lastSync : 0L;
        return downloadChoreRewardCoinData(lastSyncDownload);
    }

    /**
     * Builds the changed-row update on a single-thread pool created for this call and then shut
     * down. The mapping to null when all seven repeated fields are empty lets callers skip the
     * upload with a null check.
     */
    public static ListenableFuture<FamilyChores.ChoreUpdates> getChoreUpdates() {
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        ListeningExecutorService listeningExecutorService = MoreExecutors.listeningDecorator(executorService);
        Callable<FamilyChores.ChoreUpdates> myCallable = ChoresDataManager::buildChoreUpdates;
        ListenableFuture<FamilyChores.ChoreUpdates> submitted = listeningExecutorService.submit(myCallable);
        // The submitted task still runs; the worker thread ends once it is done.
        listeningExecutorService.shutdown();
        // The transform uses directExecutor, so the emptiness check runs on the pool's thread
        // right after the build finishes.
        return FluentFuture.from(submitted)
                .transform(choreUpdates -> (choreUpdates.getFamilyChoresCount() > 0
                                || choreUpdates.getChoreSeriesCount() > 0
                                || choreUpdates.getChoreOccurrencesCount() > 0
                                || choreUpdates.getFamilyRewardsCount() > 0
                                || choreUpdates.getKidRewardsCount() > 0
                                || choreUpdates.getKidRewardOccurrencesCount() > 0
                                || choreUpdates.getTransactionsCount() > 0)
                                ? choreUpdates : null
                        , MoreExecutors.directExecutor());
    }

    /**
     * Clears both timestamps, so the next download requests data since 0 and acts as a full
     * download.
     */
    public static void onLeaveFamily() {
        VivokidSettingManager.removeKey(CHORES_DB_LAST_SYNC_DOWNLOAD_KEY);
        VivokidSettingManager.removeKey(CHORES_DB_LAST_SYNC_UPLOAD_KEY);
    }

    /**
     * With local changes it uploads them and then downloads, because the flag is true; without
     * changes it downloads directly. Either way exactly one download is started from here.
     */
    public static ListenableFuture<Object> refreshChoreRewardCoinData() {
        return FluentFuture.from(getChoreUpdates()).transformAsync(choreUpdates -> {
            if (choreUpdates != null) {
                return uploadChoreRewardCoinData(choreUpdates, true);
            }
            return downloadChoreRewardCoinData();
        }, MoreExecutors.directExecutor());
    }

    /*
     * Computes the coin balance of each kid:
     * 1) start from the base coin value and add the coins of all completed chore occurrences
     * 2) subtract all reward occurrences and active rewards
     * 3) add all coin transactions
     * Stores the balance and returns whether a stored balance did not match.
     */
    public static boolean refreshKidData(FamilyChores.ChoreUpdates choreUpdates) {
        // All balances are computed first and compared in a second loop, so a failure in the
        // computation leaves every cached balance untouched.
        Map<UnsignedInteger, Integer> kidCoinBalance = new HashMap<>();
        List<KidProfile2> allKids = KidCache.getInstance().getAllKids();
        // A null kid list returns false with no cache write and no device push.
        if (allKids == null) return false;
        for (KidProfile2 kid : allKids) {
            List<ChoreOccurrence> choreOccurrences = ChoreStore.getInstance().getOccurrencesForKid(kid.getKidId());
            List<KidRewardsData> kidRewardOccurrences = RewardsDao.getInstance().getRewardOccurrences(kid.getKidId());
            Map<String, FamilyChores.FamilyReward> familyRewardMap = RewardsDao.getInstance().getFamilyRewardsByUuid();
            Collection<RewardRequest> kidRewards = RewardsDao.getInstance().getKidRewards(kid.getKidId()).values();
            List<CoinTransaction> transactions = CoinTransactionStore.getInstance().getTransactionsForKid(kid.getKidId());

            // The base value comes back as a long and is narrowed to int, which is the type of the
            // whole balance computation.
            int coinTransactionValue = (int) CoinTransactionUtil.INSTANCE.getBaseCoinValue(kid.getKidId());
            for (ChoreOccurrence occurrence : choreOccurrences) {
                if (occurrence.proto.getIsCompleted()) {
                    // Math.abs makes the sign of the stored value irrelevant: a completed
                    // occurrence stored as 5 or as -5 both add 5. Occurrences that are not
                    // completed add nothing.
                    coinTransactionValue += Math.abs(occurrence.getCoinValue());

                }
            }

            for (KidRewardsData occurrence : kidRewardOccurrences) {
                // Every reward occurrence of the kid subtracts its absolute coin value, whatever
                // its state.
                coinTransactionValue -= Math.abs(occurrence.proto.getCoinValue());
            }

            //look at all currently active rewards and subtract actual coin value from our balance
            int reservedCoins = 0;
            // Reserved coins build up as a negative sum. A kid reward counts only if its family
            // reward is found by uuid, that reward is not archived, and the request is active; an
            // active request for a missing family reward reserves nothing.
            for (RewardRequest myRequest : kidRewards) {
                FamilyChores.FamilyReward familyRewrd = familyRewardMap.get(myRequest.getFamilyRewardId());
                if (familyRewrd != null && !familyRewrd.getIsArchived() && myRequest.isActive()) {
                    reservedCoins -= Math.abs(myRequest.getCoinValue());
                }
            }
            coinTransactionValue = coinTransactionValue + reservedCoins;

            for (CoinTransaction transaction : transactions) {
                // Transactions are added with their stored sign, so negative values lower the
                // balance.
                coinTransactionValue += transaction.proto.getCoinValue();
            }

            // Worked example: base 10, completed chores worth 5 and 3 give 18; a reward occurrence
            // of 4 gives 14; an active reward of 6 gives 8; a transaction of -2 gives a final
            // balance of 6.
            kidCoinBalance.put(kid.getKidId(), coinTransactionValue);
        }

        boolean issueDetected = false;

        // compare each kids coin balance
        for (Map.Entry<UnsignedInteger, Integer> entry : kidCoinBalance.entrySet()) {
            UnsignedInteger kidId = entry.getKey();
            Integer balance = entry.getValue();
            int oldCoinBalance = KidCache.getInstance().getCoins(kidId);
            int newCoinBalance;
            // The device record is looked up once per kid and reused for both the coin push and
            // the stats push.
            DeviceData deviceByKidId = LegacyDeviceDataDao.getDeviceByKidId(kidId);
            // Coins and stats go only to a device whose type the app knows.
            boolean pairedLegacy = deviceByKidId != null && DeviceUtil.findDeviceType(deviceByKidId.getKidId()) != null;

            // perform comparison
            if (oldCoinBalance != balance) {
                // The cache is written only when the stored balance differs. An issue is flagged
                // when setCoins returns a value other than the computed balance.
                newCoinBalance = KidCache.getInstance().setCoins(kidId, balance);

                if (newCoinBalance != balance) {
                    issueDetected = true;
                }
                // A paired device receives coins only when the cached balance changed; an
                // unchanged balance sends nothing.
                if (deviceByKidId != null && deviceByKidId.getPairedDeviceData() != null && pairedLegacy) {
                    // The device receives the value returned by setCoins, not the computed
                    // balance.
                    PersistentServiceManager.Companion.getInstance().startIfNeeded(service -> service.setCoins(deviceByKidId.getPairedDeviceData().getMacAddress(), newCoinBalance));
                }
            }

            // sync chore stats to the device, after the coins
            if (deviceByKidId != null && deviceByKidId.getPairedDeviceData() != null && pairedLegacy) {
                // Stats are pushed only when this update carried chore occurrences, so a null
                // update or one without occurrences leaves the device stats as they were.
                if (choreUpdates != null) {
                    if (choreUpdates.getChoreOccurrencesCount() > 0) {
                        final ChoreStore choresDao = ChoreStore.getInstance();
                        Map<String, ChoreSchedule> choreKidBundles = choresDao.getKidChoreBundles(kidId);
                        // Stats are computed from all of the kid's stored chore bundles and family
                        // chores as of now. The tuple's second and first fields are passed to
                        // setProgressRange in that order.
                        final IntTuple choresStats = CommonUtils.computeChoreStats(choreKidBundles, choresDao.getAllFamilyChores(), DateTime.now());
                        PersistentServiceManager.Companion.getInstance().startIfNeeded(service -> {
                            service.setProgressRange(deviceByKidId.getPairedDeviceData().getMacAddress(), choresStats.second, choresStats.first);
                        });
                    }
                }
            }
        }
        // True when setCoins returned something other than the computed balance for any kid; the
        // download flow then uploads instead of storing its timestamp.
        return issueDetected;
    }

    /**
     * Saves downloaded chore data. A series or occurrence is kept only if its family chore id is
     * already stored locally or arrives in the same update; all other series and occurrences are
     * silently dropped. A null update does nothing.
     */
    public static void updateChoresDb(FamilyChores.ChoreUpdates choreUpdates) {
        if (choreUpdates == null) {
            return;
        }
        final ChoreStore choresDao = ChoreStore.getInstance();
        final Map<String, FamilyChores.FamilyChore> existingLocalChores = choresDao.getAllFamilyChores();

        // Copied into a new set so that adding the update's ids does not change the map returned
        // by the store.
        final Set<String> knownChoreIds = new HashSet<>(existingLocalChores.keySet());

        for (FamilyChores.FamilyChore familyChore : choreUpdates.getFamilyChoresList()) {
            knownChoreIds.add(familyChore.getUuid());
        }

        final List<FamilyChores.KidChoreSeries> validSeries = new ArrayList<>();
        for (FamilyChores.KidChoreSeries kidChoreSeries : choreUpdates.getChoreSeriesList()) {
            if (knownChoreIds.contains(kidChoreSeries.getFamilyChoreId())) {
                validSeries.add(kidChoreSeries);
            }
        }

        final List<FamilyChores.KidChoreOccurrence> validOccurrences = new ArrayList<>();
        for (FamilyChores.KidChoreOccurrence occurrence : choreUpdates.getChoreOccurrencesList()) {
            if (knownChoreIds.contains(occurrence.getFamilyChoreId())) {
                validOccurrences.add(occurrence);
            }
        }

        // Family chores are saved before the series and occurrences that refer to them. The second
        // argument is false here, whereas the split pass of the download saves with true.
        choresDao.saveChores(choreUpdates.getFamilyChoresList(), false);
        choresDao.saveSeriesList(validSeries, false);
        choresDao.saveOccurrences(validOccurrences, false);
    }

    /**
     * Transactions are saved unfiltered; there is no family-id check like the one used for chores
     * and rewards.
     */
    public static void updateCoinsDb(FamilyChores.ChoreUpdates choreUpdates) {
        if (choreUpdates == null) {
            return;
        }
        CoinTransactionStore.getInstance().saveTransactions(choreUpdates.getTransactionsList(), false);
    }

    /**
     * Applies the same known-id filter as updateChoresDb, but to kid rewards and reward
     * occurrences, keyed by family reward uuid from the store or from this update.
     */
    public static void updateRewardsDb(FamilyChores.ChoreUpdates choreUpdates) {
        if (choreUpdates == null) {
            return;
        }

        RewardsDao rewardsDao = RewardsDao.getInstance();
        Map<String, FamilyChores.FamilyReward> existingLocalRewards = rewardsDao.getFamilyRewardsByUuid();
        // A separate set is built so that adding ids from the update does not touch the store's
        // map.
        final Set<String> knownRewardIds = new HashSet<>();
        for (String familyRewardId : existingLocalRewards.keySet()) {
            knownRewardIds.add(familyRewardId);
        }

        for (FamilyChores.FamilyReward familyReward : choreUpdates.getFamilyRewardsList()) {
            knownRewardIds.add(familyReward.getUuid());
        }

        final List<FamilyChores.KidReward> validRewards = new ArrayList<>();
        for (FamilyChores.KidReward kidRewrd : choreUpdates.getKidRewardsList()) {
            if (knownRewardIds.contains(kidRewrd.getFamilyRewardId())) {
                validRewards.add(kidRewrd);
            }
        }

        final List<FamilyChores.KidRewardOccurrence> validOccurrences = new ArrayList<>();
        for (FamilyChores.KidRewardOccurrence occurrence : choreUpdates.getKidRewardOccurrencesList()) {
            if (knownRewardIds.contains(occurrence.getFamilyRewardId())) {
                validOccurrences.add(occurrence);
            }
        }

        // Family rewards are written first, then the filtered kid rewards and occurrences.
        rewardsDao.saveFamilyRewards(choreUpdates.getFamilyRewardsList(), false);
        rewardsDao.saveKidRewards(validRewards, false);
        rewardsDao.saveRewardOccurrences(validOccurrences, false);
    }

    /**
     * Uploads the given update and, on any status except NOT_MEMBER_OF_FAMILY, marks it synced in
     * the stores; if the flag is set, a download then follows. lastUpdateTime is captured before
     * the request, so the stored upload time comes before the round trip.
     */
    public static ListenableFuture<Object> uploadChoreRewardCoinData(FamilyChores.ChoreUpdates choreUpdate, boolean downloadChoresRewards) {
        long lastUpdateTime = System.currentTimeMillis();
        return FluentFuture.from(choresSyncUpload(Family2.getFamilyId(), choreUpdate))
                .catchingAsync(HttpException.class, e -> {
                    // Only HTTP 500 is retried, once, with a recovery upload built synchronously
                    // on the thread that delivered the failure. All other HTTP codes and non-HTTP
                    // failures propagate unchanged.
                    if (e.code() == 500) {
                        // There was an error inserting the changes into the server
                        return choresSyncUpload(Family2.getFamilyId(), buildChoreRecoveryUpload());
                    }
                    // forward all other errors
                    throw e;
                }, MoreExecutors.directExecutor())
                .transformAsync(choreSyncUploadResponse -> {
                    if (choreSyncUploadResponse == null) {
                        return Futures.immediateFailedFuture(new Exception("Chore upload response is null."));
                    }

                    // Any status other than NOT_MEMBER_OF_FAMILY is handled like OK. Marking uses
                    // the choreUpdate passed in, even when the recovery upload was the one sent.
                    switch (choreSyncUploadResponse.getStatusCode()) {
                        case NOT_MEMBER_OF_FAMILY:
                            return Futures.immediateFailedFuture(new NotFamilyMemberException(null));
                        case OK:
                        default:
                            ChoreStore.getInstance().markUpdatesSynced(choreUpdate);
                            VivokidSettingManager.putLongOrRemove(CHORES_DB_LAST_SYNC_UPLOAD_KEY, lastUpdateTime);

                            // The reward store and the coin store are handed the same update after
                            // the chore store; the upload timestamp is already written at this
                            // point.
                            RewardsDao.getInstance().saveChoreUpdates(choreUpdate);
                            CoinTransactionStore.getInstance().markUpdatesSynced(choreUpdate);

                            // now redownload and apply delta updates locally
                            if (downloadChoresRewards) {
                                // The download reads its start time from the download key, not
                                // from the upload time stored just above.
                                return downloadChoreRewardCoinData();
                            }
                            return Futures.immediateFuture(null);
                    }
                }, MoreExecutors.directExecutor());
    }

    /**
     * Upload only: the flag false means no download follows. The future resolves to null without a
     * network call when nothing has changed locally.
     */
    public static ListenableFuture<Object> uploadChores() {
        return FluentFuture.from(getChoreUpdates()).transformAsync(choreUpdates -> {
            if (choreUpdates != null) {
                return uploadChoreRewardCoinData(choreUpdates, false);
            }
            return Futures.immediateFuture(null);
        }, MoreExecutors.directExecutor());
    }

    public static ListenableFuture<Object> downloadChoreRewardCoinData(long updatedSince) {
        long currentTime = System.currentTimeMillis();
        // pull one extra day of chore data to cover missed updates
        long previousDayTime = updatedSince - 86400000L > 0 ? updatedSince - 86400000L : 0;
        Logging.i(TAG, "Importing chore data since " + new Date(previousDayTime));

        return FluentFuture.from(choresSyncDownload(Family2.getFamilyId(), previousDayTime))
                .transformAsync(choreSyncDownLoadRequest -> {
                    if (choreSyncDownLoadRequest == null) {
                        return Futures.immediateFailedFuture(new Exception("Chore download response is null."));
                    }
                    // Status handling mirrors the upload: NOT_MEMBER_OF_FAMILY fails with
                    // NotFamilyMemberException, and every other status continues.
                    switch (choreSyncDownLoadRequest.response.getStatusCode()) {
                        case NOT_MEMBER_OF_FAMILY:
                            return Futures.immediateFailedFuture(new NotFamilyMemberException(null));
                        case OK:
                        default:
                            // The rest of this block runs only when parseLocalDate returns a date
                            // for the response's delete day.
                            final LocalDate deleteDate = CommonUtils.parseLocalDate(choreSyncDownLoadRequest.response.getDeleteDay());
                            if (deleteDate != null) {
                                // In an incremental download, a missing stored deletion date or a
                                // later server delete day restarts the whole process as a full
                                // download from 0. The current response's updates are then
                                // discarded, not applied.
                                if (updatedSince > 0) {
                                    final LocalDate deletionDate = CommonUtils.parseLocalDate(VivokidSettingManager.getStringOrNull("ChoresUtil_deletionDate"));
                                    if (deletionDate == null || deleteDate.isAfter(deletionDate)) {
                                        return downloadChoreRewardCoinData(0);
                                    }
                                } else {
                                    // In a full download with a delete day, all three stores are
                                    // emptied before the updates below are saved. The delete day
                                    // is stored so that later incremental downloads can compare
                                    // against it, and base coin values are reset from the
                                    // response.
                                    CoinTransactionStore.getInstance().deleteAll();
                                    ChoreStore.getInstance().deleteAll();
                                    RewardsDao.getInstance().deleteAll();

                                    VivokidSettingManager.putString("ChoresUtil_deletionDate", choreSyncDownLoadRequest.response.getDeleteDay());
                                    List<FamilyChores.BaseCoin> baseCoinList = choreSyncDownLoadRequest.response.getBaseCoinList();
                                    final List<BaseCoinEntry> baseCoins = baseCoinList.stream().map(baseCoin -> new BaseCoinEntry(baseCoin)).collect(Collectors.toCollection(ArrayList::new));
                                    for (BaseCoinEntry baseCoinEntry : baseCoins) {
                                        int rawKidId = baseCoinEntry.coin.getKidId();
                                        // The kid id comes back as a signed int and is reread as
                                        // unsigned bits, the reverse of intValue() in the request.
                                        UnsignedInteger kidId = UnsignedInteger.fromIntBits(rawKidId);
                                        long coinVal = baseCoinEntry.coin.getCoinValue();
                                        CoinTransactionUtil.INSTANCE.setBaseCoinValue(kidId, coinVal);
                                    }
                                }
                            }

                            // The updates are saved in the order chores, rewards, coins, and only
                            // then are balances recomputed, since refreshKidData reads from these
                            // stores.
                            FamilyChores.ChoreUpdates choreUpdates = choreSyncDownLoadRequest.response.getUpdates();
                            updateChoresDb(choreUpdates);
                            updateRewardsDb(choreUpdates);
                            updateCoinsDb(choreUpdates);

                            boolean coinIssue = refreshKidData(choreUpdates);
                            CommonUtils.setCoinsUpdated(false);

                            //split family chores shared by several kids into one chore per kid
                            DateTime sqlMinDate = new DateTime(2000, 1, 1, 12, 0);
                            // The split pass reads every stored series and occurrence, not only
                            // those in this update, and groups them per family chore and per kid.
                            ChoreStore choresDao = ChoreStore.getInstance();
                            Map<String, FamilyChores.FamilyChore> choreMap = choresDao.getAllFamilyChores();
                            Map<String, List<ChoreSchedule>> myMap = new HashMap<>();

                            // A null series list skips grouping, which leaves myMap empty so that
                            // no chore is split.
                            List<ChoreSeries> kidChoreSeries = choresDao.retrieveByColumns(null, null, "kid_chores", choresDao.new KidChoreReader());
                            if (kidChoreSeries != null) {
                                List<ChoreOccurrence> kidChoreOccs = choresDao.retrieveByColumns(null, null, "chore_occurrences", choresDao.new OccurrenceReader());
                                if (kidChoreOccs == null) {
                                    kidChoreOccs = new ArrayList<>();
                                }

                                // Rows are family chore ids and columns are kid ids; each cell
                                // collects all of that kid's series for that chore.
                                Table<String, UnsignedInteger, List<ChoreSeries>> choreSeriesTable = HashBasedTable.create();
                                for (ChoreSeries series : kidChoreSeries) {
                                    List<ChoreSeries> seriesList = choreSeriesTable.get(series.getFamilyChoreId(), series.getKidId());
                                    if (seriesList == null) {
                                        seriesList = new ArrayList<>();
                                        choreSeriesTable.put(series.getFamilyChoreId(), series.getKidId(), seriesList);
                                    }
                                    seriesList.add(series);
                                }

                                Table<String, UnsignedInteger, List<ChoreOccurrence>> choreOccurrenceTable = HashBasedTable.create();
                                for (ChoreOccurrence occurrence : kidChoreOccs) {
                                    List<ChoreOccurrence> occurrenceList = choreOccurrenceTable.get(occurrence.getFamilyChoreId(), occurrence.getKidId());
                                    if (occurrenceList == null) {
                                        occurrenceList = new ArrayList<>();
                                        choreOccurrenceTable.put(occurrence.getFamilyChoreId(), occurrence.getKidId(), occurrenceList);
                                    }
                                    occurrenceList.add(occurrence);
                                }

                                // Builds one ChoreSchedule per kid for each chore. A kid with
                                // series but no occurrences gets null from
                                // choreOccurrenceTable.get, and that null is passed to
                                // ChoreSchedule.
                                for (String choreId : choreSeriesTable.rowMap().keySet()) {
                                    List<ChoreSchedule> kidBundleList = new ArrayList<>();
                                    myMap.put(choreId, kidBundleList);
                                    Map<UnsignedInteger, List<ChoreSeries>> kidRow = choreSeriesTable.row(choreId);
                                    for (Map.Entry<UnsignedInteger, List<ChoreSeries>> rowItem : kidRow.entrySet()) {
                                        List<ChoreOccurrence> choreKidOccurences = choreOccurrenceTable.get(choreId, rowItem.getKey());
                                        ChoreSchedule bundle = new ChoreSchedule(rowItem.getValue(), choreKidOccurences);
                                        kidBundleList.add(bundle);
                                    }
                                }
                            }
                            boolean needsChoreSplit = false;
                            // A chore with bundles for two or more kids is split, unless its
                            // stored archive day is non-empty.
                            for (Map.Entry<String, List<ChoreSchedule>> familyChoreStringEntry : myMap.entrySet()) {
                                List<ChoreSchedule> kidBundles = familyChoreStringEntry.getValue();
                                if (kidBundles != null && kidBundles.size() > 1) {
                                    FamilyChores.FamilyChore familyChore = choreMap.get(familyChoreStringEntry.getKey());
                                    if (!TextUtils.isEmpty(familyChore.getArchiveDay())) {
                                        continue;
                                    }
                                    needsChoreSplit = true;
                                    for (ChoreSchedule kidBundle : kidBundles) {
                                        //create a new chore, clone chore details from parent, clone series links, clone occurrence links
                                        FamilyChores.FamilyChore newChore = CommonUtils.newChoreBuilder(familyChore).build();
                                        choresDao.saveChore(newChore, true);
                                        ImmutableList<ChoreSeries> kidSeries = ImmutableList.copyOf(kidBundle.seriesByStartDay.values());
                                        for (ChoreSeries series : kidSeries) {
                                            FamilyChores.KidChoreSeries newSeries = series.proto.toBuilder().setFamilyChoreId(newChore.getUuid()).build();
                                            choresDao.saveSeries(newSeries, true);
                                        }
                                        ImmutableList<ChoreOccurrence> kidBundleElement = ImmutableList.copyOf(kidBundle.occurrencesByDay.values());
                                        for (ChoreOccurrence occurrence : kidBundleElement) {
                                            FamilyChores.KidChoreOccurrence newOccurrence = occurrence.proto.toBuilder().setFamilyChoreId(newChore.getUuid()).build();
                                            choresDao.saveOccurrence(newOccurrence, true);
                                            // The copy under the new chore keeps its completion
                                            // state, while the original under the shared chore is
                                            // saved as not completed.
                                            FamilyChores.KidChoreOccurrence oldOccurrence = occurrence.proto.toBuilder().setIsCompleted(false).
                                                    //we need to update modified date because of how we do our delta syncs
                                                            setModifiedDate(occurrence.proto.getModifiedDate() + 1).build();
                                            choresDao.saveOccurrence(oldOccurrence, true);
                                        }
                                    }

                                    //shouldn't nuke archive day if already set
                                    FamilyChores.FamilyChore archived = familyChore.toBuilder().setIsArchived(true)
                                            .setArchiveDay(CommonUtils.formatDateTime(sqlMinDate.getMillis(), "yyyy-MM-dd")).setModifiedDate(DateTime.now().getMillis()).build();
                                    // The shared chore is archived with archive day 2000-01-01,
                                    // formatted from sqlMinDate, and a current modified date.
                                    // Because its archive day is then non-empty, the check above
                                    // skips it on later downloads.
                                    choresDao.saveChore(archived, true);
                                }
                            }

                            //split family rewards shared by several kids into one reward per kid
                            RewardsDao rdao = RewardsDao.getInstance();
                            Map<String, FamilyChores.FamilyReward> fRewards = rdao.getFamilyRewardsByUuid();
                            Map<String, List<RewardRequest>> rewardsMap = new HashMap<>();

                            // Grouping is by family reward id alone, so any family reward with two
                            // or more kid rewards qualifies for a split.
                            List<RewardRequest> kidRequests = rdao.retrieveByColumns(null, null, "kid_rewards", rdao.new KidRewardReader());
                            for (RewardRequest kidRequest : kidRequests) {
                                List<RewardRequest> requestList = rewardsMap.get(kidRequest.getFamilyRewardId());
                                if (requestList == null) {
                                    requestList = new ArrayList<>();
                                    rewardsMap.put(kidRequest.getFamilyRewardId(), requestList);
                                }
                                requestList.add(kidRequest);
                            }

                            for (Map.Entry<String, List<RewardRequest>> familyRewardListEntry : rewardsMap.entrySet()) {
                                List<RewardRequest> kidRewards = familyRewardListEntry.getValue();
                                if (kidRewards != null && kidRewards.size() > 1) {
                                    FamilyChores.FamilyReward familyReward = fRewards.get(familyRewardListEntry.getKey());
                                    // An archived family reward is skipped; the archive flag set
                                    // below is what stops a reward from being split again.
                                    if (familyReward.getIsArchived()) {
                                        continue;
                                    }
                                    needsChoreSplit = true;
                                    for (RewardRequest kidReward : kidRewards) {
                                        //create a new reward, clone reward details from parent, other places that uuid gets linked are covered by kid rewards
                                        FamilyChores.FamilyReward newFamilyReward = RewardUtil.copyRewardWithNewUuid(familyReward).build();
                                        rdao.saveFamilyReward(newFamilyReward, true);

                                        FamilyChores.KidReward reward = kidReward.proto.toBuilder().setFamilyRewardId(newFamilyReward.getUuid()).build();
                                        rdao.saveKidReward(reward, true);
                                    }
                                    FamilyChores.FamilyReward myReward = familyReward.toBuilder().setIsArchived(true)
                                            .setModifiedDate(DateTime.now().getMillis()).build();
                                    // The shared reward is archived with a current modified date;
                                    // unlike chores, no archive day is set.
                                    rdao.saveFamilyReward(myReward, true);
                                }
                            }

                            //if we had to split chores up after sync download we need to push it back up
                            if (needsChoreSplit) {
                                // A split leaves rows saved with true, and the refresh uploads any
                                // changed rows before downloading again. The download timestamp is
                                // not stored on this path, so the next download starts from the
                                // same time.
                                return refreshChoreRewardCoinData();
                            } else {
                                //we need to push the latest coin value up if the kids balance needs to be fixed
                                if (coinIssue) {
                                    // A coin mismatch triggers an upload without a following
                                    // download, and the download timestamp is again left
                                    // unchanged.
                                    return uploadChores();
                                } else {
                                    // The time stored is the one captured before the request, so
                                    // the next download's window overlaps this one, plus the extra
                                    // day subtracted above.
                                    VivokidSettingManager.putLongOrRemove(CHORES_DB_LAST_SYNC_DOWNLOAD_KEY, currentTime);
                                    return Futures.immediateFuture(null);
                                }
                            }
                    }
                }, MoreExecutors.directExecutor());
    }
}
