/*
 * Lets the user pick a watch face from a grid of rendered previews and shows the current choice
 * inside a device outline. Callers build the launch intent with the companion factories, and the
 * activity reads the extras lazily. The chosen face lives in mSelectedWatchFace, which onCreate
 * sets before any handler reads it and which onSaveInstanceState keeps across recreation. In edit
 * mode the next button is hidden and back returns the chosen face. Otherwise a settings result
 * that arrives with settingsRequestCode is stamped with the chosen face and passed back to the
 * caller.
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
import app.device.graphic.DeviceResourceMapper
import app.melmerel.devicesettings.SquareSelectAdapter
import app.melmerel.devicesettings.WatchFaceSaveClickListener
import app.util.CommonUtils
import common.util.getWatchFaceBitmap
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.android.apps.vivokid.util.enums.WatchFaceType

class WatchFaceSelectionActivity : AbstractBannerActivity(), SquareSelectAdapter.OnCellSelectedListener {
    companion object IntentFactory {
        /**
         * Builds the setup-flow intent with a device id and step icons but no preselected face, so
         * onCreate falls back to the first available face. The list is copied into an ArrayList so
         * it can travel as a Serializable extra.
         */
        fun createIntent(
                context: Context,
                availableWatchFaces: List<WatchFaceType>,
                deviceId: Long,
                deviceType: GarminDeviceType,
                availableStepsIcons: ArrayList<out DeviceResourceMapper>?,
                nickname: String?
        ) = Intent(context, WatchFaceSelectionActivity::class.java).apply {
            putExtra(DEVICE_ID_KEY, deviceId)
            putExtra(DEVICE_TYPE_KEY, deviceType)
            putExtra(AVAILABLE_WATCH_FACES_KEY, ArrayList(availableWatchFaces))
            putExtra(AVAILABLE_STEPS_ICONS_KEY, availableStepsIcons)
            putExtra(NICKNAME_KEY, nickname)
        }

        /**
         * Builds the edit-mode intent. It carries no device id, so deviceId reads as null. A null
         * watchFaceType also leads onCreate to the first available face.
         */
        fun createEditIntent(
            context: Context,
            deviceType: GarminDeviceType,
            watchFaceType: WatchFaceType?,
            availableWatchFaces: List<WatchFaceType>,
            nickname: String?
        ) = Intent(context, WatchFaceSelectionActivity::class.java).apply {
            putExtra(DEVICE_TYPE_KEY, deviceType)
            putExtra(SELECTED_WATCH_FACE_KEY, watchFaceType)
            putExtra(AVAILABLE_WATCH_FACES_KEY, ArrayList(availableWatchFaces))
            putExtra(NICKNAME_KEY, nickname)
            putExtra(IS_EDIT_MODE_BUNDLE_KEY, true)
        }

        private const val SELECTED_WATCH_FACE_KEY = "selectedWatchFaceKey"
        private const val DEVICE_TYPE_KEY = "deviceTypeKey"
        private const val DEVICE_ID_KEY = "deviceIdKey"
        private const val AVAILABLE_WATCH_FACES_KEY = "availableWatchFacesKey"
        private const val AVAILABLE_STEPS_ICONS_KEY = "availableStepsIconsKey"
        private const val NICKNAME_KEY = "nicknameKey"
        private const val IS_EDIT_MODE_BUNDLE_KEY = "isEditModeBundleKey"
        private const val RESULT_SETTINGS = "RESULT_SETTINGS"
    }

    /**
     * Returns the settings under RESULT_SETTINGS, the same key onActivityResult reads back.
     */
    fun finishWithSettings(settings: ConfiguredSettings) {
        Intent().apply {
            putExtra(RESULT_SETTINGS, settings)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    /**
     * Fixed at construction, and onActivityResult only acts on results carrying this code.
     */
    val settingsRequestCode = nextId()
    /**
     * The safe cast yields null when the extra is absent, as it is for edit intents.
     */
    val deviceId by lazy { intent.getSerializableExtra(DEVICE_ID_KEY) as? Long }
    /**
     * These hard casts throw if the extra is missing or of another type. Both factories always set
     * these two extras.
     */
    val deviceType by lazy { intent.getSerializableExtra(DEVICE_TYPE_KEY) as GarminDeviceType }
    val availableWatchFaces by lazy { intent.getSerializableExtra(AVAILABLE_WATCH_FACES_KEY) as ArrayList<WatchFaceType> }
    val availableStepIcons by lazy { intent.getSerializableExtra(AVAILABLE_STEPS_ICONS_KEY) as? ArrayList<out DeviceResourceMapper> }
    val nickname by lazy { intent.getStringExtra(NICKNAME_KEY) ?: "" }
    val isEditMode by lazy { intent.getBooleanExtra(IS_EDIT_MODE_BUNDLE_KEY, false) }

    internal lateinit var mAdapter: SquareSelectAdapter
    lateinit var mSelectedWatchFace: WatchFaceType

    override fun onCellSelected(resId: Int) {
        // first throws if no face has this resId. The adapter cells are built from the same list,
        // so their ids come from it.
        mSelectedWatchFace = availableWatchFaces.first { it.resId == resId }
        val watchFaceBitmap = getWatchFaceBitmap(mSelectedWatchFace, this, nickname)
        findViewById<DeviceOutlineView>(R.id.watch_face_image_view).setScreenBitmap(watchFaceBitmap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and non-OK results are ignored, and the activity stays open.
        if (requestCode == settingsRequestCode && resultCode == Activity.RESULT_OK) {
            // A missing payload on an OK result is treated as a programming error.
            val settings = data?.getParcelableExtra<ConfiguredSettings>(RESULT_SETTINGS)
                    ?: throw IllegalStateException("Settings result is missing.")

            // The chosen face replaces the one inside the device settings and is also recorded as
            // the third field.
            val updatedDeviceSettings = settings.deviceSettings.copyWithWatchFace(mSelectedWatchFace)
            val updatedConfigureSettings = ConfiguredSettings(updatedDeviceSettings, settings.customBandIcon, mSelectedWatchFace)

            Intent().apply {
                putExtra(RESULT_SETTINGS, updatedConfigureSettings)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        }
    }

    /**
     * Back, including the system gesture, reports RESULT_OK with the face under
     * SELECTED_WATCH_FACE_KEY rather than cancelling.
     */
    override fun onBackPressed() {
        Intent().apply {
            putExtra(SELECTED_WATCH_FACE_KEY, mSelectedWatchFace)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_watch_face_selection)

        if (!isEditMode) {
            initSetupToolbar(getString(R.string.watch_faces), R.drawable.ic_back_android_blue)
        } else {
            initStandardToolbar(getString(R.string.watch_faces), R.drawable.ic_back_android)
        }

        val selectedWatchFaceTypeFromState = savedInstanceState?.getSerializable(SELECTED_WATCH_FACE_KEY) //orientation change
        val selectedWatchFaceTypeFromIntent = intent.getSerializableExtra(SELECTED_WATCH_FACE_KEY) //restoring selected face or default

        // Priority runs saved state, then intent, then the first available face. For example,
        // after rotation the saved face wins over the intent's face. first() throws on an empty
        // list.
        mSelectedWatchFace = (selectedWatchFaceTypeFromState as? WatchFaceType)
                ?: (selectedWatchFaceTypeFromIntent as? WatchFaceType)
                ?: availableWatchFaces.first()

        val imageView = findViewById<DeviceOutlineView>(R.id.watch_face_image_view)
        imageView.setDeviceOutline(deviceType, getWatchFaceBitmap(mSelectedWatchFace, this, nickname))

        // Faces whose preview bitmap is null are left out of the grid, so grid positions can
        // differ from positions in availableWatchFaces.
        val data = availableWatchFaces
                .mapNotNull {
                    val bitmap = getWatchFaceBitmap(it, this, nickname)
                    if (bitmap != null) {
                        with(it) {
                            SquareSelectAdapter.SquareSelectAdapterCell(resId, bitmap)
                        }
                    } else {
                        null
                    }
                }

        val color = ContextCompat.getColor(this, R.color.blue_dark_2)

        mAdapter = SquareSelectAdapter(this, data, mSelectedWatchFace.resId, color, this)

        // Because of that, the scroll position is found by matching resId within the grid data.
        val indexOfSelected = data.indexOfFirst { it.id == mSelectedWatchFace.resId }

        findViewById<RecyclerView>(R.id.watch_face_recycler_view).apply {
            // Three columns.
            layoutManager = GridLayoutManager(this@WatchFaceSelectionActivity, 3)
            adapter = mAdapter
            scrollToPosition(indexOfSelected)
        }

        findViewById<StyledButton>(R.id.watch_face_next_button)
                .apply {
                    // Edit mode has no next step, so the button is hidden. Leaving the screen then
                    // goes through back.
                    visibility = if (isEditMode) View.GONE else View.VISIBLE
                    setOnClickListener(WatchFaceSaveClickListener(this@WatchFaceSelectionActivity))
                }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar button in edit mode goes through the override to return the face. In setup
        // mode it calls super directly, so no selected-face result is set here.
        if(isEditMode){
            onBackPressed()
        } else {
            super.onBackPressed()
        }

        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onCreate checks first on recreation.
        outState.putSerializable(SELECTED_WATCH_FACE_KEY, mSelectedWatchFace)
        super.onSaveInstanceState(outState)
    }
}
