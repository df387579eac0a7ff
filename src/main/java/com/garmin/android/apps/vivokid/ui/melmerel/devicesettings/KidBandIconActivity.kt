/*
 * Shows a grid of avatar icons for a kid device and previews the chosen one on a device outline
 * image. onCreate works out the device type, the allowed avatar list and the first selection, then
 * builds the SquareSelectAdapter, whose cells are keyed by each avatar's label resource id. The
 * allowed list is a fixed step-icon set when the device lacks dynamic icon support, and otherwise
 * the list passed in. Cell taps arrive in onCellSelected, which maps the id back to an avatar and
 * refreshes the preview. In edit mode the selection is returned through onBackPressed; otherwise a
 * save button handled by IconSaveClickListener is shown.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.devicesettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.melmerel.devicesettings.IconSaveClickListener
import app.melmerel.devicesettings.SquareSelectAdapter
import app.util2.Logger2 as AppLog
import app.device.graphic.DeviceResourceMapper
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.android.apps.vivokid.util.enums.Jr1StepIconType
import android.graphics.BitmapFactory
import app.util.CommonUtils

/**
 * Activity for allowing the user to select a custom avatar new/existing kid watches.
 *
 */
class KidBandIconActivity: AbstractBannerActivity(),
        SquareSelectAdapter.OnCellSelectedListener {

    companion object {
        private val DEVICE_ID_KEY = "deviceIdKey"
        private val IS_EDIT_MODE_BUNDLE_KEY = "isEditModeBundleKey"
        private val AVAILABLE_AVATARS_BUNDLE_KEY = "availableAvatarsBundleKey"
        private val SELECTED_AVATAR_BUNDLE_KEY = "selectedAvatarBundleKey"
        private val DEVICE_TYPE_BUNDLE_KEY = "deviceTypeBundleKey"

        // Intent for choosing an icon outside of edit mode
        fun createNewIntent(
                context: Context,
                deviceId: Long,
                availableAvatars: ArrayList<out DeviceResourceMapper>?,
                deviceType: GarminDeviceType
        ): Intent {
            // Never sets the edit flag, so the screen runs in setup mode; no avatar is passed, so
            // onCreate falls back to a default.
            val intent = Intent(context, KidBandIconActivity::class.java)
            intent.putExtra(DEVICE_ID_KEY, deviceId)
            intent.putExtra(AVAILABLE_AVATARS_BUNDLE_KEY, availableAvatars)
            intent.putExtra(DEVICE_TYPE_BUNDLE_KEY, deviceType)
            return intent
        }

        /**
         * Create an edit intent.
         * @param selectedAvatar the current avatar. If it is not found in the
         * availableAvatars list, a default avatar is selected instead.
         * @param availableAvatars the list of available avatars.
         */
        fun createEditIntent(
                context: Context,
                selectedAvatar: DeviceResourceMapper?,
                availableAvatars: List<DeviceResourceMapper>,
                deviceType: GarminDeviceType
        ): Intent {
            val intent = Intent(context, KidBandIconActivity::class.java)
            intent.putExtra(SELECTED_AVATAR_BUNDLE_KEY, selectedAvatar)
            // Copied into an ArrayList so the list can travel as a Serializable extra.
            intent.putExtra(AVAILABLE_AVATARS_BUNDLE_KEY,
                    ArrayList<DeviceResourceMapper>(availableAvatars))
            intent.putExtra(DEVICE_TYPE_BUNDLE_KEY, deviceType)
            intent.putExtra(IS_EDIT_MODE_BUNDLE_KEY, true)
            return intent
        }
    }

    private lateinit var mDeviceType: GarminDeviceType

    /**
     * Null when the intent carries no device id, as with createEditIntent.
     */
    var deviceId: Long? = null

    /**
     * Assigned in onCreate before any read shown here; onCellSelected changes it, and
     * onBackPressed and onSaveInstanceState pass it on.
     */
    lateinit var mSelectedAvatar: DeviceResourceMapper

    private lateinit var mAvailableAvatars: List<DeviceResourceMapper>

    private lateinit var mAdapter: SquareSelectAdapter

    /**
     * False unless the intent came from createEditIntent.
     */
    private val editModeFlag: Boolean by lazy {
        intent.getBooleanExtra(IS_EDIT_MODE_BUNDLE_KEY,false)
    }

    override fun onCellSelected(cellId: Int) {
        // Cell ids are the label resource ids given to the adapter in onCreate, so this finds the
        // matching avatar. first() throws NoSuchElementException if none matches, and with
        // duplicate label ids the earliest avatar wins.
        mSelectedAvatar = mAvailableAvatars.first { it.getLabelResId(mDeviceType) == cellId }
        val bitmap = BitmapFactory.decodeResource(resources,
                mSelectedAvatar.getIconResId(mDeviceType))

        findViewById<DeviceOutlineView>(R.id.band_settings_band_image_view)
                .setScreenBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kid_band_icon)

        //Restore the saved avatar, falling back to the one passed in the intent
        val savedAvatar =
                savedInstanceState?.getSerializable(SELECTED_AVATAR_BUNDLE_KEY)
                        as? DeviceResourceMapper
            ?: intent.getSerializableExtra(SELECTED_AVATAR_BUNDLE_KEY) as? DeviceResourceMapper

        // putExtra stored a boxed long, which reads back as a Long; the safe cast gives null when
        // the extra is absent.
        deviceId = (intent.getSerializableExtra(DEVICE_ID_KEY) as? Long)

        // A hard cast: a missing extra throws here, since null cannot be cast to the non-null
        // type.
        mDeviceType = intent.getSerializableExtra(DEVICE_TYPE_BUNDLE_KEY)
                as GarminDeviceType

        @Suppress("UNCHECKED_CAST")
        val availableAvatarsAsList = intent.getSerializableExtra(AVAILABLE_AVATARS_BUNDLE_KEY)
                as? List<DeviceResourceMapper>

        // When supportsDynamicIcons is false, any passed list is ignored and all Jr1StepIconType
        // values are offered; otherwise a null or empty list throws. The selection below keeps the
        // saved or passed avatar only if it is in this list; for example, an edit avatar missing
        // from a dynamic list is replaced by the list's first entry.
        mAvailableAvatars = if(!CommonUtils.supportsDynamicIcons(mDeviceType)) {
            //Jr1's can choose only from the Jr1 step icons
            Jr1StepIconType.values().toList()
        } else {
            //For non-Jr1's the list is passed in expicitly
            if(null == availableAvatarsAsList || availableAvatarsAsList.isEmpty()) {
                throw IllegalStateException("Must have a list of avatars available for non-Jr1 devices.")
            }
            availableAvatarsAsList
        }

        //Select the saved avatar correctly
        mSelectedAvatar = when {

            //Use the saved value, if it's allowed
            null != savedAvatar && mAvailableAvatars.contains(savedAvatar) -> savedAvatar

            //Use a default for Jr1
            !CommonUtils.supportsDynamicIcons(mDeviceType) -> Jr1StepIconType.defaultAvatar

            //Otherwise, use the first available avatar
            else -> mAvailableAvatars.first()
        }

        // Setup mode gets the setup toolbar with the blue back icon, and edit mode gets the
        // standard toolbar.
        if (!isEditMode()) {
            initSetupToolbar(getString(R.string.steps_icon_singular_sentence), R.drawable.ic_back_android_blue)
        } else {
            initStandardToolbar(getString(R.string.steps_icon_sentence), R.drawable.ic_back_android)
        }

        findViewById<DeviceOutlineView>(R.id.band_settings_band_image_view)
                .setDeviceOutline(mDeviceType, BitmapFactory.decodeResource(resources,
                        mSelectedAvatar.getIconResId(mDeviceType)))

        // Init Save Button
        val saveButton = findViewById<StyledButton>(R.id.band_settings_save_button)
        // The save button shows only outside edit mode, where back returns no selection; in edit
        // mode onBackPressed returns the choice instead.
        saveButton.visibility = if (isEditMode()) View.GONE else View.VISIBLE
        saveButton.setOnClickListener(IconSaveClickListener(this))

        val icons = ArrayList<SquareSelectAdapter.SquareSelectAdapterCell>()
        for (bandIconType in mAvailableAvatars) {
            // The grid shows each avatar's label drawable, while the outline preview shows its
            // icon drawable.
            val bitmap = BitmapFactory.decodeResource(resources, bandIconType.getLabelResId(mDeviceType))

            // Check if bitmap could be null.
            val cell = if(bitmap != null) {
                SquareSelectAdapter.SquareSelectAdapterCell(bandIconType.getLabelResId(mDeviceType), bitmap)
            } else {
                // An avatar whose label fails to decode is left out of the grid with a warning and
                // does not stop the screen, so the grid can have fewer cells than
                // mAvailableAvatars.
                AppLog.warn("KidBandIconActivity", "Bitmap null for BandIconType: $bandIconType")
                null
            }
            cell?.let { icons.add(it) }
        }

        val highlightColor = ContextCompat.getColor(this, R.color.blue_dark_2)

        // The adapter gets the cells, the selected avatar's label id, the highlight colour and
        // this activity as the cell listener.
        mAdapter = SquareSelectAdapter(this, icons, mSelectedAvatar.getLabelResId(mDeviceType), highlightColor, this)

        // Index within mAvailableAvatars, used to scroll the three-column grid when it first
        // opens.
        val currentAvatarIndex = mAvailableAvatars.indexOf(mSelectedAvatar)

        findViewById<RecyclerView>(R.id.band_settings_icons_view).run {
            layoutManager = GridLayoutManager(this@KidBandIconActivity, 3)
            adapter = this@KidBandIconActivity.mAdapter
            scrollToPosition(currentAvatarIndex)
        }
    }

    fun isEditMode(): Boolean {
        return editModeFlag
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // In edit mode the current selection is always returned with RESULT_OK; in setup mode back
        // uses the default behaviour and sets no result here.
        if (isEditMode()) {
            val resultIntent = Intent()
            resultIntent.putExtra(SELECTED_AVATAR_BUNDLE_KEY, mSelectedAvatar)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * onCreate prefers this saved avatar over the intent's, as long as it is still in the allowed
     * list.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Save selected avatar for configuration changes.
        outState.putSerializable(SELECTED_AVATAR_BUNDLE_KEY, mSelectedAvatar)
        super.onSaveInstanceState(outState)
    }
}
