/*
 * Lets the user edit the text shown on an alarm's band, with a live preview of the band. The
 * launching screen builds the intent with createIntent, and onCreate reads those extras, cleans up
 * the starting text and sets up the input field. The device outline then shows a preview rendered
 * from the current text, icon and device type, and getCachedView looks each view up once and keeps
 * it in a map. Leaving through the back key or any toolbar item returns RESULT_OK, carrying the
 * entered text unless it equals the placeholder.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.alarms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextInputEditText
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.DeviceOutlineView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import app.melmerel.alarms.AlarmIconRenderer
import app.melmerel.alarms.AlarmTextWatcher

class AlarmTextActivity : AbstractBannerActivity() {

    private var bandName: String? = null
    private var placeholderText: String? = null
    private var viewCache: HashMap<Int, View>? = null
    private lateinit var mIcon: AlarmIconType
    private lateinit var mDeviceType: GarminDeviceType

    /**
     * Renders the preview from the field's current text, falling back to the placeholder and then
     * to an empty string when the field is empty; mIcon and mDeviceType are lateinit, so this must
     * run only after onCreate has set them.
     */
    fun createBandImage(): Bitmap {
        val nameTextInputEditText = getCachedView(R.id.band_name_edit_text) as StyledTextInputEditText
        // Fall back to the placeholder when no band name was entered.
        val customBandText =
            nameTextInputEditText.text.toString().ifEmpty {
                placeholderText ?: ""
            }
        return AlarmIconRenderer.INSTANCE.renderAlarmIcon(this, mIcon, customBandText, mDeviceType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chore_reminder_band_options)
        val title = getString(R.string.alarm_text_sentence)
        initStandardToolbar(title, R.drawable.ic_back_android)
        bandName = intent.getStringExtra("reminderText")
        placeholderText = intent.getStringExtra("reminderPlaceholder")
        // Both casts throw if the extra is missing or has another type, so callers need
        // createIntent, which writes these keys.
        mIcon = intent.getSerializableExtra("reminderIcon") as AlarmIconType
        mDeviceType = intent.getSerializableExtra("deviceType") as GarminDeviceType
        with(getCachedView(R.id.band_name_input_layout) as TextInputLayout) {
            visibility = View.VISIBLE
        }

        bandName?.let {
            // Trim and cut to the device limit; text with disallowed characters is cleared
            val newName = it.trim()
            val length = newName.length
            var tempName: String = newName
            if (length > CommonUtils.alarmNameLimit(mDeviceType)) {
                tempName = newName.substring(0, CommonUtils.alarmNameLimit(mDeviceType))
            }
            // With a limit of 10, for example, " Brush Teeth Now " trims to 15 characters, is cut
            // to "Brush Teet" and passes, while "Feed cat!" fails on the '!' and the field starts
            // empty; only letters, digits and whitespace pass.
            val regex = "^[\\sa-zA-Z0-9]{0," + CommonUtils.alarmNameLimit(mDeviceType) + "}$"
            bandName = if (Pattern.compile(regex).matcher(tempName).matches()) tempName else ""
        }

        with(getCachedView(R.id.band_name_edit_text) as StyledTextInputEditText) {
            setText(bandName)
            // The length filter caps typing at the same device limit used to cut the starting
            // text, and the watcher is handed this activity.
            val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(CommonUtils.alarmNameLimit(mDeviceType)))
            filters = filterArray
            addTextChangedListener(AlarmTextWatcher(this@AlarmTextActivity))
        }

        (getCachedView(R.id.band_settings_band_image_view) as DeviceOutlineView).setDeviceOutline(
            mDeviceType,
            createBandImage()
        )
    }

    /**
     * Every menu item, including the toolbar back arrow, ends the screen the same way as the back
     * key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Finishes directly instead of calling super, always with RESULT_OK; when the text equals the
     * placeholder, no selectedReminderText extra is added, while an empty field with a non-null
     * placeholder sends an empty string.
     */
    override fun onBackPressed() {
        val result = Intent()
        setResult(Activity.RESULT_OK, result)
        val nameTextInputEditText = getCachedView(R.id.band_name_edit_text) as StyledTextInputEditText
        bandName = nameTextInputEditText.text.toString()
        if (bandName != placeholderText) {
            result.putExtra("selectedReminderText", bandName)
        }
        finish()
    }

    /**
     * Creates the map on first use and caches each lookup by id; a null result is stored too, but
     * because a stored null reads as a miss, that id is looked up again on the next call.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view: View? = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    companion object {
        /**
         * Writes the four extras under the keys onCreate reads, with icon and device type
         * travelling as Serializable values.
         */
        fun createIntent(
            context: Context,
            reminderText: String?,
            reminderIcon: AlarmIconType,
            reminderPlaceholder: String?,
            deviceType: GarminDeviceType
        ): Intent {
            val intent = Intent(context, AlarmTextActivity::class.java)
            intent.putExtra("reminderText", reminderText)
            intent.putExtra("reminderIcon", reminderIcon)
            intent.putExtra("reminderPlaceholder", reminderPlaceholder)
            intent.putExtra("deviceType", deviceType)
            return intent
        }
    }
}
