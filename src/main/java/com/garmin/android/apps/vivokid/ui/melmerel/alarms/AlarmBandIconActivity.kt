/*
 * Lets the user pick an alarm icon for a device from a grid of radio buttons and previews the
 * choice on a device outline. onCreate reads the starting icon (saved state first, then the
 * launching intent, then REMINDER_BEDTIME), along with the message, time and device type. It then
 * builds one button per entry of iconList and checks the current icon. onCheckedChanged maps the
 * checked view id back to an icon and re-renders the preview. A back press or a toolbar item ends
 * the screen with RESULT_OK and the chosen icon under SELECTED_ALARM_ICON_KEY, while input and
 * saved state use SELECTED_REMINDER_ICON_KEY.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.alarms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.GridLayout
import android.widget.RadioButton
import android.widget.ScrollView
import androidx.appcompat.content.res.AppCompatResources
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.RadioGroupGridLayout
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.DeviceOutlineView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.AlarmIconType
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import app.melmerel.alarms.AlarmIconRenderer

class AlarmBandIconActivity : AbstractBannerActivity(), RadioGroupGridLayout.CheckedChangeListener {

    private lateinit var selectedIcon: AlarmIconType
    private var reminderMessage: String? = null
    private var selectedTime: String? = null
    /**
     * Must be assigned before iconList, getIconId or renderBandBitmap is used, because all of them
     * read it; onCreate sets it before any of those calls.
     */
    private lateinit var deviceType: GarminDeviceType

    // Note: This determines the icons that are displayed for the selected device
    private val iconList: List<AlarmIconType> by lazy { AlarmIconType.getIconsForDevice(deviceType) }

    /**
     * Button ids are the icons' label resource ids, so the icon is found by matching that id; if
     * nothing matches, selectedIcon keeps its old value but the preview is still redrawn.
     */
    override fun onCheckedChanged(group: RadioGroupGridLayout, idResId: Int) {
        getIcons().find { getIconId(it) == idResId }?.let { selectedIcon = it }
        findViewById<DeviceOutlineView>(R.id.band_settings_band_image_view).apply {
            setScreenBitmap(renderBandBitmap(selectedIcon))
        }
    }

    /**
     * This resource id also serves as the radio button's view id, so icons for one device need
     * distinct label ids, otherwise find returns the first icon with that id.
     */
    private fun getIconId(type: AlarmIconType) = type.getLabelResId(deviceType)
    private fun getIcons() = iconList

    override fun onBackPressed() {
        // The caller reads the chosen icon from this extra; the result is always RESULT_OK, even
        // when the selection was never changed.
        val intent = Intent().apply { putExtra(SELECTED_ALARM_ICON_KEY, selectedIcon) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chore_reminder_band_options)

        initStandardToolbar(getString(R.string.alarm_icon_sentence), R.drawable.ic_back_android)

        // A restored selection wins over the intent's so rotation keeps the user's pick; a null
        // from both falls back to REMINDER_BEDTIME.
        selectedIcon = (if (savedInstanceState != null) savedInstanceState.getSerializable(SELECTED_REMINDER_ICON_KEY) as AlarmIconType?
            else intent.getSerializableExtra(SELECTED_REMINDER_ICON_KEY) as AlarmIconType?) ?: AlarmIconType.REMINDER_BEDTIME

        reminderMessage = intent.getStringExtra(SELECTED_REMINDER_MESSAGE_KEY)
        selectedTime = intent.getStringExtra(SELECTED_TIME_KEY)
        // There is no default here: a missing extra gives null, and casting null to the non-null
        // type throws, so callers should go through createIntent.
        deviceType = intent.getSerializableExtra(DEVICE_TYPE_KEY) as GarminDeviceType

        findViewById<ScrollView>(R.id.band_settings_icons_layout).apply { visibility = View.VISIBLE }

        findViewById<DeviceOutlineView>(R.id.band_settings_band_image_view).apply {
            // The preview is drawn once up front so it shows even if checking the initial button
            // does not notify the listener.
            setDeviceOutline(deviceType, renderBandBitmap(selectedIcon))
        }

        if (getIcons().isNotEmpty()) {
            // Create radio buttons
            getIcons().forEach { icon ->

                val radioButton = RadioButton(this)

                // Reusing the label resource id as the view id is what lets onCheckedChanged and
                // checkRadioButton find buttons by icon.
                radioButton.id = getIconId(icon)

                val marginPixels = resources.getDimensionPixelSize(R.dimen.radioButtonMarginWidth)
                val borderPixels = resources.getDimensionPixelSize(R.dimen.radioButtonBorderWidth)

                radioButton.layoutParams = GridLayout.LayoutParams().apply {
                    setMargins(marginPixels, marginPixels, marginPixels, marginPixels)
                }
                radioButton.setBackgroundResource(R.drawable.radio_button_background)
                radioButton.setButtonDrawable(android.R.color.transparent)

                // The screen width in pixels is read to scale each icon; it is the same on every
                // loop pass.
                val windowManager = baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                windowManager.defaultDisplay.getSize(size)

                val drawable = checkNotNull(AppCompatResources.getDrawable(this, icon.getLabelResId(deviceType)))
                // The icon takes at most a 4.2th of the screen width and is never upscaled: a 1080
                // px screen gives 257.1, so a 300 px wide drawable becomes 257 while a 200 px one
                // stays 200.
                val drawableWidth = (size.x / 4.2).coerceAtMost(drawable.intrinsicWidth.toDouble()).toInt()
                // The height keeps the aspect ratio: a 300x150 drawable at width 257 gives 257 /
                // 300 * 150 = 128.5, truncated to 128.
                val drawableHeight = (drawableWidth.toDouble() / drawable.intrinsicWidth * drawable.intrinsicHeight).toInt()
                drawable.setBounds(0, 0, drawableWidth, drawableHeight)

                // setCompoundDrawables uses the drawable's current bounds, so the setBounds call
                // above is required or the icon draws at zero size.
                radioButton.setCompoundDrawables(drawable, null, null, null)
                radioButton.setPadding(borderPixels, borderPixels, borderPixels, borderPixels)

                findViewById<RadioGroupGridLayout>(R.id.band_settings_icons_view).addView(radioButton)
            }
        }

        // Perform radio group check changed listener and select current
        findViewById<RadioGroupGridLayout>(R.id.band_settings_icons_view).setOnCheckedChangeListener(this)
        // The listener is attached before checkRadioButton(), so any change notification from the initial
        // selection reaches onCheckedChanged.
        findViewById<RadioGroupGridLayout>(R.id.band_settings_icons_view).checkRadioButton(getIconId(selectedIcon))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Only the icon is saved; the message, time and device type are read again from the intent on
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(SELECTED_REMINDER_ICON_KEY, selectedIcon)
        super.onSaveInstanceState(outState)
    }

    private fun renderBandBitmap(selectedBubbleIcon: AlarmIconType): Bitmap {
        // The message is shown when it is non-empty, otherwise the time, otherwise an empty
        // string; for example, message "" and time "7:00" renders "7:00".
        val textToBeRendered = (if (reminderMessage.isNullOrEmpty()) selectedTime else reminderMessage) ?: ""
        return AlarmIconRenderer.INSTANCE.renderAlarmIcon(this, selectedBubbleIcon, textToBeRendered, deviceType)
    }

    companion object {

        private const val SELECTED_REMINDER_ICON_KEY = "selectedReminderIcon"
        private const val SELECTED_ALARM_ICON_KEY = "selectedAlarmIcon"
        private const val SELECTED_TIME_KEY = "selectedTime"
        private const val SELECTED_REMINDER_MESSAGE_KEY = "selectedReminderMessage"
        private const val DEVICE_TYPE_KEY = "deviceType"

        /**
         * Packs the extras onCreate reads; the icon, message and time may be null, while
         * deviceType is required by the cast in onCreate.
         */
        fun createIntent(
                context: Context,
                selectedReminderIcon: AlarmIconType?,
                selectedReminderMessage: String?,
                selectedTime: String?,
                deviceType: GarminDeviceType
        ): Intent {
            return Intent(context, AlarmBandIconActivity::class.java).apply {
                putExtra(SELECTED_REMINDER_ICON_KEY, selectedReminderIcon)
                putExtra(SELECTED_REMINDER_MESSAGE_KEY, selectedReminderMessage)
                putExtra(SELECTED_TIME_KEY, selectedTime)
                putExtra(DEVICE_TYPE_KEY, deviceType)
            }
        }
    }
}
