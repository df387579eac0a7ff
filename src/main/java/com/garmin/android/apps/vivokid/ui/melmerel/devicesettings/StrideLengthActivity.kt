/*
 * Lets the user enter a measured distance and a step count for walking and for running, with one
 * switch per stride type that enables its rows, and returns both results to the caller. onCreate
 * builds each StrideLength from saved state, then intent extras, then an empty value in the
 * locale's unit. Field edits and unit picks copy the inputs into the stride objects and redraw the
 * calculated length. On back, both types are read again and validated, and the results go back as
 * extras under the same keys used for the incoming intent and saved state.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.devicesettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import app.util.CommonUtils

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.user.StrideLength
import com.garmin.android.apps.vivokid.network.response.user.StrideType
import com.garmin.android.apps.vivokid.network.response.user.StrideUnit
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import app.ui.dialog.NumberPickerDialog
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledInlineTextFieldView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.MeasurementSystem

import java.text.NumberFormat

import kotlin.math.roundToInt

class StrideLengthActivity : AbstractBannerActivity() {
    /**
     * Each edit replaces this with a new copy rather than changing it in place; it is assigned in
     * onCreate before any listener that reads it is attached.
     */
    lateinit var mWalkingStride: StrideLength
    lateinit var mRunningStride: StrideLength

    companion object {
        /**
         * The extra keys must match the ones onCreate reads; a null stride falls through to the
         * empty default there.
         */
        fun createIntent(context: Context,
                         walkingStride: StrideLength?,
                         runningStride: StrideLength?): Intent {
            val intent = Intent(context, StrideLengthActivity::class.java)

            intent.putExtra("walkingStrideKey", walkingStride)
            intent.putExtra("runningStrideKey", runningStride)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stride_length)
        initStandardToolbar(getString(R.string.custom_stride_length), R.drawable.ic_back_android)

        // Imperial locales get Foot and all others get Meter; this unit is used only when neither
        // saved state nor the intent supplies a stride.
        val currentUnit = if (CommonUtils.getMeasurementSystem(CommonUtils.getCurrentLocale(this)) == MeasurementSystem.Imperial) StrideUnit.Foot else StrideUnit.Meter
        // Saved state is checked before the intent, so after recreation the user's edits win over
        // the values first passed in.
        mWalkingStride = savedInstanceState?.getParcelable<StrideLength>("walkingStrideKey")
                ?: intent.getParcelableExtra<StrideLength>("walkingStrideKey")
                ?: StrideLength(null, null, null, currentUnit)

        mRunningStride = savedInstanceState?.getParcelable<StrideLength>("runningStrideKey")
                ?: intent.getParcelableExtra<StrideLength>("runningStrideKey")
                ?: StrideLength(null, null, null, currentUnit)

        val integerFormat = NumberFormat.getIntegerInstance()
        integerFormat.isGroupingUsed = false

        val walkingSwitch: SwitchCompat = findViewById(R.id.walking_switch)
        // Without saved state, or if the key is absent, the switch starts on only when the
        // incoming stride is valid.
        walkingSwitch.isChecked = savedInstanceState?.getBoolean("walkingExpandedKey", mWalkingStride.isValid()) ?: mWalkingStride.isValid()
        walkingSwitch.setOnClickListener { updateUnitRowVisibility() }

        findViewById<LinearLayout>(R.id.walking_units_row).setOnClickListener { showUnitPicker(mWalkingStride.unit, StrideType.Walking) }
        val walkingUnitsValue = findViewById<TextView>(R.id.walking_units_value)
        walkingUnitsValue.text = mWalkingStride.unit?.let { CommonUtils.strideUnitName(it, this) }

        val walkingDistance = findViewById<StyledInlineTextFieldView>(R.id.walking_measured_distance)
        configureDistanceField(walkingDistance)
        // Distance is rounded because the field takes digits only, so 152.6 shows as "153".
        walkingDistance.editTextValue = mWalkingStride.distance?.let { integerFormat.format(it.toDouble().roundToInt()) } ?: ""
        // Finishing an edit in either field re-reads both of them and redraws the stride length.
        walkingDistance.onDoneEditing = { updateStrideDisplay(StrideType.Walking) }

        val walkingSteps = findViewById<StyledInlineTextFieldView>(R.id.walking_total_steps)
        configureDistanceField(walkingSteps)
        walkingSteps.editTextValue = mWalkingStride.steps?.let { integerFormat.format(it) } ?: ""
        walkingSteps.onDoneEditing = { updateStrideDisplay(StrideType.Walking) }

        updateStrideDisplay(StrideType.Walking)

        val runningSwitch: SwitchCompat = findViewById(R.id.running_switch)
        runningSwitch.isChecked = savedInstanceState?.getBoolean("runningExpandedKey", mRunningStride.isValid()) ?: mRunningStride.isValid()
        runningSwitch.setOnClickListener { updateUnitRowVisibility() }

        findViewById<LinearLayout>(R.id.running_units_row).setOnClickListener { showUnitPicker(mRunningStride.unit, StrideType.Running) }
        val runningUnitsValue = findViewById<TextView>(R.id.running_units_value)
        runningUnitsValue.text = mRunningStride.unit?.let { CommonUtils.strideUnitName(it, this) }

        val runningDistance = findViewById<StyledInlineTextFieldView>(R.id.running_measured_distance)
        configureDistanceField(runningDistance)
        runningDistance.editTextValue = mRunningStride.distance?.let { integerFormat.format(it.toDouble().roundToInt()) } ?: ""
        runningDistance.onDoneEditing = { updateStrideDisplay(StrideType.Running) }

        val runningSteps = findViewById<StyledInlineTextFieldView>(R.id.running_total_steps)
        configureDistanceField(runningSteps)
        runningSteps.editTextValue = mRunningStride.steps?.let { integerFormat.format(it) } ?: ""
        runningSteps.onDoneEditing = { updateStrideDisplay(StrideType.Running) }

        updateStrideDisplay(StrideType.Running)

        // Runs after both switches are set, since it reads both to enable or disable the rows.
        updateUnitRowVisibility()
    }

    /**
     * Every menu item, including the toolbar back icon, goes through onBackPressed so the same
     * validation and result apply.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These are the objects as of the last saveStrideFromInputs call, stored under the keys
        // onCreate reads back.
        outState.putParcelable("walkingStrideKey", mWalkingStride)
        outState.putParcelable("runningStrideKey", mRunningStride)
        outState.putBoolean("walkingExpandedKey", findViewById<SwitchCompat>(R.id.walking_switch).isChecked)
        outState.putBoolean("runningExpandedKey", findViewById<SwitchCompat>(R.id.running_switch).isChecked)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Reading the fields again picks up text the user typed without finishing the edit.
        saveStrideFromInputs(StrideType.Walking)
        saveStrideFromInputs(StrideType.Running)

        // An enabled stride type must have a computable stride length before leaving
        val isWalkingExpanded = findViewById<SwitchCompat>(R.id.walking_switch).isChecked
        // A type whose switch is off skips this check even if its fields are incomplete.
        if (isWalkingExpanded && mWalkingStride.calculatedStrideLength == null) {
            ConfirmationDialogFragment.showMessageWithPositive(supportFragmentManager,
                    getString(R.string.generic_error_label),
                    getString(R.string.enter_greater_number_for_distance_steps),
                    getString(R.string.lbl_ok))
            // Returning here keeps the screen open and sets no result, so the user can correct the
            // values.
            return
        }

        val isRunningExpanded = findViewById<SwitchCompat>(R.id.running_switch).isChecked
        if (isRunningExpanded && mRunningStride.calculatedStrideLength == null) {
            ConfirmationDialogFragment.showMessageWithPositive(supportFragmentManager,
                    getString(R.string.generic_error_label),
                    getString(R.string.enter_greater_number_for_distance_steps),
                    getString(R.string.lbl_ok))
            return
        }

        // Disabled or invalid stride types are returned as null
        val data = Intent()
        // stepLength is filled from the calculated value so the caller receives the computed
        // stride length.
        mWalkingStride = mWalkingStride.copy(stepLength = mWalkingStride.calculatedStrideLength)
        // Both conditions are needed, so a type that is switched off returns null even when its
        // fields hold valid numbers.
        data.putExtra("walkingStrideKey", if (mWalkingStride.isValid() && findViewById<SwitchCompat>(R.id.walking_switch).isChecked) mWalkingStride else null)

        mRunningStride = mRunningStride.copy(stepLength = mRunningStride.calculatedStrideLength)
        data.putExtra("runningStrideKey", if (mRunningStride.isValid() && findViewById<SwitchCompat>(R.id.running_switch).isChecked) mRunningStride else null)

        // RESULT_OK
        setResult(android.app.Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The current field text is saved into the matching stride object first, so the displayed
     * length always reflects what is in the fields.
     */
    fun updateStrideDisplay(strideType: StrideType) {
        saveStrideFromInputs(strideType)
        val strideLengthObj: StrideLength
        val strideLengthDisplay: TextView
        when (strideType) {
            StrideType.Walking -> {
                strideLengthObj = mWalkingStride
                strideLengthDisplay = findViewById(R.id.walking_stride_length_value)
            }
            StrideType.Running -> {
                strideLengthObj = mRunningStride
                strideLengthDisplay = findViewById(R.id.running_stride_length_value)
            }
        }
        // With these settings 1.2345 shows as "1.23" and 1 shows as "1.0".
        val strideFormat = NumberFormat.getNumberInstance()
        strideFormat.isGroupingUsed = false
        strideFormat.minimumFractionDigits = 1
        strideFormat.maximumFractionDigits = 2

        val calculatedStrideLength = strideLengthObj.calculatedStrideLength
        // When no length can be calculated, the row is hidden rather than showing a blank or zero.
        if (calculatedStrideLength == null) {
            strideLengthDisplay.visibility = View.GONE
        } else {
            strideLengthDisplay.visibility = View.VISIBLE
            val strideString = strideFormat.format(calculatedStrideLength)
            // Any unit other than Foot, including null, is labelled as meters.
            val unit = if (strideLengthObj.unit == StrideUnit.Foot) getString(R.string.feet_abbreviation) else getString(R.string.meters_abbreviation)
            strideLengthDisplay.text = getString(R.string.condensed_value_unit, strideString, unit)
        }
    }

    /**
     * With five characters and digits only, the largest value a field can hold is 99999, and it
     * has no sign or decimal point for the parsers to handle.
     */
    private fun configureDistanceField(strideDisplay: StyledInlineTextFieldView) {
        strideDisplay.editCharLimit = 5
        strideDisplay.inputType = InputType.TYPE_CLASS_NUMBER
        strideDisplay.showCharacterCount = false
        strideDisplay.allowedDigits = "0123456789"
    }

    /**
     * An empty field becomes null and anything else is parsed; the copy keeps the unit and other
     * fields unchanged.
     */
    fun saveStrideFromInputs(strideType: StrideType) {
        when (strideType) {
            StrideType.Walking -> {
                val distInput = findViewById<StyledInlineTextFieldView>(R.id.walking_measured_distance)
                val dist = if (distInput.editTextValue.isEmpty()) null else distInput.editTextValue.toDouble()

                val stepsInput = findViewById<StyledInlineTextFieldView>(R.id.walking_total_steps)
                val steps = if (stepsInput.editTextValue.isEmpty()) null else stepsInput.editTextValue.toLong()

                mWalkingStride = mWalkingStride.copy(distance = dist, steps = steps)
            }
            StrideType.Running -> {
                val distInput = findViewById<StyledInlineTextFieldView>(R.id.running_measured_distance)
                val dist = if (distInput.editTextValue.isEmpty()) null else distInput.editTextValue.toDouble()

                val stepsInput = findViewById<StyledInlineTextFieldView>(R.id.running_total_steps)
                val steps = if (stepsInput.editTextValue.isEmpty()) null else stepsInput.editTextValue.toLong()

                mRunningStride = mRunningStride.copy(distance = dist, steps = steps)
            }
        }
    }

    /**
     * Turning a switch off only disables its rows; the values stay in place and are dropped at
     * return time by onBackPressed.
     */
    fun updateUnitRowVisibility() {
        val isWalkingChecked = findViewById<SwitchCompat>(R.id.walking_switch).isChecked
        CommonUtils.setEnabledState(findViewById(R.id.walking_units_row), isWalkingChecked)
        CommonUtils.setEnabledState(findViewById(R.id.walking_measured_distance), isWalkingChecked)
        CommonUtils.setEnabledState(findViewById(R.id.walking_total_steps), isWalkingChecked)
        CommonUtils.setEnabledState(findViewById(R.id.walking_stride_length_row), isWalkingChecked)

        val isRunningChecked = findViewById<SwitchCompat>(R.id.running_switch).isChecked
        CommonUtils.setEnabledState(findViewById(R.id.running_units_row), isRunningChecked)
        CommonUtils.setEnabledState(findViewById(R.id.running_measured_distance), isRunningChecked)
        CommonUtils.setEnabledState(findViewById(R.id.running_total_steps), isRunningChecked)
        CommonUtils.setEnabledState(findViewById(R.id.running_stride_length_row), isRunningChecked)
    }

    /**
     * The picker lists every StrideUnit in enum order; when the current unit is null, indexOf
     * gives -1 as the default option.
     */
    fun showUnitPicker(currentStrideUnit: StrideUnit?, strideType: StrideType) {
        val strideUnits = StrideUnit.values()
        val unitDisplay = strideUnits.map {
            CommonUtils.strideUnitName(it, this)
        }.toTypedArray()
        val defaultOption = strideUnits.indexOf(currentStrideUnit)
        NumberPickerDialog(this, object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
                // newVal indexes strideUnits directly because unitDisplay was built from the same
                // array in the same order.
                val newUnit = strideUnits[newVal]
                when (strideType) {
                    StrideType.Walking -> {
                        mWalkingStride = mWalkingStride.copy(unit = newUnit)
                        findViewById<TextView>(R.id.walking_units_value).text =
                                CommonUtils.strideUnitName(newUnit, this@StrideLengthActivity)
                        // Changing the unit does not convert the entered distance; it only
                        // relabels the recalculated length.
                        updateStrideDisplay(StrideType.Walking)
                    }
                    StrideType.Running -> {
                        mRunningStride = mRunningStride.copy(unit = newUnit)
                        findViewById<TextView>(R.id.running_units_value).text =
                                 CommonUtils.strideUnitName(newUnit, this@StrideLengthActivity)
                        updateStrideDisplay(StrideType.Running)
                    }
                }
            }
        }, unitDisplay, defaultOption).show()
    }

}
