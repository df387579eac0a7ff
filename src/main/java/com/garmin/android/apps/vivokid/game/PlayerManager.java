/*
 * Fetches, caches and posts a kid's game data through the mission web service, and keeps a per-kid
 * queue of failed acknowledgement calls that are replayed before later requests. Read methods
 * first ask the inherited cache; on a miss they replay queued acks through retryAndMakeCall, then
 * issue the request and register it with cacheRequest. On failure a ResponseCachedHandler falls
 * back to an older cached value, and for status and progress it first overlays pending move acks
 * onto that value. Entry points that take a native callback id resolve the kid by connect id and
 * report through a NativeDataManagerCallback; ack entry points go through ackWithRetry, which
 * queues failures in mSavedAckMap under mRetryLock. Mission and world changes drop every cached
 * entry for the kid.
 */
package com.garmin.android.apps.vivokid.game;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.game.assets.MapAssetManager;
import com.garmin.android.apps.vivokid.game.network.api.MissionApi;
import com.garmin.android.apps.vivokid.game.network.response.AchievementListResponse;
import com.garmin.android.apps.vivokid.game.network.response.MissionDefinitionResponse;
import com.garmin.android.apps.vivokid.game.network.response.PlayerProgressResponse;
import com.garmin.android.apps.vivokid.game.network.response.PlayerStatusResponse;
import com.garmin.android.apps.vivokid.game.network.response.WorldListResponse;
import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.callback.NativeDataManagerCallback;
import com.garmin.android.apps.vivokid.services.device.GdiProxy;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.MissionListResponse;
import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import app.util.CommonUtils;

import app.cache.db.KidActivityDao;
import app.cache.db.KidCache;
import app.ack.AckCallback;
import app.managers.VivokidSettingManager;
import app.device.gdi.SyncDeviceProxy;
import app.device.gdi.PersistentServiceManager;
import app.util2.ProfileImages;
import core.kid.KidProfile2;
import com.google.common.util.concurrent.Futures;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import retrofit2.adapter.guava.HttpException;

/**
 * Handles getting and manipulating a specific player's data
 */
public class PlayerManager
    extends CachedDataManager
{
    /**
     * Cache ages in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000, which still fits in an int.
     * This long age is used only by ResponseCachedHandler, when a request has failed and a stale
     * answer is better than none.
     */
    public static final int LONG_CACHE_EXPIRATION = 24 * 60 * 60 * 1000; // 24 hours
    /**
     * 5 * 60 * 1000 = 300,000 ms; used as the fresh-cache age for player progress.
     */
    public static final int FIVE_MIN_CACHE_EXPIRATION = 5 * 60 * 1000; // 5 minutes
    /**
     * 60,000 ms; the fresh-cache age for status, achievements and mission definitions.
     */
    public static final int SHORT_CACHE_EXPIRATION = 60 * 1000; // 60 seconds

    /**
     * Shared instance, created lazily by getInstance on its first call.
     */
    public static PlayerManager mInstance;

    /**
     * Per-kid caches, keyed by the kid's unsigned id, each pairing the request future with its
     * cache metadata; they are read and written through the inherited getCachedResponse,
     * cacheRequest and expireCache.
     */
    public final HashMap<UnsignedInteger, Pair<ListenableFuture<PlayerStatusResponse>, CachedMetaData>> mPlayerStatusMap
        = new HashMap<>();
    public final HashMap<UnsignedInteger, Pair<ListenableFuture<PlayerProgressResponse>, CachedMetaData>> mPlayerProgressMap
        = new HashMap<>();
    public final HashMap<UnsignedInteger, Pair<ListenableFuture<AchievementListResponse>, CachedMetaData>> mAchievementMap
        = new HashMap<>();
    public final HashMap<UnsignedInteger, Pair<ListenableFuture<MissionDefinitionResponse>, CachedMetaData>> mMissionMap
        = new HashMap<>();
    /**
     * Per-kid lists of acks that failed and wait to be replayed, oldest first; the retry loop
     * always works on index 0. Reads and edits happen under mRetryLock.
     */
    public final HashMap<UnsignedInteger, List<Ackable>> mSavedAckMap = new HashMap<>();

    /**
     * Guards mSavedAckMap and mRetryFuture so that queueing, replay and clearing don't interleave
     * on the ack lists.
     */
    public final Object mRetryLock = new Object();

    /**
     * The replay run currently in flight, if any; retryFailedAcks hands it to any caller that
     * arrives before it completes instead of starting a second run.
     */
    public SettableFuture<Void> mRetryFuture;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static PlayerManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new PlayerManager();
        }
        return mInstance;
    }

    /**
     * Requests the kid's minigame scores and turns the raw response body into a string. A null
     * body, or an IOException while reading it, gives a null result instead of a failed future.
     */
    private ListenableFuture<String> getMinigameScores(
        final KidProfile2 kid)
    {
        final ListenableFuture<ResponseBody> result = getService("mission-api/player/minigame/{kidConnectId}/scores")
            .getMinigameScores(String.valueOf(kid.getProfile().getId()));
        return FluentFuture.from(result).transform((body) ->
        {
            if (body != null)
            {
                try
                {
                    return body.string();
                }
                catch (final IOException ignored)
                {
                    // If the string can't be read, return a null response.
                }
            }
            return null;
        }, MoreExecutors.directExecutor());
    }

    /**
     * Builds a MissionApi client for one endpoint path on the mission server URL, with JSON
     * content; every request in this class goes through here.
     */
    private MissionApi getService(final String servicePath)
    {
        return ServiceFactory.getGcsService(MissionApi.class,
            servicePath,
            ServiceFactory.ContentType.JSON,
            null, null, ServerUtil.getVivokidMissionUrl());
    }

    /**
     * Replays this kid's queued acks, then sends the new ack. A failed replay is swallowed to a
     * null result so that the new ack is still attempted. If the new ack fails with a non-HTTP
     * error, or with an HTTP code that isValidAck accepts, it is queued for the next replay; the
     * error is rethrown either way, so callers always see the failure. On success, status and
     * achievements are fetched again to pick up the server's new state.
     */
    private ListenableFuture<Void> ackWithRetry(final KidProfile2 kid, final Ackable ack)
    {
        // The chain runs in order: retryFailedAcks, the swallow-to-null fallback, AckCallback
        // built from the ack and kid, then the queue-on-failure handler.
        final FluentFuture<Void> ackResult
            = FluentFuture.from(FluentFuture.from(FluentFuture.from(retryFailedAcks(kid))
            .catchingAsync(Exception.class, (e) -> Futures.<Void>immediateFuture(null), MoreExecutors.directExecutor())).transformAsync((AsyncFunction<Object, Void>) new AckCallback(ack, kid), MoreExecutors.directExecutor())).catchingAsync(Exception.class, (Exception e) ->
        {
            // Queue the ack operation for later with the original future
            if (!(e instanceof HttpException) || ack.isValidAck(((HttpException) e).code()))
            {
                // Got a bad response so queue the ack up to be re-tried the next time around the loop
                queueAck(kid.getUnsignedId(), ack);
            }
            throw e;
        }, MoreExecutors.directExecutor());

        // These refreshes are started for their cache side effect only; their futures are not
        // returned.
        FluentFuture.from(ackResult).addCallback(new FutureCallback<Void>()
        {
            @Override
            public void onSuccess(final Void result)
            {
                // Request the latest player status and achievements
                getPlayerStatus(kid, false);
                getAchievements(kid, false);
            }

            @Override
            public void onFailure(@NonNull final Throwable t)
            {
                // Do nothing here as this action will be retried
            }
        }, MoreExecutors.directExecutor());

        return ackResult;
    }

    /**
     * Appends an ack to the kid's retry list, creating the list on first use, so replay order
     * follows failure order.
     */
    private void queueAck(final UnsignedInteger kidId, final Ackable ack)
    {
        synchronized (mRetryLock)
        {
            List<Ackable> savedAcks = mSavedAckMap.get(kidId);

            if (savedAcks == null)
            {
                savedAcks = new ArrayList<>();
                mSavedAckMap.put(kidId, savedAcks);
            }

            savedAcks.add(ack);
        }
    }

    /**
     * Drops the kid's entries from all four caches and also discards any queued acks, so nothing
     * from the old state is replayed or served afterwards.
     */
    private void removeKidFromMap(final KidProfile2 kid)
    {
        mPlayerStatusMap.remove(kid.getUnsignedId());
        mMissionMap.remove(kid.getUnsignedId());
        mPlayerProgressMap.remove(kid.getUnsignedId());
        mAchievementMap.remove(kid.getUnsignedId());
        mSavedAckMap.remove(kid.getUnsignedId());
    }

    /**
     * Runs the callable only after the kid's queued acks have been replayed, so reads reflect
     * pending writes. If the replay fails, the callable never runs and the replay error becomes
     * the result, which the callers' ResponseCachedHandler then turns into a cached fallback where
     * one exists.
     */
    private <T> ListenableFuture<T> retryAndMakeCall(@NonNull final KidProfile2 kid,
        @NonNull final Callable<ListenableFuture<T>> callable)
    {
        final ListenableFuture<Void> watchForFailure = retryFailedAcks(kid);

        return FluentFuture.from(watchForFailure).transformAsync((ret) -> callable.call(), MoreExecutors.directExecutor());
    }

    /**
     * Replays the kid's queued acks one at a time and completes the returned future when the list
     * is empty. If no acks are queued, the result is already complete. If a run is already in
     * flight, the same future is returned, even when that run belongs to another kid, because
     * mRetryFuture is shared across all kids.
     */
    private ListenableFuture<Void> retryFailedAcks(@NonNull final KidProfile2 kid)
    {
        synchronized (mRetryLock)
        {
            if (mRetryFuture != null && !mRetryFuture.isDone())
            {
                Logging.d(PlayerManager.this, "Retrying failed acks already in progress");
                return mRetryFuture;
            }

            final SettableFuture<Void> retryFuture = SettableFuture.create();
            final UnsignedInteger kidId = kid.getUnsignedId();

            final List<Ackable> savedAcks = mSavedAckMap.get(kidId);

            if (savedAcks != null && !savedAcks.isEmpty())
            {
                // A one-element array so the anonymous callback can move on to the next ack while
                // staying a captured final variable.
                final Ackable[] ack = {savedAcks.get(0)};

                Logging.d(PlayerManager.this, "Retrying failed ack:" + ack[0].getIdentifier());

                // After each success this callback registers itself on the next ack, forming a
                // sequential chain. Example: queue [A, B]; A succeeds and is removed; B is sent; B
                // fails with a code that isValidAck rejects, so it is treated as a success and
                // removed; the list is now empty, so the future completes with null and status and
                // achievements are fetched again.
                final FutureCallback<Void> ackCallback = new FutureCallback<Void>()
                {
                    @Override
                    public void onSuccess(final Void result)
                    // Successfully performed the first saved ack, so remove it and process the next one in line
                    {
                        Logging.d(PlayerManager.this, "Successfully retried ack:" + ack[0].getIdentifier());
                        final boolean isEmpty;
                        synchronized (mRetryLock)
                        {
                            // The removal and the choice of the next ack happen under the lock,
                            // because ackWithRetry and clearAcksForMissionChange can change the
                            // same list at the same time.
                            savedAcks.remove(ack[0]);
                            isEmpty = savedAcks.isEmpty();
                            if (!isEmpty)
                            {
                                ack[0] = savedAcks.get(0);
                            }
                        }

                        if (isEmpty)
                        {
                            Logging.d(PlayerManager.this, "All retried acks processed");
                            // The future completes before the refreshes start, so callers waiting
                            // on the replay can proceed.
                            retryFuture.set(null);
                            // Request the latest player status and achievements
                            getPlayerStatus(kid, false);
                            getAchievements(kid, false);
                        }
                        else
                        {
                            FluentFuture.from(ack[0].ack(kid)).addCallback(this, MoreExecutors.directExecutor());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull final Throwable t)
                    // Couldn't complete the operation, so just return the exception to the original callback.
                    {
                        // Only a server rejection drops the ack; any other failure leaves it at
                        // the head of the list for the next replay and fails this run.
                        if (t instanceof HttpException && !ack[0].isValidAck(((HttpException) t).code()))
                        {
                            // Got an invalid ack response from the server, so don't retry it
                            Logging.d(PlayerManager.this, "Ack rejected by server, ignoring ack:" + ack[0].getIdentifier());
                            onSuccess(null);
                            return;
                        }
                        // Failing the future ends the run; the next call to retryFailedAcks sees a
                        // finished future and starts a new run from the same head ack.
                        retryFuture.setException(t);
                    }
                };
                // With the direct executor, the callback can run on this thread before
                // mRetryFuture is assigned; the lock is reentrant, and in that case the future
                // stored below is already complete.
                FluentFuture.from(ack[0].ack(kid)).addCallback(ackCallback, MoreExecutors.directExecutor());
                mRetryFuture = retryFuture;
                return mRetryFuture;
            }
            else
            {
                Logging.d(PlayerManager.this, "No failed acks to retry");
                // No saved ack, so we're good to go
                return Futures.<Void>immediateFuture(null);
            }
        }
    }

    /**
     * Pairs gem ids with node ids by index and sends them as one ack. Example: collectableIds {7,
     * 9} and nodeIds {2, 4} give the pairs (7, 2) and (9, 4). Unequal lengths throw before any
     * request is made.
     */
    public void ackGems(final int kidId,
        @NonNull final int[] collectableIds,
        @NonNull final int[] nodeIds,
        final long callbackId)
    {
        if (collectableIds.length != nodeIds.length)
        {
            throw new IllegalArgumentException("collectableIds must have the same length as nodeIds");
        }
        final NativeDataManagerCallback<Void> callback = new NativeDataManagerCallback<>(callbackId);
        // The int connect id is looked up in the local kid cache; the same lookup starts every
        // native entry point here.
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final List<CollectableAckInfo> collectableAcks = new ArrayList<>();
        for (int i = 0; i < collectableIds.length; i++)
        {
            collectableAcks.add(new CollectableAckInfo(collectableIds[i], nodeIds[i]));
        }
        final Ackable ackGems = new GemAck(collectableAcks);
        final ListenableFuture<Void> ackResult = ackWithRetry(kid, ackGems);

        FluentFuture.from(ackResult).addCallback(callback, MoreExecutors.directExecutor());
    }

    /**
     * Sends a minigame play result as an ack with queue-on-failure, and reports the outcome to the
     * native callback.
     */
    public void ackMinigamePlay(final int kidId, final int gameId, final int score, final long callbackId)
    {
        final NativeDataManagerCallback<Void> callback = new NativeDataManagerCallback<>(callbackId);
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final Ackable minigamePlayAck = new MinigameAckable(gameId, score);
        final ListenableFuture<Void> ackResult = ackWithRetry(kid, minigamePlayAck);

        FluentFuture.from(ackResult).addCallback(callback, MoreExecutors.directExecutor());
    }

    /**
     * Move and node ids are stored as strings in the ack; the cached-status and cached-progress
     * overlays parse them back into numbers.
     */
    public void ackPlayerMove(final int kidId, final long moveId, final int nodeId, final long callbackId)
    {
        final NativeDataManagerCallback<Void> callback = new NativeDataManagerCallback<>(callbackId);
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final Ackable moveAckable = new MoveAckable(String.valueOf(moveId), String.valueOf(nodeId));
        final ListenableFuture<Void> ackResult = ackWithRetry(kid, moveAckable);

        FluentFuture.from(ackResult).addCallback(callback, MoreExecutors.directExecutor());
    }

    /**
     * Sends an unlockable ack through the same retrying path, and reports the outcome to the
     * native callback.
     */
    public void ackUnlockable(final int kidId, final int unlockable, final long callbackId)
    {
        final NativeDataManagerCallback<Void> callback = new NativeDataManagerCallback<>(callbackId);
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final Ackable unlockableAckable = new UnlockableAckable(unlockable);
        final ListenableFuture<Void> ackResult = ackWithRetry(kid, unlockableAckable);

        FluentFuture.from(ackResult).addCallback(callback, MoreExecutors.directExecutor());
    }

    /**
     * Adds gems for the kid's current world part through the powerup endpoint. This call is not
     * queued for retry and does not touch the caches.
     */
    public ListenableFuture<Void> addGems(final KidProfile2 kid, final int quantity)
    {
        final ListenableFuture<Void> result = getService("mission-api/powerup/addGems/{playerConnectId}/{worldPartNumber}/{gems}").addGems(String.valueOf(kid.getProfile().getId()),
            kid.getWorldPartNumber(), quantity);
        return result;
    }

    /**
     * Posts active minutes and a move count through the powerup endpoint, without queuing or cache
     * changes.
     */
    public ListenableFuture<Void> addMoves(final KidProfile2 kid, final int moveMins, final int rumbleGear)
    {
        final ListenableFuture<Void> result = getService(
            "mission-api/powerup/addMoves/{kidConnectId}/{activeMinutes}/{numMoves}").addMoves(String.valueOf(kid.getProfile().getId()),
            moveMins,
            rumbleGear);
        return result;
    }

    /**
     * Drops queued gem and move acks for the kid, because they belong to the previous mission;
     * minigame, score and unlockable acks stay queued.
     */
    public void clearAcksForMissionChange(final int kidId)
    {
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        synchronized (mRetryLock)
        {
            final List<Ackable> ackables = mSavedAckMap.get(kid.getUnsignedId());
            if (ackables != null)
            {
                // Walks backwards so that remove(i) does not shift the items not yet visited.
                for (int i = ackables.size() - 1; i >= 0; i--)
                {
                    final Ackable ackable = ackables.get(i);
                    if (ackable instanceof GemAck || ackable instanceof MoveAckable)
                    {
                        ackables.remove(i);
                    }
                }
                mSavedAckMap.put(kid.getUnsignedId(), ackables);
            }
        }
    }

    /**
     * Expires all four caches for every kid known to the kid cache and then empties every retry
     * queue, so queued acks are lost.
     */
    public void clearCache()
    {
        for (final KidProfile2 kid : KidCache.getInstance().getAllKids())
        {
            expireCache(kid.getUnsignedId(), mPlayerStatusMap);
            expireCache(kid.getUnsignedId(), mPlayerProgressMap);
            expireCache(kid.getUnsignedId(), mAchievementMap);
            expireCache(kid.getUnsignedId(), mMissionMap);
        }
        mSavedAckMap.clear();
    }

    /**
     * Expires only the progress cache; expirePlayerMovesCache below has the same effect.
     */
    public void clearPlayerProgressCache(final UnsignedInteger kidConnectId)
    {
        expireCache(kidConnectId, mPlayerProgressMap);
    }

    public void expirePlayerMovesCache(final UnsignedInteger kidConnectId)
    {
        expireCache(kidConnectId, mPlayerProgressMap);
    }

    /**
     * Returns a fresh cached list when one exists; otherwise replays queued acks, requests the
     * list and caches the request. Any failure falls back to a cached list up to a day old,
     * unchanged, or rethrows when there is none.
     */
    public ListenableFuture<AchievementListResponse> getAchievements(final KidProfile2 kid,
        final boolean refreshKidCache)
    {
        final AchievementListResponse cachedResponse = getCachedResponse(kid.getUnsignedId(),
            refreshKidCache,
            mAchievementMap,
            SHORT_CACHE_EXPIRATION,
            true);

        if (cachedResponse != null)
        {
            return Futures.<AchievementListResponse>immediateFuture(cachedResponse);
        }
        else
        {
            final FluentFuture<AchievementListResponse> result
                = FluentFuture.from(retryAndMakeCall(kid, () ->
            {
                final ListenableFuture<AchievementListResponse> ret = getService("mission-api/player/{kidConnectId}/achievement/list")
                    .getPlayerAchievementList(String.valueOf(kid.getProfile().getId()));
                return cacheRequest(kid.getUnsignedId(),
                    mAchievementMap,
                    ret);
            }));

            return result.catchingAsync(Exception.class,
                new ResponseCachedHandler<AchievementListResponse>(kid.getUnsignedId(), mAchievementMap),
                MoreExecutors.directExecutor());
        }
    }

    /**
     * Loads the kid's mission map definition at the given scale in the current locale. A stored
     * per-kid boolean setting decides whether the current mission is first read from the player
     * status: when the setting is absent, or stored as false, the status is fetched with a cache
     * refresh, and a failed status fetch becomes null. With a status, the definition for its
     * current mission id is requested directly and is not registered in the cache. Without one,
     * the per-player definition is requested and cached.
     */
    public ListenableFuture<MissionDefinitionResponse> getMissionDefinition(final KidProfile2 kid,
        final int mapScale,
        final boolean refreshKidCache)
    {
        final MissionDefinitionResponse cachedResponse = getCachedResponse(kid.getUnsignedId(),
            refreshKidCache,
            mMissionMap,
            SHORT_CACHE_EXPIRATION,
            true);

        if (cachedResponse != null)
        {
            return Futures.<MissionDefinitionResponse>immediateFuture(cachedResponse);
        }
        else
        {
            final FluentFuture<MissionDefinitionResponse> result
                = FluentFuture.from(retryAndMakeCall(kid, () ->
            {
                final Locale locale = CommonUtils.getCurrentLocale(VivokidApp.getAppContext());
                final Boolean isGdi = VivokidSettingManager.getBooleanOrNull(ProfileImages.idKeyOf(kid.getId()));
                // The stored value is inverted, and a missing value counts as true.
                final boolean isGDI = (isGdi != null) ? !isGdi : true;
                final ListenableFuture<PlayerStatusResponse> playerStatusResult = isGDI
                    ? FluentFuture.from(getPlayerStatus(kid, true)).catching(Exception.class, (e) ->
                    {
                        // Fall back to the player's mission definition below
                        Logging.w(this, "Player status failed for mission definition call; ignoring: " + e.getMessage());
                        return null;
                    }, MoreExecutors.directExecutor())
                    : Futures.<PlayerStatusResponse>immediateFuture(null);
                return FluentFuture.from(playerStatusResult).transformAsync((response) ->
                {
                    if (response != null)
                    {
                        final MissionApi missionApiService = getService("mission-api/mission/{id}/definition/game/{resolution}/{locale}");
                        return missionApiService.getSpecificMissionDefinition(response.getCurrentMissionState().getCurrentMission(),
                            mapScale,
                            CommonUtils.toUnderscoreFormat(locale));
                    }
                    final MissionApi missionApiService = getService("mission-api/player/{kidConnectId}/mission/game/{scale}/{locale}");
                    return cacheRequest(kid.getUnsignedId(),
                        mMissionMap,
                        missionApiService.getMissionDefinition(String.valueOf(kid.getProfile().getId()),
                            mapScale,
                            CommonUtils.toUnderscoreFormat(locale)));
                }, MoreExecutors.directExecutor());
            }));

            // On failure, a cached definition up to a day old is returned, or the error is
            // rethrown.
            return result.catchingAsync(Exception.class,
                new ResponseCachedHandler<MissionDefinitionResponse>(kid.getUnsignedId(), mMissionMap),
                MoreExecutors.directExecutor());
        }
    }

    /**
     * Lists missions for a world part number through the powerup endpoint, with no caching.
     */
    public ListenableFuture<MissionListResponse> getMissionList(final String partNumber)
    {
        final ListenableFuture<MissionListResponse> result = getService("mission-api/powerup/missionList/{worldPartNumber}")
            .getMissionList(partNumber);
        return result;
    }


    /**
     * Assigns a new mission, then clears every cache and the ack queue for the kid, and only then
     * calls the start-date endpoint. If the first call fails, neither step runs. The given
     * callback and the returned future both carry the result of the whole chain.
     */
    public ListenableFuture<Void> getNewMission(final KidProfile2 kid,
        final String missionId,
        final FutureCallback<Void> callback)
    {
        final MissionApi missionApiService = getService("mission-api/powerup/newMission/{kidConnectId}/{missionId}");
        final FluentFuture<Void> result = FluentFuture.from(
            missionApiService.getNewMission(String.valueOf(kid.getProfile().getId()),
                missionId))
            .transformAsync(
                (Void result0) ->
                {
                    removeKidFromMap(kid);

                    final MissionApi missionApiService2 = getService("mission-api/powerup/startDate/{kidConnectId}");
                    return missionApiService2.startNewMission(String.valueOf(kid.getProfile().getId()));
                },
                MoreExecutors.directExecutor());

        FluentFuture.from(result).addCallback(callback, MoreExecutors.directExecutor());

        return result;
    }

    /**
     * Progress uses a five-minute fresh age. On a miss, the request sends today's date and today's
     * active minutes from the local activity store, so the server sees minutes the device has
     * synced.
     */
    public ListenableFuture<PlayerProgressResponse> getPlayerProgress(final KidProfile2 kid,
        final boolean refreshKidCache)
    {
        final PlayerProgressResponse cachedResponse = getCachedResponse(kid.getUnsignedId(),
            refreshKidCache,
            mPlayerProgressMap,
            FIVE_MIN_CACHE_EXPIRATION,
            true);

        if (cachedResponse != null)
        {
            return Futures.<PlayerProgressResponse>immediateFuture(cachedResponse);
        }
        else
        {
            final Callable<ListenableFuture<PlayerProgressResponse>> callable = () ->
            {
                final DateTime today = DateTime.now();
                final UnsignedInteger dbMoveMins
                    = KidActivityDao.getInstance().getActiveMinutes(kid.getUnsignedId(), today);
                // Missing local activity is sent as 0 minutes.
                final UnsignedInteger moveMins = (dbMoveMins == null) ? UnsignedInteger.ZERO : dbMoveMins;
                // Printed as year-month-day with no time part.
                final String todayDate = ISODateTimeFormat.date().print(today);
                final ListenableFuture<PlayerProgressResponse> ret
                    = getService("mission-api/player/{kidConnectId}/move/list/{todaysGoalMetDate}/{activeMins}")
                    .getPlayerMoveList(String.valueOf(kid.getProfile().getId()),
                        todayDate,
                        String.valueOf(moveMins));
                return cacheRequest(kid.getUnsignedId(),
                    mPlayerProgressMap,
                    ret);
            };

            final FluentFuture<PlayerProgressResponse> result
                = FluentFuture.from(retryAndMakeCall(kid, callable));

            // When the request fails, the handler returns cached progress up to a day old, after
            // removing from its available moves every move that a queued move ack has already
            // spent, so the game doesn't offer a move twice. The cached object itself is changed.
            final ResponseCachedHandler<PlayerProgressResponse> handler
                = new ResponseCachedHandler<PlayerProgressResponse>(kid.getUnsignedId(), mPlayerProgressMap)
            {
                @Override
                public PlayerProgressResponse processCachedResponse(final PlayerProgressResponse cachedResponse)
                {
                    // The acks are copied under the lock and walked outside it, so the lock isn't
                    // held while the response is edited.
                    final List<Ackable> savedAcks = new ArrayList<>();
                    synchronized (mRetryLock)
                    {
                        final List<Ackable> cachedAcks = mSavedAckMap.get(kid.getUnsignedId());
                        if (cachedAcks != null)
                        {
                            savedAcks.addAll(cachedAcks);
                        }
                    }

                    for (final Ackable ack : savedAcks)
                    {
                        if (ack instanceof MoveAckable)
                        {
                            final String moveId = ((MoveAckable) ack).moveId;
                            long moveNumber = 0;

                            try
                            {
                                // A non-numeric move id leaves moveNumber at 0, so 0 is passed to
                                // remove.
                                moveNumber = Long.parseLong(moveId);
                            }
                            catch (final NumberFormatException e)
                            {
                                // move id isn't a number, so just don't change anything
                            }

                            cachedResponse.getAvailableMoves().remove(moveNumber);
                        }
                    }
                    return cachedResponse;
                }
            };

            return result.catchingAsync(Exception.class,
                handler,
                MoreExecutors.directExecutor());
        }
    }

    /**
     * Retrieves player status information.
     *
     * @param kid the kid whose status is requested
     * @param refreshKidCache passed on to the cache lookup for the status
     * @return listenable future that will contain the result of the call
     */
    public ListenableFuture<PlayerStatusResponse> getPlayerStatus(final KidProfile2 kid,
        final boolean refreshKidCache)
    {
        // The overlay shows queued move acks as already applied: for each one with a positive node
        // id that is not in the unlocked set, the node is added to the unlocked nodes and made the
        // current node. Example: unlocked {3, 5}, queued move to node "12"; 12 is added and
        // becomes the current node. The cached object is edited in place.
        final ResponseCachedHandler<PlayerStatusResponse> handler = new ResponseCachedHandler<PlayerStatusResponse>(kid.getUnsignedId(), mPlayerStatusMap)
        {
            @Override
            public PlayerStatusResponse processCachedResponse(final PlayerStatusResponse cachedResponse)
            {
                final List<Ackable> savedAcks = new ArrayList<>();
                synchronized (mRetryLock)
                {
                    final List<Ackable> cachedAcks = mSavedAckMap.get(kid.getUnsignedId());
                    if (cachedAcks != null)
                    {
                        savedAcks.addAll(cachedAcks);
                    }
                }

                // Membership is checked against a snapshot taken before the loop, not against the
                // list being extended.
                final Set<Integer> unlockedNodes = new HashSet<>(cachedResponse.getCurrentMissionState().getUnlockedNodes());
                for (final Ackable ack : savedAcks)
                {
                    if (ack instanceof MoveAckable)
                    {
                        final String nodeIdString = ((MoveAckable) ack).nodeId;
                        int nodeId = 0;
                        try
                        {
                            final NumberFormat format = NumberFormat.getIntegerInstance();
                            // Parsing uses the default locale's integer format; a failure leaves
                            // nodeId at 0, which the check below skips.
                            nodeId = format.parse(nodeIdString).intValue();
                        }
                        catch (final ParseException e)
                        {
                            // node id isn't a number, so just don't change anything
                        }
                        // When several queued moves qualify, the last one in queue order ends up
                        // as the current node.
                        if (nodeId > 0 && !unlockedNodes.contains(nodeId))
                        {
                            cachedResponse.getCurrentMissionState().getUnlockedNodes().add(nodeId);
                            // The node of a pending move ack becomes the current node
                            cachedResponse.getCurrentMissionState().setCurrentNode(nodeId);
                        }
                    }
                }

                return cachedResponse;
            }
        };

        final PlayerStatusResponse cachedResponse = getCachedResponse(kid.getUnsignedId(),
            refreshKidCache,
            mPlayerStatusMap,
            SHORT_CACHE_EXPIRATION,
            true);

        // Unlike the other getters, a fresh cache hit also passes through the overlay, so pending
        // moves show up even without a failure.
        if (cachedResponse != null)
        {
            final PlayerStatusResponse retResponse = cachedResponse;
            return Futures.<PlayerStatusResponse>immediateFuture(handler.processCachedResponse(retResponse));
        }
        else
        {
            final FluentFuture<PlayerStatusResponse> result
                = FluentFuture.from(retryAndMakeCall(kid, () ->
            {
                final ListenableFuture<PlayerStatusResponse> ret = getService(
                    "mission-api/player/{kidConnectId}/status").getPlayerStatus(
                    String.valueOf(kid.getProfile().getId()));
                return cacheRequest(kid.getUnsignedId(), mPlayerStatusMap, ret);
            }));

            // On a failed request, the same handler serves status up to a day old with the
            // overlay, or rethrows.
            return result.catchingAsync(Exception.class, handler, MoreExecutors.directExecutor());
        }
    }

    /**
     * Fetches the worlds available to a player in the current locale, with no caching or ack
     * replay.
     */
    public ListenableFuture<WorldListResponse> getWorldList(final String kidConnectId)
    {
        final Locale locale = CommonUtils.getCurrentLocale(VivokidApp.getAppContext());
        final ListenableFuture<WorldListResponse> result = getService("mission-api/player/{kidConnectId}/world/list/{locale}")
            .getWorldList(kidConnectId, CommonUtils.toUnderscoreFormat(locale));
        return result;
    }

    /**
     * Waits for the persistent service, then, unless force is set, skips kids whose device status
     * is NOT_SETUP by returning a null-valued future. Otherwise it starts the mission definition
     * and player status requests at the device's map resolution. When both succeed and the status
     * names a current world, it updates that world's game assets with the mission's map id. The
     * returned future is the status request; it does not wait for the asset update, and asset
     * failures are ignored.
     */
    public ListenableFuture<PlayerStatusResponse> queueAssetDownload(final KidProfile2 kid,
            final boolean force,
            final boolean refreshKidCache,
            final Context context)
    {
        final PersistentServiceManager persistentServiceManager = PersistentServiceManager.Companion.getInstance();
        final AsyncFunction<SyncDeviceProxy, PlayerStatusResponse> downloadAssets =
                serviceUiLite ->
                {
                    if (force || serviceUiLite.getDeviceStatus(kid.getUnsignedId()) != GdiProxy.DeviceStatus.NOT_SETUP)
                    {
                        final int mapScale
                                = JniService.from(context).getMapResolution();

                        final ListenableFuture<MissionDefinitionResponse> missionDefinitionFuture
                                = PlayerManager.getInstance().getMissionDefinition(kid, mapScale, refreshKidCache);
                        final ListenableFuture<PlayerStatusResponse> playerStatusFuture
                                = PlayerManager.getInstance().getPlayerStatus(kid, refreshKidCache);

                        // Once both calls are done, update the game assets for the current world
                        FluentFuture.from(Futures.allAsList(playerStatusFuture, missionDefinitionFuture))
                                .addCallback(new FutureCallback()
                                {
                                    @Override
                                    public void onSuccess(Object result)
                                    {
                                        final PlayerStatusResponse playerStatusResponse
                                                = Futures.getUnchecked(playerStatusFuture);
                                        final MissionDefinitionResponse missionResponse
                                                = Futures.getUnchecked(missionDefinitionFuture);
                                        if (playerStatusResponse != null && playerStatusResponse.getCurrentWorld() != null) {
                                            MapAssetManager.INSTANCE.updateGameAssets(missionResponse.getMapId(),
                                                    playerStatusResponse.getCurrentWorld(), context);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable t) {}
                                }, MoreExecutors.directExecutor());
                        return playerStatusFuture;
                    }
                    else
                    {
                        return Futures.<PlayerStatusResponse>immediateFuture(null);
                    }
                };
        return FluentFuture.from(persistentServiceManager.getServiceFuture())
                .transformAsync(downloadAssets, MoreExecutors.directExecutor());
    }

    /**
     * Queues a minigame score with the current time attached when the ack is built, so a later
     * replay sends the original time.
     */
    public void saveMinigameScore(final int kidId,
        final String gameName,
        final int score,
        final long callbackId)
    {
        final NativeDataManagerCallback<Void> callback = new NativeDataManagerCallback<>(callbackId);
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final Ackable saveScoreAckable
            = new MinigameSaveScoreAckable(gameName, score, DateTime.now());
        final ListenableFuture<Void> ackResult = ackWithRetry(kid, saveScoreAckable);

        FluentFuture.from(ackResult).addCallback(callback, MoreExecutors.directExecutor());
    }
    
    /**
     * Posts active minutes for the given date, then returns the kid's progress through
     * getPlayerProgress, which may serve a cached copy. A failed post fails the result without
     * loading progress.
     */
    public ListenableFuture<PlayerProgressResponse> setActiveMinutes(final KidProfile2 kid,
        final int activeMinutes,
        final String date)
    {
        final ListenableFuture<Void> result = getService("mission-api/powerup/activeMins/{kidConnectId}/{activeMinutes}/{activityDate}").setActiveMinutes(String.valueOf(
            kid.getProfile().getId()),
            activeMinutes,
            date);
        return FluentFuture.from(result).transformAsync((ret) -> PlayerManager.this.getPlayerProgress(kid, false), MoreExecutors.directExecutor());
    }

    /**
     * Sets the player's world. On success, the game's stored user defaults are reset and every
     * cache and queued ack for the kid is dropped, since they describe the old world. The returned
     * future is the raw request future.
     */
    public ListenableFuture<Void> setPlayerWorld(final KidProfile2 kid,
        final String worldPartNumber,
        final GameService gameService)
    {
        final ListenableFuture<Void> result = getService("mission-api/player/{kidConnectId}/world/{partNumber}/set").setPlayerWorld(String.valueOf(kid.getProfile().getId()),
            worldPartNumber);
        FluentFuture.from(result).addCallback(new FutureCallback<Void>()
        {
            @Override
            public void onSuccess(final Void result)
            {
                gameService.resetGameUserDefaults(kid.getProfile().getId());
                removeKidFromMap(kid);
            }

            @Override
            public void onFailure(final Throwable t)
            {
            }
        }, MoreExecutors.directExecutor());
        return result;
    }

    /**
     * Sets the world through the powerup endpoint, with the same reset and cache drop on success
     * as setPlayerWorld.
     */
    public ListenableFuture<Void> setPlayerWorldDev(final KidProfile2 kid,
        final String worldPartNumber,
        final GameService gameService)
    {
        final ListenableFuture<Void> result = getService("/mission-api/powerup/setWorld/{kidConnectId}/{worldPartNumber}").setPlayerWorldDev(String.valueOf(
            kid.getProfile().getId()),
            worldPartNumber);
        FluentFuture.from(result).addCallback(new FutureCallback<Void>()
        {
            @Override
            public void onSuccess(final Void result)
            {
                gameService.resetGameUserDefaults(kid.getProfile().getId());
                removeKidFromMap(kid);
            }

            @Override
            public void onFailure(final Throwable t)
            {
            }
        }, MoreExecutors.directExecutor());
        return result;
    }

    /**
     * Native entry point: looks up the kid and delivers the scores string, or null, to the
     * callback.
     */
    public void getMinigameScores(final int kidId, final long callbackId)
    {
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final NativeDataManagerCallback<String> callback = new NativeDataManagerCallback<>(callbackId);
        FluentFuture.from(getMinigameScores(kid)).addCallback(callback, MoreExecutors.directExecutor());
    }

    /**
     * Gets list of player achievements.
     *
     * @param kidId kid profile connect id
     * @param refreshKidCache passed on to the cache lookup for the achievements
     * @param callbackId callback id from the native side
     */
    public void getAchievements(final int kidId, final boolean refreshKidCache, final long callbackId)
    {
        // The kid is resolved from the connect id, and the result or failure of the
        // cached-or-fetched list goes to the native callback.
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final NativeDataManagerCallback<AchievementListResponse> callback
            = new NativeDataManagerCallback<>(callbackId);
        FluentFuture.from(getAchievements(kid, refreshKidCache)).
            addCallback(callback, MoreExecutors.directExecutor());
    }

    /**
     * Requests a definition by mission id directly, bypassing the per-kid cache, the ack replay
     * and the status lookup.
     */
    public ListenableFuture<MissionDefinitionResponse> getMissionDefinition(final int missionId,
        final int mapScale)
    {
        final Locale locale = CommonUtils.getCurrentLocale(VivokidApp.getAppContext());
        final ListenableFuture<MissionDefinitionResponse> result = getService("mission-api/mission/{id}/definition/game/{resolution}/{locale}").getSpecificMissionDefinition(missionId,
            mapScale,
            CommonUtils.toUnderscoreFormat(locale));
        return result;
    }

    /**
     * Native entry point for progress; it always allows a fresh cache hit, because refreshKidCache
     * is false.
     */
    public void getPlayerProgress(final int kidId, final long callbackId)
    {
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final NativeDataManagerCallback<PlayerProgressResponse> callback
            = new NativeDataManagerCallback<>(callbackId);
        FluentFuture.from(getPlayerProgress(kid, false)).addCallback(callback,
            MoreExecutors.directExecutor());
    }

    /**
     * Native entry point for status; valueIdentifier is the kid's connect id.
     */
    public void getPlayerStatus(final int valueIdentifier,
        final boolean refreshKidCache,
        final long callbackId)
    {
        final NativeDataManagerCallback<PlayerStatusResponse> callback
            = new NativeDataManagerCallback<>(callbackId);
        FluentFuture.from(getPlayerStatus(KidCache.getInstance().findKidByConnectId(valueIdentifier),
            refreshKidCache)).
            addCallback(callback, MoreExecutors.directExecutor());
    }

    /**
     * Native entry point for the mission definition; the result or failure goes to the callback.
     */
    public void getMissionDefinition(final int kidId,
        final int scale,
        final boolean refreshKidCache,
        final long callbackId)
    {
        final KidProfile2 kid = KidCache.getInstance().findKidByConnectId(kidId);
        final NativeDataManagerCallback<MissionDefinitionResponse> callback = new NativeDataManagerCallback<>(callbackId);
        FluentFuture.from(getMissionDefinition(kid,
            scale,
            refreshKidCache)).addCallback(callback, MoreExecutors.directExecutor());
    }

    /**
     * Fallback used with catchingAsync on the cached reads: on any exception it looks for a cached
     * value up to LONG_CACHE_EXPIRATION old and returns it, or rethrows the original exception.
     * Subclasses override processCachedResponse to adjust that value before it is returned.
     */
    public class ResponseCachedHandler<T>
        implements AsyncFunction<Exception, T>
    {
        public final UnsignedInteger mKidId;
        public final HashMap<UnsignedInteger, Pair<ListenableFuture<T>, CachedMetaData>> mDataMap;

        public ResponseCachedHandler(final UnsignedInteger kidId,
            @NonNull final HashMap<UnsignedInteger, Pair<ListenableFuture<T>, CachedMetaData>> dataMap)
        {
            mKidId = kidId;
            mDataMap = dataMap;
        }

        /**
         * Hook that lets subclasses adjust a cached value, such as applying queued acks; by
         * default the value is returned unchanged.
         */
        public T processCachedResponse(final T cachedResponse)
        {
            return cachedResponse;
        }

        @Override
        public ListenableFuture<T> apply(@NonNull final Exception ex) throws Exception
        {
            // Looks up the stale fallback with no cache refresh and a false last argument, unlike
            // the true used by the fresh lookups above.
            final T cachedResponse = getCachedResponse(mKidId,
                false,
                mDataMap,
                LONG_CACHE_EXPIRATION,
                false);
            if (cachedResponse == null)
            {
                // With nothing cached, the caller sees the original request error.
                throw ex;
            }
            else
            {
                return Futures.<T>immediateFuture(processCachedResponse(cachedResponse));
            }
        }
    }
}
