/*
 * Shows a kid's game profile page, themed by the map's ProfileProperties, from the extras that
 * createIntent puts on the intent. onCreate checks those extras and builds the static parts: the
 * header, the band and picture, and the high scores. It then asks PlayerManager for the
 * achievements; when they arrive, showAchievements fills in the badges, icons and scenes on the UI
 * thread. The button sound and mKid, both set in onCreate, are used later by the close button and
 * by the icon taps that reach saveBandIcon.
 */
package com.garmin.android.apps.vivokid.ui.game

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.game.ui.BandIconPreDrawListener
import app.game.ui.SaveBandIconCoroutine
import app.game.ui.UnlockSceneClickListener
import app.util2.AudioSettings
import app.util2.ColorUtil
import app.util2.ViewUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.game.AdditionalPlayerProfileProperties
import com.garmin.android.apps.vivokid.game.MapProperties
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.game.ProfileProperties
import com.garmin.android.apps.vivokid.game.network.response.AchievementListResponse
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.ui.util.AbstractGameActivity
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import core.kid.KidProfile2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The player's profile in the game: the kid's picture inside the band, the high scores, and what
 * the kid has earned in the current world: badges, band icons (a tap puts one on the band) and
 * scenes (a tap shows the scene in the game).
 */
class PlayerProfileActivity : AbstractGameActivity() {

    /** The kid whose profile is shown. */
    lateinit var mKid: KidProfile2

    /**
     * Null until onCreate loads it, or if the game service returns no sound; playButtonSound
     * checks for null.
     */
    private var buttonSound: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe casts turn a missing or mistyped extra into null, so any bad extra ends up in
        // the finish branch below.
        val kid = intent.getSerializableExtra(GAME_KID_KEY) as? KidProfile2
        val mapProperties = intent.getSerializableExtra(MAP_PROPERTIES_KEY) as? MapProperties
        val playerProperties = intent.getParcelableExtra<AdditionalPlayerProfileProperties>(PLAYER_PROPERTIES_KEY)
        // The return matters: without it the page would go on with mKid still uninitialized, and
        // reading mKid later would throw.
        if (kid == null || mapProperties == null || playerProperties == null) {
            finish()
            return
        }
        mKid = kid
        val properties = mapProperties.profileProperties

        ViewUtils.setImmersiveMode(this)
        setContentView(R.layout.activity_player_profile)

        val rootLayout = findViewById<View>(R.id.player_profile_root_layout)
        rootLayout.background = gameService.getNinePatch(properties.background)
        // A nine-patch background brings its own padding; the page has none.
        rootLayout.setPadding(0, 0, 0, 0)
        findViewById<View>(R.id.player_profile_toolbar).background = gameService.getNinePatch(properties.header)

        // Loaded once and reused for every tap on this page.
        buttonSound = gameService.getSound(properties.buttonSound)
        val closeButton = findViewById<ImageButton>(R.id.player_profile_close_button)
        closeButton.setImageDrawable(gameService.getButtonDrawable(properties.backButton, properties.backButtonPressed))
        closeButton.setOnClickListener {
            playButtonSound()
            finish()
        }

        findViewById<TextView>(R.id.player_profile_name).apply {
            text = kid.name
            setTextColor(ColorUtil.parseColorOrBlack(properties.headerColor))
        }

        // The kid's picture is sized to sit inside the band picture once that is laid out.
        val bandView = findViewById<ImageView>(R.id.player_profile_band)
        val pictureView = findViewById<ImageView>(R.id.player_profile_picture)
        bandView.setImageDrawable(gameService.getDrawable(properties.pictureBorder))
        // The listener gets the activity and both views, so it can size the picture against the
        // band's drawn bounds.
        bandView.viewTreeObserver.addOnPreDrawListener(BandIconPreDrawListener(this, bandView, pictureView))

        val scoresLayout = findViewById<LinearLayout>(R.id.player_profile_high_scores)
        val scoreColor = ColorUtil.parseColorOrBlack(properties.highScoresTextColor)
        // One TextView per score, in list order, using the same colour for all of them; an empty
        // list leaves the section empty.
        playerProperties.highScores.forEach { score ->
            scoresLayout.addView(TextView(this).apply {
                text = getString(R.string.player_profile_high_score, score.gameType, score.score)
                setTextColor(scoreColor)
            })
        }

        val textColor = ColorUtil.parseColorOrBlack(properties.textColor)
        findViewById<TextView>(R.id.player_profile_badges_title).apply {
            // The title is named by the map's properties, as a string of this package.
            val titleId = resources.getIdentifier(properties.badgesTitleKey, "string", packageName)
            if (titleId != 0) setText(titleId)
            setTextColor(textColor)
            background = gameService.getNinePatch(properties.profileBadgesHeader)
        }
        findViewById<TextView>(R.id.player_profile_icons_title).apply {
            setTextColor(textColor)
            background = gameService.getNinePatch(properties.profileIconsHeader)
        }

        // directExecutor runs the callback on the thread that completes the future, which is why
        // both branches hop to the UI thread. On failure only the loading view is hidden, so the
        // lists stay empty and show no empty-state images either.
        Futures.addCallback(PlayerManager.getInstance().getAchievements(kid, false),
            object : FutureCallback<AchievementListResponse> {
                override fun onSuccess(result: AchievementListResponse?) {
                    runOnUiThread { showAchievements(result, properties) }
                }

                override fun onFailure(t: Throwable) {
                    runOnUiThread { findViewById<View>(R.id.player_profile_loading_view).visibility = View.GONE }
                }
            }, MoreExecutors.directExecutor())
    }

    private fun showAchievements(achievements: AchievementListResponse?, properties: ProfileProperties) {
        // The result can arrive after the close button has finished the page; in that case nothing
        // is added.
        if (isFinishing) return
        findViewById<View>(R.id.player_profile_loading_view).visibility = View.GONE

        val badgesLayout = findViewById<LinearLayout>(R.id.player_profile_badges)
        val badges = achievements?.badges.orEmpty()
        // A null result or an empty list shows a single placeholder image; the forEach below then
        // adds nothing.
        if (badges.isEmpty()) {
            badgesLayout.addView(image(gameService.getDrawable(properties.badgeEmptyState)))
        }
        badges.forEach { badgesLayout.addView(image(gameService.getDrawable(it.previewImage))) }

        val iconsLayout = findViewById<LinearLayout>(R.id.player_profile_icons)
        val icons = achievements?.deviceIcons.orEmpty()
        if (icons.isEmpty()) {
            iconsLayout.addView(image(gameService.getDrawable(properties.iconEmptyState)))
        }
        icons.forEach { icon ->
            val iconView = image(gameService.getDrawable(icon.previewImage))
            // When fromDeviceIcon gives null, the icon is still shown but tapping it does nothing.
            CustomStepIconType.fromDeviceIcon(icon)?.let { type -> iconView.setOnClickListener { saveBandIcon(type) } }
            iconsLayout.addView(iconView)
        }

        // A scene can be shown again once the kid has revealed it.
        val scenesLayout = findViewById<LinearLayout>(R.id.player_profile_scenes)
        // A scene appears only if it has an id and hasRevealed is exactly true, so null counts as
        // not revealed. That filter is what makes the !! below safe. Scenes have no placeholder
        // when none qualify. A null tmxId still adds a square with no picture.
        achievements?.mapUnlockables.orEmpty()
            .filter { it.id != null && it.hasRevealed == true }
            .forEach { unlockable ->
                val sceneView = image(unlockable.tmxId?.let { gameService.getDrawable(it) })
                sceneView.setOnClickListener(UnlockSceneClickListener(this, unlockable.id!!))
                scenesLayout.addView(sceneView)
            }
    }

    /** Puts the icon on the kid's band: the kid is saved with it, then the game reminds the kid to sync. */
    private fun saveBandIcon(type: CustomStepIconType) {
        playButtonSound()
        // The coroutine receives the updated Kid through this reference, and mKid itself is not
        // reassigned here. The save runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed.
        val kidRef = Ref.ObjectRef<Kid>()
        kidRef.element = mKid.kid.withDeviceIcon(type.id)
        lifecycleScope.launch { SaveBandIconCoroutine(this@PlayerProfileActivity, kidRef)() }
    }

    private fun image(drawable: Drawable?): ImageView {
        // The same size is used for width and height, so every badge, icon and scene takes a
        // square slot.
        val size = resources.getDimensionPixelSize(R.dimen.playerProfileItemSize)
        return ImageView(this).apply {
            setImageDrawable(drawable)
            layoutParams = LinearLayout.LayoutParams(size, size)
        }
    }

    private fun playButtonSound() {
        // Plays only when trail map sounds are on; a null sound means a silent tap.
        if (AudioSettings.isTrailMapSoundsEnabled()) buttonSound?.start()
    }

    companion object {
        /**
         * These keys must match between createIntent and onCreate; changing one side makes
         * onCreate finish right away.
         */
        private const val GAME_KID_KEY = "gameKidKey"
        private const val GAME_AVAILABLE_MOVES_KEY = "gameAvailableMovesKey"
        private const val MAP_PROPERTIES_KEY = "mapPropertiesBundleKey"
        private const val PLAYER_PROPERTIES_KEY = "playerProfilePropertiesKey"

        /**
         * JvmStatic lets Java callers call PlayerProfileActivity.createIntent directly. All three
         * of the kid, the map properties and the player properties must be given, or the page
         * closes as soon as it opens.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            kid: KidProfile2,
            availableMoves: Int,
            mapProperties: MapProperties,
            playerProperties: AdditionalPlayerProfileProperties
        ): Intent = Intent(context, PlayerProfileActivity::class.java)
            // The kid and moves go under the keys every game page reads (AbstractGameActivity).
            .putExtra(GAME_KID_KEY, kid)
            .putExtra(GAME_AVAILABLE_MOVES_KEY, availableMoves)
            .putExtra(MAP_PROPERTIES_KEY, mapProperties)
            .putExtra(PLAYER_PROPERTIES_KEY, playerProperties)
    }
}
