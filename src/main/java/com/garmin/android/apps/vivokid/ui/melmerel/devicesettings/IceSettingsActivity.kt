/*
 * Lets the user edit up to three short text lines, previews them drawn on a band screen image, and
 * returns the joined text to the caller. The starting text comes as one newline-separated string,
 * from saved state if present and otherwise from the intent, and is split into the three inputs.
 * Every edit passes through updateLine, which caps the length and re-renders the preview with
 * renderBandImage. collectLines is how the inputs are read back: onBackPressed returns its result
 * with RESULT_OK, and onSaveInstanceState stores it so onCreate can rebuild the inputs after a
 * configuration change.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.devicesettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.widgets.SimpleTextWatcher
import app.util2.ViewUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextInputEditText
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import java.text.NumberFormat
import app.util.CommonUtils

/**
 * Activity for editing the three ICE text lines, with a preview on the band image.
 */
class IceSettingsActivity : AbstractBannerActivity() {
    companion object {
        private val ICE_STRING_KEY = "iceStringKey"
        private val DEVICE_TYPE_KEY = "deviceType"

        /**
         * iceString may be null, and the inputs then start empty; deviceType is required, because
         * the lazy deviceType property throws when the extra is missing.
         */
        fun createIntent(context: Context, iceString: String?, deviceType: GarminDeviceType): Intent {
            val intent = Intent(context, IceSettingsActivity::class.java)
            intent.putExtra(ICE_STRING_KEY, iceString)
            intent.putExtra(DEVICE_TYPE_KEY, deviceType)
            return intent
        }
    }

    /**
     * Because this is read lazily, the throw happens on first access, which is the
     * setDeviceOutline call in onCreate; a missing or non-GarminDeviceType extra ends the screen
     * there.
     */
    private val deviceType: GarminDeviceType by lazy {
        intent.getSerializableExtra(DEVICE_TYPE_KEY) as? GarminDeviceType ?:
                throw IllegalStateException("Must have a device type.")
    }

    /**
     * Per-line cap enforced in updateLine; it counts the string's UTF-16 chars, not rendered
     * glyphs.
     */
    private val MAX_ICE_CHAR_COUNT = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ice_settings)
        initStandardToolbar(getString(R.string.ice_no_periods), R.drawable.ic_back_android)

        // Restore the ICE string.
        val iceString = savedInstanceState?.getString(ICE_STRING_KEY) ?:
                intent.getStringExtra(ICE_STRING_KEY)
        // lines() splits on \n, \r\n or \r, so "A\n\nC" gives [A, "", C]; getOrNull passes null
        // for missing lines, and any tokens after the third are ignored.
        var iceStringTokens = iceString?.lines()

        // The text is set before the text watchers are added below, so these calls do not run
        // updateLine.
        findViewById<StyledTextInputEditText>(R.id.ice_line_one_input).setText(iceStringTokens?.getOrNull(0))
        findViewById<StyledTextInputEditText>(R.id.ice_line_two_input).setText(iceStringTokens?.getOrNull(1))
        findViewById<StyledTextInputEditText>(R.id.ice_line_three_input).setText(iceStringTokens?.getOrNull(2))
        // The preview is drawn once here, after the inputs are filled, because renderBandImage
        // reads their text; this is also the first access to deviceType.
        findViewById<DeviceOutlineView>(R.id.ice_band_image_view).run{
            setDeviceOutline(deviceType, renderBandImage())
        }

        // Set which action to take when Enter Key is pressed on the keyboard
        val editorActionHandler = TextView.OnEditorActionListener { v, actionId, event ->
            //close keyboard
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard and moves focus to the input_dummy view so no input stays
            // focused.
            imm.hideSoftInputFromWindow(currentFocus?.getWindowToken(), 0)
            v?.let{ ViewUtils.clearFocusCompat(it, findViewById(R.id.input_dummy)) }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        //set line numbers
        val numberFormat = NumberFormat.getIntegerInstance()
        // NumberFormat writes 1, 2 and 3 in the current locale's digits before they go into the
        // line_number string.
        findViewById<StyledTextView>(R.id.ice_line_one_label).text = getString(R.string.line_number, numberFormat.format(1))
        findViewById<StyledTextView>(R.id.ice_line_two_label).text = getString(R.string.line_number, numberFormat.format(2))
        findViewById<StyledTextView>(R.id.ice_line_three_label).text = getString(R.string.line_number, numberFormat.format(3))
        //set handlers for when the enter key is pressed
        findViewById<StyledTextInputEditText>(R.id.ice_line_one_input).setOnEditorActionListener(editorActionHandler)
        findViewById<StyledTextInputEditText>(R.id.ice_line_two_input).setOnEditorActionListener(editorActionHandler)
        findViewById<StyledTextInputEditText>(R.id.ice_line_three_input).setOnEditorActionListener(editorActionHandler)

        //listener to update the ICE string preview
        findViewById<StyledTextInputEditText>(R.id.ice_line_one_input).addTextChangedListener(object: SimpleTextWatcher() {
            // Each watcher looks up its own input and passes the new text to updateLine, so all
            // three lines share the truncation and preview logic.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val t = findViewById<StyledTextInputEditText>(R.id.ice_line_one_input)
                updateLine(t, s)
            }
        })
        findViewById<StyledTextInputEditText>(R.id.ice_line_two_input).addTextChangedListener(object: SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val t = findViewById<StyledTextInputEditText>(R.id.ice_line_two_input)
                updateLine(t, s)
            }
        })
        findViewById<StyledTextInputEditText>(R.id.ice_line_three_input).addTextChangedListener(object: SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val t = findViewById<StyledTextInputEditText>(R.id.ice_line_three_input)
                updateLine(t, s)
            }
        })
    }

    // Truncates the line to the maximum length and refreshes the preview
    fun updateLine(t: EditText, s: CharSequence?) {
        // Null text counts as empty.
        val lineText = s?.toString() ?: ""
        // Example with the cap of 20: typing a 21st character sets the first 20 chars back into
        // the field. That setText fires this watcher again with 20 chars, which skips this branch
        // and only redraws, so the nested call ends there.
        if(lineText.length > MAX_ICE_CHAR_COUNT) {
            val cursor = t.selectionEnd
            t.setText(lineText.substring(0 until MAX_ICE_CHAR_COUNT))
            // selectionEnd is -1 when the field has no selection, and coerceAtLeast turns that
            // into 0; otherwise the cursor is kept but never past the cap.
            t.setSelection(minOf(cursor, MAX_ICE_CHAR_COUNT).coerceAtLeast(0))
        }
        // The whole bitmap is decoded and redrawn on every change, including the nested call after
        // truncation.
        findViewById<DeviceOutlineView>(R.id.ice_band_image_view).run{
            setScreenBitmap(renderBandImage())
        }
    }

    /**
     * Each input is trimmed, so leading and trailing spaces are never returned. Example: "A", "",
     * "" gives "A\n\n", which lines() in onCreate splits back into three tokens; all three empty
     * gives "" instead of "\n\n".
     */
    fun collectLines(): String {
        val lineOne = findViewById<StyledTextInputEditText>(R.id.ice_line_one_input)
                .text.toString().trim()
        val lineTwo = findViewById<StyledTextInputEditText>(R.id.ice_line_two_input)
                .text.toString().trim()
        val lineThree = findViewById<StyledTextInputEditText>(R.id.ice_line_three_input)
                .text.toString().trim()

        //skip the newlines if all three lines are empty
        return if(listOf(lineOne, lineTwo, lineThree).all { it.isEmpty() }) {
            ""
        } else {
            lineOne + "\n" + lineTwo + "\n" + lineThree
        }
    }

    /**
     * Every menu item, including the toolbar back icon, is handled as back and so returns the
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val resultIntent = Intent()

        // Save the ICE string on back press.
        resultIntent.putExtra(ICE_STRING_KEY, collectLines())

        // The result is always RESULT_OK, even when nothing changed, and finish() takes the place
        // of the default back handling.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Stored under the same key as the intent extra; onCreate reads the bundle first and falls
     * back to the intent only when the bundle has no value.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Save user inputted ICE string for configuration changes.
        outState.putString(ICE_STRING_KEY, collectLines())

        super.onSaveInstanceState(outState)
    }

    /**
     * Decodes the band screen drawable into a mutable ARGB_8888 copy, because Canvas needs a
     * mutable bitmap, and draws the three current input texts centred horizontally. Line one sits
     * just below an 8dp top padding, line two is centred vertically in the top 73% of the bitmap,
     * and line three's baseline sits 8dp above that 73% mark.
     */
    fun renderBandImage(): Bitmap {
        val bitmap = BitmapFactory
                .decodeResource(resources, R.drawable.vfjr3_ice_screen)
                .copy(Bitmap.Config.ARGB_8888, true)
        val topPadding = 8f
        val topPaddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, topPadding, resources.displayMetrics)
        val heightPx = bitmap.height * 0.73f
        val xPos = bitmap.width / 2f
        var yPos: Float
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.textSize = CommonUtils.dpToPxFloat(13f, this)
        paint.color = ContextCompat.getColor(this, R.color.white_text_color)
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        val firstLineText = findViewById<StyledTextInputEditText>(R.id.ice_line_one_input).text?.toString() ?: ""
        val textBounds = android.graphics.Rect()
        paint.getTextBounds(firstLineText, 0, firstLineText.length, textBounds)
        // getTextBounds is measured from the baseline (top negative, bottom positive), so height()
        // minus bottom equals -top, and the glyph tops touch the padding. Example: top -18, bottom
        // 4 and padding 16px give 22 + 16 - 4 = 34.
        yPos = textBounds.height() + topPaddingPx - textBounds.bottom
        canvas.drawText(firstLineText, xPos, yPos, paint)
        val secondLineText = findViewById<StyledTextInputEditText>(R.id.ice_line_two_input).text?.toString() ?: ""
        paint.getTextBounds(secondLineText, 0, secondLineText.length, textBounds)
        // Example: bitmap height 200 gives heightPx 146; bounds height 21 and bottom 4 give 73 +
        // 10 - 4 = 79, with the integer division dropping the half pixel.
        yPos = heightPx / 2f + (textBounds.height()/2).toFloat() - textBounds.bottom
        canvas.drawText(secondLineText, xPos, yPos, paint)
        val thirdLineText = findViewById<StyledTextInputEditText>(R.id.ice_line_three_input).text?.toString() ?: ""
        // Line three's baseline does not depend on its text: for example 146 - 16 = 130 px when
        // 8dp is 16px.
        yPos = heightPx - topPaddingPx
        canvas.drawText(thirdLineText, xPos, yPos, paint)

        return bitmap
    }
}
