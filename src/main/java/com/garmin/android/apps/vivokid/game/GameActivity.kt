/*
 * Hosts the native Cocos2d-x game screen for one kid and connects it to the app. onCreate reads
 * the kid and the remaining moves from the intent or from saved state, configures the engine
 * through GameService, starts an analytics session and shows a splash image until the engine
 * reports that its UI has loaded. Engine events go through mEventCallback, which switches to the
 * main thread to open the journal or profile screens, upload a device icon, record consumed moves
 * and store analytics. Device sync broadcasts and map asset progress flow the other way, into the
 * engine as triggered events. cleanupGame releases everything once, and the companion flag
 * isGameOpen blocks a second launch while one is open.
 */
package com.garmin.android.apps.vivokid.game

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.analytics.GameAnalytic
import com.garmin.android.apps.vivokid.analytics.GameDetail
import com.garmin.android.apps.vivokid.game.assets.MapAssetManager
import com.garmin.android.apps.vivokid.game.network.response.MissionDefinitionResponse
import com.garmin.android.apps.vivokid.ui.game.GameJournalActivity
import com.garmin.android.apps.vivokid.ui.game.PlayerProfileActivity
import com.garmin.android.apps.vivokid.util.KidActivityUtil
import com.garmin.android.apps.vivokid.util.enums.AdventureType
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.garmin.vivokid.game.util.ScalingUtil
import com.google.common.io.Files
import com.google.common.primitives.UnsignedInteger

import app.broadcastreceivers.DeviceEventAdapter
import app.broadcastreceivers.DeviceEventReceiver
import app.cache.db.KidActivityDao
import app.cache.db.KidCache
import app.family.sync.FamilyMemberManager
import app.managers.AppLifecycleMonitor
import app.managers.AppStateListener
import app.managers.GameSessionTracker
import app.managers.VivokidSettingManager
import app.ui.dialog.ConfirmationDialog
import app.ui.widgets.ActivityOrientation
import app.util2.AudioSettings
import app.util2.DeviceUtil
import app.util2.Family2 as FamilyRepo
import app.util2.ProfileImages as KidUtil
import app.util2.Logger2
import app.util.toByteArray
import core.kid.KidProfile2

import app.util.CommonUtils.buildMoshi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.DateFormatSymbols
import java.util.Calendar

import org.cocos2dx.cpp.GameEventCallback
import org.cocos2dx.cpp.GameEventType
import org.cocos2dx.cpp.jni.CustomEventListener
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxHelper
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject

class GameActivity : Cocos2dxActivity(), ComponentCallbacks2, CoroutineScope {
    /**
     * Set once cleanupGame has finished, so a later call returns at once; onStop (when finishing)
     * and then onDestroy both call it.
     */
    private var hasCleanedUpGame = false

    // Kid associated with the open game
    private var mKid: KidProfile2? = null
    /**
     * Read from the intent extra and 0 when the extra is absent; used to look the kid up in
     * KidCache and passed to the engine configuration.
     */
    private var mKidConnectId: Long = 0

    // Number of moves the kid has left
    private var mAvailableMoves = 0
    /**
     * Saved in onSaveInstanceState so that a recreated activity does not record a second page view
     * for a session that is still running.
     */
    private var mHasViewedPage = false

    /**
     * Assigned in onCreate right after super.onCreate; every handler and listener below assumes it
     * is already set.
     */
    private lateinit var mGameService: GameService
    /**
     * These three are assigned only in configureAppListeners, which runs only when a kid was
     * found; cleanupGame reads them only under the same condition.
     */
    private lateinit var mForegroundListener: AppStateListener
    private lateinit var mSyncReceiver: DeviceEventReceiver
    private lateinit var mAssetListener: MapAssetManager.Listener

    /**
     * Parent of every coroutine launched from this activity; cancelling it in onDestroy drops any
     * event handling still pending.
     */
    private val mJob = Job()

    /**
     * Native listeners currently registered with the engine, kept so each one can later be removed
     * and disposed.
     */
    private var mListeners: Set<CustomEventListener> = emptySet()

    /**
     * Non-null from the time onCreate adds the splash until the GameUiLoaded event removes it.
     */
    private var mSplashImageView: ImageView? = null
    /**
     * Set when the close-error dialog is shown; from then on onWindowFocusChanged no longer passes
     * focus changes to Cocos2dxActivity.
     */
    private var isShowingLoadError = false

    /**
     * Coroutines start on the Default dispatcher; handlers that touch views or start activities
     * switch to Main themselves.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + mJob

    /**
     * Logic to handle sync and real-time events and forward those events to the game engine.
     */
    private val mSyncDelegate = object : DeviceEventAdapter() {
        // Takes the real-time sample time from the intent, or now if it is missing, and converts
        // active seconds to whole minutes by integer division, e.g. 150 s gives 2. It records the
        // minutes, saves the step count under "ka_steps" and tells the engine ActivityGoalMet when
        // the recording result is enabled.
        override fun activityDataReceived(intent: Intent, kid: KidProfile2, connectId: Long) {
            val logTimestamp = DateTime.now()
            val timestamp = DateTime(intent.getLongExtra("DeviceSyncService.realTimeTimestamp", logTimestamp.millis))
            val steps = intent.getLongExtra("DeviceSyncService.realTimeSteps", 0)
            // UnsignedInteger.valueOf throws IllegalArgumentException for values outside the
            // unsigned 32-bit range.
            val activeMinutes = UnsignedInteger
                .valueOf(intent.getLongExtra("DeviceSyncService.realTimeActiveSeconds", 0) / 60)

            val result = KidActivityUtil.recordActiveMinutes(kid, activeMinutes, timestamp)

            KidActivityDao.getInstance().saveActivityValue(
                kid.kidId, UnsignedInteger.valueOf(steps),
                timestamp, "ka_steps")

            if (result.enabled) {
                mGameService.triggerEvent(GameEventType.ActivityGoalMet.eventName)
            }
        }

        override fun syncFinished(intent: Intent, kid: KidProfile2, connectId: Long) {
            Logger2.debug(GameActivity::class.java.simpleName, "Sync finished: kid:" + kid.kidId)
            // A missing status defaults to 1, so only an explicit 0 counts as success and any
            // other value is reported as SyncFailed.
            val status = intent.getIntExtra("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", 1)
            if (status == 0) {
                mGameService.triggerEvent(GameEventType.SyncSucceeded.eventName)
            } else {
                mGameService.triggerEvent(GameEventType.SyncFailed.eventName)
            }
        }

        override fun syncStarted(intent: Intent, kid: KidProfile2, connectId: Long) {
            Logger2.debug(GameActivity::class.java.simpleName, "Sync started: kid:" + kid.kidId)
            mGameService.triggerEvent(GameEventType.SyncStarted.eventName)
        }
    }

    /**
     * Called by the native engine for each registered event type. Handling runs in a coroutine and
     * moves to Main because it changes views, reads mKid and starts activities; JSON parsing is
     * moved to IO.
     */
    private val mEventCallback = GameEventCallback { eventType, json ->
        Logger2.info(GameActivity::class.java.simpleName, "Received event: ${eventType.eventName}")

        launch {
            withContext(Dispatchers.Main) {
                when (eventType) {
                    GameEventType.CloseEvent -> handleCloseEvent(json)
                    GameEventType.Journal -> {
                        if (json == null) {
                            Logger2.error(GameActivity::class.java.simpleName,
                                "Map properties not provided to open journal.")
                            // Ends only the handling of this event; the callback keeps serving
                            // later events.
                            return@withContext
                        }
                        try {
                            // The same JSON is parsed twice, once as map properties and once as a
                            // mission definition, and only the mission id is kept from the second.
                            val (mapProps, missionId) = withContext(Dispatchers.IO) {
                                val properties = buildMoshi().adapter(MapProperties::class.java).fromJson(json)
                                val missionDefinition = buildMoshi()
                                    .adapter(MissionDefinitionResponse::class.java).fromJson(json)
                                Pair(properties, missionDefinition?.id)
                            }

                            if (mapProps == null || missionId == null) {
                                Logger2.error(GameActivity::class.java.simpleName,
                                    "Map properties not provided to open journal.")
                            } else {
                                // The mission id is converted to Int for the journal screen.
                                GameJournalActivity.startJournal(getContext(), mKid, mAvailableMoves, missionId.toInt(),
                                    mapProps)
                            }
                        } catch (exception: IOException) {
                            Logger2.error(GameActivity::class.java.simpleName,
                                "Unable to parse journal event json: ${exception.message}")
                        }
                    }
                    GameEventType.PlayerProfile -> {
                        if (json == null) {
                            Logger2.error(GameActivity::class.java.simpleName,
                                "Map properties not provided to open player profile.")
                            return@withContext
                        }

                        try {
                            // Reloads the kid from the cache before opening the profile, so the
                            // profile gets the latest record; if the kid is gone, the event is
                            // dropped quietly.
                            val kid = KidCache.getInstance().findKidByConnectId(mKidConnectId) ?: return@withContext
                            mKid = kid

                            val (mapProps, playerProfileProps) = withContext(Dispatchers.IO) {
                                val properties = buildMoshi().adapter(MapProperties::class.java).fromJson(json)
                                val additionalProperties = buildMoshi()
                                    .adapter(AdditionalPlayerProfileProperties::class.java).fromJson(json)
                                Pair(properties, additionalProperties)
                            }

                            if (mapProps == null || playerProfileProps == null) {
                                Logger2.error(GameActivity::class.java.simpleName, "Map properties not provided to open player profile.")
                            } else {
                                startActivity(PlayerProfileActivity.createIntent(getContext(), kid,
                                    mAvailableMoves, mapProps, playerProfileProps))
                            }
                        } catch (exception: IOException) {
                            Logger2.error(GameActivity::class.java.simpleName,
                                "Unable to parse player profile event json: ${exception.message}")
                        }
                    }
                    GameEventType.UpdateDeviceIcon -> {
                        val currentKid = mKid ?: return@withContext

                        if (json == null) {
                            Logger2.error(GameActivity::class.java.simpleName, "Device icon code not provided")
                            return@withContext
                        }

                        // For this event the payload is a raw icon id, not a JSON object. An
                        // unknown id leaves the kid unchanged, but the unchanged record is still
                        // sent to editKid.
                        val type = CustomStepIconType.findById(json)
                        val updatedKid =
                            if (type != null) KidProfile2(currentKid.kid.withDeviceIcon(type.id)) else currentKid

                        // The upload moves off the main thread; await suspends until editKid
                        // finishes or fails.
                        withContext(Dispatchers.Default) {
                            try {
                                // Block until the icon has been uploaded.
                                FamilyMemberManager
                                    .editKid(FamilyRepo.familyId.toLong(), updatedKid.kid)
                                    .await()

                                // The cache and session are updated only after the upload
                                // succeeds; on any Throwable only an error is logged and mKid
                                // keeps the old record.
                                KidCache.getInstance().updateKidRecord(updatedKid)
                                GameSessionTracker.getInstance().markInstalled()
                                // Written back on Main because the other handlers read mKid there.
                                withContext(Dispatchers.Main) { mKid = updatedKid }
                            } catch (e: Throwable) {
                                Logger2.error(GameActivity::class.java.simpleName, "Failed to edit band icon")
                            }
                        }
                    }
                    GameEventType.MoveConsumed -> {
                        val currentKid = mKid ?: return@withContext

                        // Writes the same opened-game key as cleanupGame, marking that this kid's
                        // account has played.
                        val dismissKey = KidUtil.hasOpenedGameKey(currentKid.account.id)
                        VivokidSettingManager.putBooleanOrRemove(dismissKey, true)

                        // Drops the cached progress for the kid so the next read fetches the new
                        // move count.
                        PlayerManager.getInstance().clearPlayerProgressCache(currentKid.kidId)
                    }
                    GameEventType.GameUiLoaded -> {
                        // Removes the splash overlay only once; later GameUiLoaded events find it
                        // null and do nothing.
                        mSplashImageView?.let {
                            mFrameLayout.removeView(it)
                            mSplashImageView = null
                        }
                    }
                    GameEventType.AnalyticsUpdated -> {
                        if (json == null) {
                            return@withContext
                        }
                        try {
                            val analytic = withContext(Dispatchers.IO) {
                                buildMoshi().adapter(GameAnalytic::class.java).fromJson(json)
                            } ?: return@withContext
                            // Session details exist only while a tracker session is open; they are
                            // then saved as JSON so the session survives process restarts.
                            val details = GameSessionTracker.getInstance().details
                            if (details != null) {
                                details.updateWithGameAnalytic(analytic)
                                VivokidSettingManager.putString("gameSessionDetailsKey",
                                    buildMoshi().adapter(GameDetail::class.java).toJson(details))
                            }
                            // A missing remainingMoves keeps the previous count. This value is
                            // saved with instance state and passed to the journal and profile
                            // screens.
                            mAvailableMoves = analytic.remainingMoves ?: mAvailableMoves
                        } catch (exception: IOException) {
                            Logger2.error(GameActivity::class.java.simpleName,
                                "Failed to parse game analytic json: ${exception.message}")
                        }
                    }
                    else -> return@withContext
                }
            }
        }
    }

    init {
        Logger2.info(GameActivity::class.java.simpleName, "GameActivity constructor")
    }

    /**
     * Moves from saved state take priority over the intent extra, so recreation keeps the count
     * that analytics events updated rather than the count at launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before anything can fail, so getStartIntent returns null from here on.
        isGameOpen = true
        mKidConnectId = intent.getLongExtra(KID_CONNECT_ID_PATH_EXTRA_KEY, 0)
        mKid = KidCache.getInstance().findKidByConnectId(mKidConnectId)
        if (savedInstanceState != null) {
            mHasViewedPage = savedInstanceState.getBoolean(GAME_PAGE_VIEWED_KEY)
            mAvailableMoves = savedInstanceState.getInt(AVAILABLE_MOVES_KEY)
        } else {
            mAvailableMoves = intent.getIntExtra(AVAILABLE_MOVES_KEY, 0)
        }

        // mGameService must exist before configure runs, since configure and its listeners use it.
        super.onCreate(savedInstanceState)
        mGameService = GameService.from(this)
        configure()

        // Game analytics
        val tracker = GameSessionTracker.getInstance()
        // Ends any session left open by an earlier instance before starting a fresh one for this
        // kid.
        tracker.endSession()
        tracker.startSession(mKid, mAvailableMoves, mGameService)

        ActivityOrientation.applyTabletOrientation(this)

        val mapResolution = JniService.from(this).mapResolution
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        val worldId = mKid?.worldId ?: ""
        val splashScreenPath =
            if (isLandscape)
                mGameService.getSplashScreenLandPath(worldId, mapResolution)
            else
                mGameService.getSplashScreenPath(worldId, mapResolution)

        // If the splash asset cannot be opened, onCreate returns without a splash; the game is
        // already configured and runs anyway.
        val stream: InputStream
        try {
            stream = assets.open(splashScreenPath)
        }
        catch (e: IOException) {
            Logger2.error(GameActivity::class.java.simpleName, "Failed to load game splash image")
            return
        }

        // Show a splash image while the game loads.
        try {
            // use closes the stream even if decoding throws.
            stream.use {
                val drawable = Drawable.createFromStream(it, null)
                mSplashImageView = ImageView(this)
                mSplashImageView!!.setImageDrawable(drawable)
                mSplashImageView!!.setBackgroundColor(Color.BLACK)
                // MATCH_PARENT with CENTER_CROP makes the image fill the whole frame above the
                // engine view, cropping the edges instead of letterboxing.
                mSplashImageView!!.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
                mSplashImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP

                mFrameLayout.addView(mSplashImageView)
            }
        }
        catch (e: IOException) {
            Logger2.error(GameActivity::class.java.simpleName, "Failed to load game splash image")
        }
    }

    override fun onDestroy() {
        // The job is cancelled before cleanup, so no queued handler runs against the torn-down
        // game.
        mJob.cancel()
        cleanupGame()
        super.onDestroy()
    }

    override fun onLoadNativeLibraries() {
        Logger2.info(GameActivity::class.java.simpleName, "onLoadNativeLibraries started")
        super.onLoadNativeLibraries()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(GAME_PAGE_VIEWED_KEY, mHasViewedPage)
        outState.putInt(AVAILABLE_MOVES_KEY, mAvailableMoves)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        Logger2.logPageOpened(GameActivity::class.java.simpleName)
        val tracker = GameSessionTracker.getInstance()
        // A page view is recorded when ensureSession returns false or when this instance has not
        // yet recorded one; after a rotation that returns true with mHasViewedPage restored as
        // true, nothing is recorded.
        if (!tracker.ensureSession(mKid, mAvailableMoves, mGameService) || !mHasViewedPage) {
            GameSessionTracker.getInstance().recordPageView()
            mHasViewedPage = true
        }
    }

    /**
     * Destroy the game if the activity is terminating.
     */
    override fun onStop() {
        // Cleaning up as soon as the activity is finishing makes the later call from onDestroy a
        // no-op.
        if (isFinishing) {
            cleanupGame()
        }
        super.onStop()
    }

    override fun onTrimMemory(level: Int) {
        Logger2.info(GameActivity::class.java.simpleName, "Received onTrimMemory event")
        // Every trim level is passed to the engine as a memory warning.
        mGameService.didReceiveMemoryWarning()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!isShowingLoadError) {
            super.onWindowFocusChanged(hasFocus)
        }
    }

    private fun cleanupAppListeners() {
        MapAssetManager.removeListener(mAssetListener)
        AppLifecycleMonitor.getInstance().listeners.remove(mForegroundListener)
        mSyncReceiver.unregister(this)
    }

    private fun cleanupGame() {
        if (hasCleanedUpGame) {
            return
        }
        // With no kid, configure returned early and the lateinit listener fields were never
        // assigned; reading them would throw UninitializedPropertyAccessException. Only the page
        // and the open flag are cleared.
        if (mKid == null) {
            mGameService.onGamePageDestroy()
            isGameOpen = false
            hasCleanedUpGame = true
            return
        }

        GameSessionTracker.getInstance().endSessionNow()

        val kid = mKid ?: return
        val dismissKey = KidUtil.hasOpenedGameKey(kid.account.id)
        VivokidSettingManager.putBooleanOrRemove(dismissKey, true)

        cleanupAppListeners()
        cleanupGameEventListeners()

        mGameService.onGamePageDestroy()
        isGameOpen = false
        hasCleanedUpGame = true
    }

    /**
     * Each listener is removed from the engine before it is disposed, and the set is reset, so a
     * second call does nothing.
     */
    private fun cleanupGameEventListeners() {
        mListeners.forEach {
            mGameService.removeEventListener(it)
            it.dispose()
        }
        mListeners = emptySet()
    }

    /**
     * Set the settings to be used for the current game session.
     */
    private fun configure() {
        // With no kid, the engine gets no configuration and no app or event listeners are
        // registered.
        val kid = mKid ?: return

        // Fill the configuration with values from the user's app settings.
        val config = mGameService.createGameConfiguration()
        config.setConnectId(mKidConnectId.toInt())
        config.setMusicEnabled(AudioSettings.isMusicEnabled())
        config.setSoundsEnabled(AudioSettings.isTrailMapSoundsEnabled())
        config.setTestMode(GameUtil.gameTestModeEnabled)
        config.setCurrentWorld(kid.worldId)

        // Today's active minutes default to zero when nothing is recorded; the goal counts as met
        // at 60 or more, e.g. 59 gives false and 60 gives true.
        val minutes = KidActivityDao.getInstance().getActiveMinutes(kid.kidId, DateTime.now())
            ?: UnsignedInteger.ZERO
        config.setHasMetGoal(minutes.toLong() >= 60)
        config.setAvatarImagePath(getAvatarFilePath())
        config.setBackgroundColor(getProfileBackgroundColor())

        config.setKidName(kid.name)

        val deviceType = DeviceUtil.getDeviceTypeOrDefault(kid.kidId)
        config.setProductNumber(deviceType.productNumber.toInt())

        // Create an image preview for each of the adventure's step icons.
        val adventureType = AdventureType.findByPartNumber(kid.worldId)
        // Renders each step icon of the kid's adventure to a PNG in the cache directory and passes
        // a JSON object that maps icon id to file path. Icons that fail to decode or write are
        // left out, and a world with no matching AdventureType sets no previews.
        adventureType?.getStepIcons()
            ?.mapNotNull {
                val iconResId = it.getIconResId(deviceType)
                val iconPath = createTempIconFile("${it.id}.png", iconResId)
                if (iconPath != null) it.id to iconPath else null
            }
            ?.run {
                toMap().let { json ->
                    config.setIconPreviewImagePaths(JSONObject(json))
                }
            }

        config.setIsRtL(resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)

        config.setSupportsLandscape(resources.getBoolean(R.bool.is_tablet))

        // Turns the Joda short date pattern into percent-style tokens. "M/d/yy" becomes
        // "%-m/%-d/%y" and "MM/dd/yy" becomes "%m/%d/%y". Two-letter fields are replaced first,
        // and the lookbehind stops the single-letter rules from rewriting the "d" or "M" already
        // after a "%".
        DateTimeFormat.patternForStyle("S-", null)
            .replace("dd".toRegex(), "%d")
            .replace("(?<!%)d+".toRegex(), "%-d")
            .replace("MM".toRegex(), "%m")
            .replace("(?<!%)M+".toRegex(), "%-m")
            .replace("y+".toRegex(), "%y")
            .run {
                config.setLocalizedDateFormat(this)
            }

        // The weekday array is indexed by the Calendar constants (SUNDAY is 1), so picking them in
        // order gives seven names, Sunday first.
        DateFormatSymbols().weekdays.run {
            arrayOf(
                this[Calendar.SUNDAY],
                this[Calendar.MONDAY],
                this[Calendar.TUESDAY],
                this[Calendar.WEDNESDAY],
                this[Calendar.THURSDAY],
                this[Calendar.FRIDAY],
                this[Calendar.SATURDAY]
            ).let {
                config.setLocalizedDaysOfWeek(it)
            }
        }

        config.setDeviceRamMb(ScalingUtil.deviceRamMb(this))

        Logger2.debug(GameActivity::class.java.simpleName, "ConnectID" + config.getConnectId())

        // After it is passed to the service, the configuration object is disposed and not used
        // again.
        mGameService.configure(config)
        config.dispose()

        // Listeners are registered only after the engine is configured, so every event they relay
        // reaches a configured game.
        configureAppListeners()
        configureGameEventListeners()
    }

    /**
     * The receiver is limited to this kid's id and to three actions: sync started, sync finished
     * and real-time messages.
     */
    private fun configureAppListeners() {
        // Register listener to receive live sync events.
        mSyncReceiver = DeviceEventReceiver(
            mKid?.kidId,
            mSyncDelegate,
            setOf(
                "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED",
                "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED",
                "DeviceSyncService.onRealTimeMessage"))
        mSyncReceiver.register(this)

        mForegroundListener = object :AppStateListener {
            // In the background, game audio pauses and sync events stop; in the foreground, both
            // resume. The receiver is registered again, not recreated.
            override fun onBecameBackground() {
                Logger2.info(GameActivity::class.java.simpleName, "onBecameBackground")
                Cocos2dxHelper.pauseAllEffects()
                Cocos2dxHelper.pauseBackgroundMusic()
                mSyncReceiver.unregister(getContext())
            }

            override fun onBecameForeground() {
                Logger2.info(GameActivity::class.java.simpleName, "onBecameForeground")
                Cocos2dxHelper.resumeAllEffects()
                Cocos2dxHelper.resumeBackgroundMusic()
                mSyncReceiver.register(getContext())
            }
        }
        AppLifecycleMonitor.getInstance().listeners.add(mForegroundListener)

        // Relays map asset download progress, completion and failure from MapAssetManager to the
        // engine.
        mAssetListener = object :MapAssetManager.Listener {
            override fun didComplete(mapId: Int, savePath: File, searchPaths: Collection<String>, didDownloadUpdates: Boolean) {
                mGameService.broadcastAssetUpdateComplete(mapId, savePath.path, searchPaths, didDownloadUpdates)
            }

            override fun didFail(mapId: Int) {
                mGameService.broadcastAssetUpdateFailed(mapId)
            }

            override fun didUpdateProgress(mapId: Int, progressPercent: Float) {
                mGameService.broadcastAssetProgress(mapId, progressPercent)
            }
        }
        MapAssetManager.addListener(mAssetListener)
    }

    private fun configureGameEventListeners() {
        // Releases any earlier listeners first so that calling this again does not register
        // duplicates.
        cleanupGameEventListeners()

        val listeners = mutableSetOf<CustomEventListener>()
        val closeListener = mGameService.createEventListener(GameEventType.CloseEvent, mEventCallback)
        val deviceIconListener = mGameService.createEventListener(GameEventType.UpdateDeviceIcon, mEventCallback)
        val playerProfileListener = mGameService.createEventListener(GameEventType.PlayerProfile, mEventCallback)
        val journalListener = mGameService.createEventListener(GameEventType.Journal, mEventCallback)
        val moveConsumedListener= mGameService.createEventListener(GameEventType.MoveConsumed, mEventCallback)
        val gameUiLoadedListener= mGameService.createEventListener(GameEventType.GameUiLoaded, mEventCallback)
        val analyticsUpdatedListener= mGameService.createEventListener(GameEventType.AnalyticsUpdated, mEventCallback)

        // The close listener is added with priority 2 and every other listener with priority 1.
        mGameService.addEventListenerWithFixedPriority(closeListener, 2)
        mGameService.addEventListenerWithFixedPriority(deviceIconListener, 1)
        mGameService.addEventListenerWithFixedPriority(playerProfileListener, 1)
        mGameService.addEventListenerWithFixedPriority(journalListener, 1)
        mGameService.addEventListenerWithFixedPriority(moveConsumedListener, 1)
        mGameService.addEventListenerWithFixedPriority(gameUiLoadedListener, 1)
        mGameService.addEventListenerWithFixedPriority(analyticsUpdatedListener, 1)

        listeners.add(closeListener)
        listeners.add(deviceIconListener)
        listeners.add(playerProfileListener)
        listeners.add(journalListener)
        listeners.add(moveConsumedListener)
        listeners.add(gameUiLoadedListener)
        listeners.add(analyticsUpdatedListener)

        mListeners = listeners
    }

    /**
     * Decodes a drawable resource and writes it as a PNG under the given name in the cache
     * directory, replacing any earlier file. It returns the absolute path, or null when decoding
     * or writing fails; the bitmap is recycled in either case.
     */
    private fun createTempIconFile(fileName: String, imageId: Int): String? {
        val imageFile = File(this.cacheDir, fileName)
        val image = BitmapFactory.decodeResource(resources, imageId)
        if (image != null) {
            try {
                Files.write(image.toByteArray(Bitmap.CompressFormat.PNG, 100), imageFile)
                return imageFile.absolutePath
            }
            catch (e: IOException) {
                Logger2.error(GameActivity::class.java.simpleName,
                    "Failed to write avatar icon to temp file: " + e.message)
            }
            finally {
                image.recycle()
            }
        }
        return null
    }

    /**
     * A path is given only when the kid's world matches an AdventureType part number. The kid's
     * own profile image file is preferred; otherwise the character icon for the avatar id is
     * written to a temp file.
     */
    private fun getAvatarFilePath(): String? {
        val kid = mKid ?: return null
        val worldId = kid.worldId ?: return null

        val partNumbers = AdventureType.values().map({ type -> type.partNumber }).toList()
        if (partNumbers.contains(worldId)) {
            val imageFile = KidUtil.profileImageFile(this, kid.kidId)
            if (imageFile.isFile) {
                return imageFile.absolutePath
            }
            val imageResId = KidUtil.CHARACTER_ICONS[kid.avatar.avatarId]
            return createTempIconFile("GameAvatarImage.png", imageResId)
        }

        return null
    }

    private fun getProfileBackgroundColor(): String? {
        val kid = mKid ?: return null
        // Keeps only the low 24 bits and drops alpha, e.g. 0xFF3366CC becomes "#3366CC".
        val color = kid.kid.profile.profileColor and 0xffffffL
        return String.format("#%06X", color)
    }

    /**
     * Finish the game, first showing an error dialog if the native layer sent error data.
     *
     * @param data error data sent from the native layer
     */
    private fun handleCloseEvent(data: String?) {
        // Null or empty data finishes at once. Any other data shows an error dialog, and finish
        // runs when that dialog is dismissed.
        if (data.isNullOrEmpty()) {
            Logger2.error(GameActivity::class.java.simpleName, "Closing with no data")
            finish()
        } else {
            isShowingLoadError = true
            Logger2.error(GameActivity::class.java.simpleName, "Closing with data:" + data)
            val dialog = ConfirmationDialog(this,
                this.getString(R.string.something_went_wrong_short),
                this.getString(R.string.we_encountered_an_error),
                this.getString(R.string.lbl_ok),
                null)
            dialog.setOnDismissListener {
                finish()
            }
            dialog.show()
        }
    }

    companion object {
        const val KID_CONNECT_ID_PATH_EXTRA_KEY = "kid_id_path_id_extra"
        const val AVAILABLE_MOVES_KEY = "availableMovesKey"
        const val GAME_PAGE_VIEWED_KEY = "gamePageViewedKey"

        /**
         * Process-wide flag: set in onCreate and cleared in cleanupGame.
         */
        private var isGameOpen: Boolean = false

        @JvmStatic
        fun getStartIntent(context: Context?, kid: KidProfile2, availableMoves: Int): Intent? {
            // Returns null while a game is open, so callers cannot stack a second instance.
            if (isGameOpen) {
                return null //passing null if the game is already opened
            }
            val intent = Intent(context, GameActivity::class.java)
            // onCreate reads this extra back with getLongExtra as the kid's connect id.
            intent.putExtra(KID_CONNECT_ID_PATH_EXTRA_KEY, kid.account.id)
            intent.putExtra(AVAILABLE_MOVES_KEY, availableMoves)
            return intent
        }

        @JvmStatic
        fun clearMapCache(mapId: Int, worldId: String) {
            MapAssetManager.clearMapCache(mapId, worldId, getContext())
        }

        @JvmStatic
        fun updateGameAssets(mapId: Int, worldId: String) {
            MapAssetManager.updateGameAssets(mapId, worldId, getContext())
        }

        /**
         * Looks up a string resource by name and returns the key itself when none exists, e.g. an
         * unknown "foo" gives "foo".
         */
        @JvmStatic
        fun getLocalizedString(key: String): String {
            val id = getResourceId(key)
            return if (id == 0) key else {
                getContext().resources.getString(id)
            }
        }

        @JvmStatic
        fun getLocalizedString(key: String, vararg formatArgs: Any): String {
            val id = getResourceId(key)
            return if (id == 0) key else {
                getContext().resources.getString(id, *formatArgs)
            }
        }

        /**
         * getIdentifier returns 0 when no string resource has this name in the app package.
         */
        private fun getResourceId(key: String): Int {
            return getContext().resources.getIdentifier(
                key, "string", getContext().applicationContext.packageName)
        }
    }
}
