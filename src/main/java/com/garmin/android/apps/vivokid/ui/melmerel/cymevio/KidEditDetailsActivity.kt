/*
 * Edits one kid's profile on a single screen and hands the edited kid back to the caller as an
 * activity result. The editable fields are name, age, gender, bed and wake times, background
 * color, avatar and photo. The kid arrives as a serialized extra, and onCreate fills the views
 * from it or from saved state. After that, the age, gender and time text views hold the working
 * values, while the name, color, avatar id and picture paths live in fields. Sub-screens and
 * dialogs answer through onActivityResult, onResult and onTimePicked, each routed by a request
 * code. Back or toolbar navigation rebuilds the kid in onBackPressed, and deleting the kid goes
 * through FamilyDataManager.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.cymevio

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.dto.family.Gender
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatarType
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import app.ui.dialog.DialogResultListener
import app.ui.dialog.NumberPickerDialog
import com.garmin.android.apps.vivokid.ui.controls.dialog.TimeSelectDialogFragment
import app.ui.timepicker.OnTimePickedListener
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import app.util2.AvatarImageUtil
import app.util2.ColorUtil
import app.util2.Family2 as CurrentFamily
import app.util2.FileUtil
import app.util2.ViewUtils
import app.util.cancelFuture
import app.util.withLoadingDeferral
import com.garmin.proto.generated.FamilyManagement
import core.kid.KidProfile2 as ExtendedKid
import com.google.common.primitives.UnsignedInteger
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.yalantis.ucrop.UCrop
import app.util.CommonUtils
import java.text.NumberFormat
import java.util.regex.Pattern
import org.joda.time.LocalTime
import app.cymevio.menu.KidAgeChangeListener
import app.cymevio.menu.KidEditDetailsClickListener
import app.cymevio.menu.KidGenderChangeListener
import app.cymevio.menu.KidPhotoMenuListener
import app.cymevio.menu.RemoveKidCallback

/**
 * The DialogResultListener role delivers the delete confirmation to onResult, and the
 * OnTimePickedListener role delivers picked bed and wake times to onTimePicked.
 */
class KidEditDetailsActivity : AbstractBannerActivity(), DialogResultListener, OnTimePickedListener {

    companion object {
        private val TAG = KidEditDetailsActivity::class.java.simpleName

        /**
         * Creates a new [KidEditDetailsActivity] intent using given values
         * @param context   [Context]
         * @param kid   current [ExtendedKid]
         * @param avatarFilePath  current [File] path of avatar file
         * @return  [Intent] to start a [KidEditDetailsActivity]
         */
        fun createIntent(context: Context, kid: ExtendedKid, avatarFilePath: String?): Intent {
            // The two extras written here are read back by the lazy kid property and by onCreate.
            // onBackPressed returns its result under the same two keys, so the caller uses one
            // pair of keys in both directions.
            val intent = Intent(context, KidEditDetailsActivity::class.java)
            intent.putExtra("extraKidKey", kid)
            intent.putExtra("pictureFilePathKey", avatarFilePath)
            return intent
        }
    }

    /**
     * Precondition: the starting intent must carry an ExtendedKid under this key, as createIntent
     * does; otherwise the non-null cast throws on first access.
     */
    val kid: ExtendedKid by lazy { intent.getSerializableExtra("extraKidKey") as ExtendedKid }
    /**
     * Index 0 is the prompt and index n + 1 is age n, so the list has 102 entries covering ages 0
     * to 100. It uses the same locale integer format onCreate uses to show the stored age, so
     * displayed text matches list entries.
     */
    val ageItems: List<String> by lazy {
        val format = NumberFormat.getIntegerInstance()
        mutableListOf(getString(R.string.select_age)).apply {
            addAll((0..100).map { format.format(it) })
        }
    }
    /**
     * Order matters. showGenderPicker finds the index by comparing the displayed text with these
     * strings, and the boy and girl entries are the strings onBackPressed maps to Gender.Male and
     * Gender.Female.
     */
    val genderItems: List<String> by lazy {
        listOf(getString(R.string.select_gender_sentence), getString(R.string.boy),
                getString(R.string.girl))
    }

    /**
     * All three are assigned in both branches of onCreate before any use. kidName changes only
     * through updateKidName, and onBackPressed returns this field rather than the live edit text.
     */
    private lateinit var kidName: String
    private lateinit var backgroundColor: UnsignedInteger
    private lateinit var avatarId: UnsignedInteger

    /**
     * picturePath is the custom photo file. cameraPhotoPath is the temp file the camera writes
     * into; it is kept in saved state so the crop step can still find it if the activity is
     * recreated while the camera is open.
     */
    private var picturePath: String? = null
    private var cameraPhotoPath: String? = null
    private var avatarSize: Int = 0

    /**
     * Each code is drawn from nextId() when the activity is constructed. It is matched in
     * onActivityResult, onResult or onTimePicked to tell which screen or dialog is answering.
     */
    private val deleteRequestCode: Int = nextId()
    private val sleepTimeRequestCode: Int = nextId()
    private val wakeTimeRequestCode: Int = nextId()
    private val colorRequestCode: Int = nextId()
    private val avatarRequestCode: Int = nextId()
    private val cameraRequestCode: Int = nextId()
    private val cropRequestCode: Int = nextId()
    @JvmField
    val galleryRequestCode: Int = nextId()
    /**
     * Kept so onStop can cancel a removal that is still running.
     */
    private var removeKidFuture: ListenableFuture<FamilyManagement.RemoveKidResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kid_edit_details)

        val kidAge: String
        val kidGender: String
        val kidSleepTime: Int
        val kidWakeTime: Int

        // These values are what onSaveInstanceState wrote. Age and gender are the displayed
        // strings, which may be the optional placeholder, and the times are seconds parsed back
        // from the time views.
        if (savedInstanceState != null) {
            kidName = savedInstanceState.getString("extraKidNameKey", kid.name)
            kidAge = savedInstanceState.getString("extraAgeKey") ?: getString(R.string.optional)
            kidGender = savedInstanceState.getString("extraGenderKey") ?: getString(R.string.optional)
            kidSleepTime = savedInstanceState.getInt("extraSleepKey")
            kidWakeTime = savedInstanceState.getInt("extraWakeKey")
            backgroundColor = savedInstanceState.getSerializable("extraBackgroundColorKey") as UnsignedInteger
            avatarId = savedInstanceState.getSerializable("extraAvatarKey") as UnsignedInteger
        } else {
            kidName = kid.name
            // The age is read as unsigned bits, and both a null age and 0x7F show the optional
            // placeholder. For example, a stored 9 shows "9", while a stored 127 shows the
            // placeholder. onBackPressed writes 127 when the placeholder is displayed, so an unset
            // age survives a round trip.
            kidAge = kid.profile.profile.age
                    ?.let { UnsignedInteger.fromIntBits(it) }
                    ?.takeIf { it != UnsignedInteger.valueOf(0x7F) }
                    ?.let { NumberFormat.getIntegerInstance().format(it) } ?: getString(R.string.optional)
            // Any gender other than Male or Female shows the placeholder and is returned as
            // Gender.Unknown on exit.
            kidGender = when (kid.profile.profile.gender) {
                Gender.Male -> {
                    getString(R.string.boy)
                }
                Gender.Female -> {
                    getString(R.string.girl)
                }
                else -> {
                    getString(R.string.optional)
                }
            }

            // These ints are rendered with formatSecondsOfDay and later read from the views with
            // parseTimeToSeconds, so the time text views become the only copy of any edits.
            kidSleepTime = UnsignedInteger.fromIntBits(kid.profile.profile.sleepTime).toInt()
            kidWakeTime = UnsignedInteger.fromIntBits(kid.profile.profile.wakeTime).toInt()
            backgroundColor = UnsignedInteger.valueOf(kid.profile.profile.profileColor)
            avatarId = UnsignedInteger.fromIntBits(kid.avatar.avatarId)
        }

        // Saved state wins over the intent, so a photo picked before recreation is kept.
        // cameraPhotoPath has no intent fallback and is null on a fresh start.
        picturePath = savedInstanceState?.getString("pictureFilePathKey")
                ?: intent.getStringExtra("pictureFilePathKey")
        cameraPhotoPath = savedInstanceState?.getString("cameraPhotoPathKey")

        // This pixel size is reused for loading the photo and for the white oval drawn behind it.
        avatarSize = CommonUtils.dpToPx(144, this)
        CommonUtils.dpToPx(3, this)
        // set the toolbar title
        initStandardToolbar(this@KidEditDetailsActivity.getString(R.string.profile),
                R.drawable.ic_back_android)

        // The loading fragment must be in the layout, since the !! throws otherwise. It starts
        // hidden, and showLoading toggles it later.
        supportFragmentManager.findFragmentById(R.id.kid_settings_profile_loading_view)!!.view?.visibility = View.GONE

        findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).also {
            it.setText(kidName)

            // reset the cursor to the start of the name
            it.setSelection(0)
        }

        findViewById<StyledTextView>(R.id.kid_settings_profile_age).also {
            it.text = kidAge
            updateAgeTextColor(kidAge)
        }

        findViewById<LinearLayout>(R.id.kid_settings_profile_age_layout).setOnClickListener {
            showAgePicker()
        }

        findViewById<StyledTextView>(R.id.kid_settings_profile_gender).also {
            it.text = kidGender
            updateGenderTextColor(kidGender)
        }

        findViewById<LinearLayout>(R.id.kid_settings_profile_gender_layout).setOnClickListener {
            showGenderPicker()
        }

        findViewById<StyledTextView>(R.id.kid_settings_profile_sleep_time).also {
            it.text = CommonUtils.formatSecondsOfDay(kidSleepTime)
        }

        findViewById<LinearLayout>(R.id.kid_settings_profile_sleep_time_layout).setOnClickListener {
            // The picker opens at the time currently displayed, not the kid's original value, so a
            // second edit starts from the last pick. The answer returns through onTimePicked with
            // this code.
            TimeSelectDialogFragment.showTimePicker(supportFragmentManager, TAG, sleepTimeRequestCode,
                    CommonUtils.parseTime(findViewById(R.id.kid_settings_profile_sleep_time)))
        }

        findViewById<StyledTextView>(R.id.kid_settings_profile_wake_time).also {
            it.text = CommonUtils.formatSecondsOfDay(kidWakeTime)
        }

        findViewById<LinearLayout>(R.id.kid_settings_wake_time_layout).setOnClickListener {
            TimeSelectDialogFragment.showTimePicker(supportFragmentManager, TAG, wakeTimeRequestCode,
                    CommonUtils.parseTime(findViewById(R.id.kid_settings_profile_wake_time)))
        }

        findViewById<StyledTextView>(R.id.kid_settings_profile_delete_profile).setOnClickListener {
            // The dialog's answer arrives in onResult under deleteRequestCode, and only the
            // positive button starts the removal.
            ConfirmationDialogFragment.showRequestDialogWithNegative(supportFragmentManager,
                    TAG, deleteRequestCode,
                    getString(R.string.settings_delete_profile_confirm_title),
                    getString(R.string.delete_kid_profile_desc),
                    getString(R.string.delete), getString(R.string.cancel))
        }

        // Blue marks the name as not being edited. Focus is handed to the dummy view so the field
        // starts unfocused, matching the colors set by the focus listener below.
        findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).also {
            it.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
            it.isFocusable = true
            ViewUtils.clearFocusCompat(it, findViewById(R.id.kid_settings_profile_focus_dummy))
        }

        // Tapping anywhere on the name row puts the cursor at the end of the text, focuses the
        // field and asks for the soft keyboard.
        findViewById<LinearLayout>(R.id.kid_settings_profile_name_layout).setOnClickListener {
            findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).also {
                it.text?.let { text -> it.setSelection(text.length) }
                it.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(findViewById(R.id.kid_settings_profile_name_input), InputMethodManager.SHOW_IMPLICIT)
            }
        }

        findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).also {
            // The field is gray while focused. It turns blue with the cursor at the start when
            // focus leaves, and losing focus alone does not call updateKidName.
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).setTextColor(ContextCompat.getColor(this, R.color.gray_text_color))
                } else {
                    findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).also {
                        it.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
                        it.setSelection(0)
                    }
                }
            }
        }
        findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).also {
            // On any editor action, the text goes through updateKidName and the field is then
            // reset to kidName. A rejected entry, such as an empty one or one longer than 15
            // characters after trimming, therefore reverts to the last accepted name. Returning
            // false lets default editor-action handling still run.
            it.setOnEditorActionListener { _, _, _ ->
                updateKidName()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).setText(kidName)
                ViewUtils.clearFocusCompat(findViewById(R.id.kid_settings_profile_name_input), findViewById(R.id.kid_settings_profile_focus_dummy))
                false
            }
        }

        findViewById<LinearLayout>(R.id.kid_settings_background_color_image_layout).setOnClickListener {
            // The stored color is mapped back to a CymeVioColor so the picker can preselect it,
            // and the choice returns under colorRequestCode.
            val color = SelectColorActivity.CymeVioColor.findByColor(this, backgroundColor.toInt())
            startActivityForResult(SelectColorActivity.newIntent(this, color), colorRequestCode)
        }

        findViewById<LinearLayout>(R.id.kid_settings_avatar_image_linear_layout).setOnClickListener {
            // The picker gets the current avatar id and returns its choice under
            // avatarRequestCode.
            startActivityForResult(SelectAvatarActivity.createIntent(this, avatarId.toInt()), avatarRequestCode)
        }

        findViewById<StyledTextView>(R.id.kid_edit_details_why_we_ask).setOnClickListener {
            // This builds a static explanation screen and changes nothing in the profile.
            val listItems = arrayListOf(
                    DescriptionBlock(getString(R.string.first_name_to_identify_child, getString(R.string.app_name))),
                    DescriptionBlock(getString(R.string.name_to_display_in_app)),
                    DescriptionBlock(getString(R.string.require_bed_wake_times)),
                    DescriptionBlock(getString(R.string.age_gender_collection_details)),
                    DescriptionBlock(getString(R.string.option_add_child_photo)),
                    DescriptionBlock(null, null, getString(R.string.legal_info_privacy_policy), DescriptionActivity.LinkAction.OPEN_PRIVACY_POLICY)
            )
            startActivity(DescriptionActivity.createIntent(this, getString(R.string.why_we_ask_sentence), blocks = listItems))
        }

        //  Restore the avatar image and photo
        setAvatarId(avatarId.toInt())
        setPicturePath(picturePath)

        // The oval is avatarSize on each side and sits behind the photo frame.
        val background = ColorUtil.createOvalShape(avatarSize, avatarSize, ContextCompat.getColor(this, android.R.color.white))
        findViewById<FrameLayout>(R.id.kid_edit_details_profile_image).setBackground(background)

        findViewById<StyledButton>(R.id.kid_edit_details_change_photo)
                .setOnClickListener(KidEditDetailsClickListener(this))

        updateBackgroundColor()
    }

    private fun showAgePicker() {
        // The age is read from the view because the view holds the working value. For example, "7"
        // opens the picker at index 8, and the placeholder opens it at 0, the prompt.
        val ageText = findViewById<StyledTextView>(R.id.kid_settings_profile_age).text.toString().trim()
        // index 0 of the age list is the "select age" entry, so age n sits at index n + 1
        val selectedIndex = if (ageText != getString(R.string.optional)) {
            Integer.parseInt(ageText) + 1
        } else {
            0
        }
        NumberPickerDialog(this, KidAgeChangeListener(this), ageItems.toTypedArray(), selectedIndex).show()
    }

    private fun showGenderPicker() {
        // This is a linear match of the displayed text against genderItems. The placeholder
        // matches nothing, so the index stays 0; "girl" text, for example, gives index 2.
        val genderText = findViewById<StyledTextView>(R.id.kid_settings_profile_gender).text.toString().trim()
        var selectedIndex = 0
        for (i in genderItems.indices) {
            if (genderText == genderItems[i]) {
                selectedIndex = i
                break
            }
        }
        NumberPickerDialog(this, KidGenderChangeListener(this), genderItems.toTypedArray(), selectedIndex).show()
    }

    fun launchCameraCapture() {
        // The temp path is recorded before launching so the camera result can be cropped. If no
        // temp file can be made, nothing is launched.
        AvatarImageUtil.getTempPhotoFile(this)?.let { tempFile ->
            cameraPhotoPath = tempFile.absolutePath
            val captureIntent = AvatarImageUtil.createCameraIntent(this, tempFile)
            startActivityForResult(captureIntent, cameraRequestCode)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every options item, including the toolbar back arrow, goes through onBackPressed and so
        // also returns the edited kid.
        onBackPressed()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 continues to camera capture only when storage and camera permission are both held
        // now. Code 2 opens the image picker when the first requested permission was granted, and
        // other codes are ignored here.
        when (requestCode) {
            0 -> {
                if (grantResults.isNotEmpty() && CommonUtils.hasStoragePermission(this) && CommonUtils.hasCameraPermission(this)) {
                    launchCameraCapture()
                }
            }
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AvatarImageUtil.createImagePickerIntent(this)?.let { startActivityForResult(it, galleryRequestCode) }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Photo flow: a camera or gallery result goes to AvatarImageUtil.startCrop with
        // cropRequestCode, and the crop result goes to setPicturePath. Cancelled or empty results
        // return at once without touching state, and these returns also skip the super call at the
        // end.
        if (requestCode == avatarRequestCode) {
            if (resultCode != RESULT_OK || data == null) {
                return
            }

            val selection = data.getSerializableExtra("selectionBundleKey") as Int?
            selection?.let { setAvatarId(it) }
        } else if (requestCode == colorRequestCode) {
            if (resultCode != RESULT_OK || data == null) {
                return
            }

            // If the color extra is missing, the first CymeVioColor is used instead of keeping the
            // current color.
            var selection = data.getSerializableExtra("selectionKey") as SelectColorActivity.CymeVioColor?
            if (selection == null) {
                selection = SelectColorActivity.CymeVioColor.values().first()
            }

            backgroundColor = UnsignedInteger.valueOf(selection.getRgbColor(this).toLong())
            updateBackgroundColor()
        } else if (requestCode == cameraRequestCode) {
            if (resultCode != RESULT_OK) {
                return
            }

            // The crop uses the file the camera wrote into; if cameraPhotoPath is null, the result
            // is dropped.
            cameraPhotoPath?.let { path ->
                AvatarImageUtil.startCrop(this, cropRequestCode, path, false)
            } ?: return
        } else if (requestCode == cropRequestCode) {
            if (resultCode != RESULT_OK || data == null) {
                return
            }

            // The cropped file's path becomes the new picture, and a null output keeps the old
            // one.
            UCrop.getOutput(data)?.let { setPicturePath(it.path) }
        } else if (requestCode == galleryRequestCode) {
            if (resultCode != RESULT_OK || data == null || data.data == null) {
                return
            }

            // The gallery URI is first turned into a file path; if it cannot be resolved, the flow
            // ends with no change.
            val path = FileUtil.getPathFromUri(this, data.data) ?: return
            AvatarImageUtil.startCrop(this, cropRequestCode, path, false)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The result is built entirely from current state. Age and gender come from their text views,
     * times are parsed from the time views, color and avatar id come from fields, and the name
     * comes from kidName. The avatar type is always set to Avatar, the photo path travels as a
     * separate extra, and the result is RESULT_OK even when nothing changed.
     */
    override fun onBackPressed() {

        // 127 for the placeholder is the value onCreate hides as no age. Any other text must parse
        // as a plain integer, which the age list provides for 0 to 100.
        val age = if (findViewById<StyledTextView>(R.id.kid_settings_profile_age).text == getString(R.string.optional)) {
            127
        } else {
            Integer.parseInt(findViewById<StyledTextView>(R.id.kid_settings_profile_age).text.toString())
        }
        val gender = when (findViewById<StyledTextView>(R.id.kid_settings_profile_gender).text) {
            getString(R.string.boy) -> Gender.Male
            getString(R.string.girl) -> Gender.Female
            else -> Gender.Unknown
        }

        val sleepTime = CommonUtils.parseTimeToSeconds(findViewById<StyledTextView>(R.id.kid_settings_profile_sleep_time).text.toString())
        val wakeTime = CommonUtils.parseTimeToSeconds(findViewById<StyledTextView>(R.id.kid_settings_profile_wake_time).text.toString())
        val profile = kid.kid.profile
        // The copy arguments are positional in the order gender, age, color, wake, sleep, so keep
        // this order in step with the profile's copy signature.
        val cymeVio = profile.copy(gender, age, backgroundColor.toLong(), wakeTime, sleepTime)

        val avatar = kid.kid.avatar
        val avatarInfo = avatar.copy(KidAvatarType.Avatar, avatarId.toInt())
        val updatedKid = kid.kid.withName(kidName).withProfile(cymeVio).copy(avatar = avatarInfo)

        val intent = Intent()
        intent.putExtra("extraKidKey", ExtendedKid(updatedKid))
        intent.putExtra("pictureFilePathKey", picturePath)

        setResult(RESULT_OK, intent)

        finish()
    }

    /**
     * Callers are the editor-action listener and onSaveInstanceState. For example, "  Sam  " trims
     * to "Sam" and is stored, while a 16-character name or blank text leaves kidName unchanged.
     */
    fun updateKidName() {
        findViewById<StyledEditText>(R.id.kid_settings_profile_name_input).also { editText ->
            val inputText = editText.text.toString().trim()

            //  Check the name against a pattern.  The operative part of this pattern is the
            //  length.
            val pattern = Pattern.compile("^.{1,15}$")
            val matches = pattern.matcher(inputText).matches()
            if (!matches) {
                return
            }

            // save the name if it has changed and is not empty
            if (inputText != kidName && inputText.isNotEmpty()) {
                kidName = inputText
            }
        }
    }

    fun updateBackgroundColor() {
        // The swatch oval's diameter equals the ImageView's layout width, so the color fills a
        // circle the size of the view.
        val backgroundColorSize = findViewById<ImageView>(R.id.kid_settings_background_color_image).layoutParams.width
        findViewById<ImageView>(R.id.kid_settings_background_color_image).setImageDrawable(ColorUtil.createOvalShape(
                backgroundColorSize,
                backgroundColorSize,
                ColorUtil.rgbToColor(backgroundColor.toInt())))
    }

    fun setPicturePath(path: String?) {
        // The field and the photo view are updated together. This runs on restore in onCreate and
        // again after each successful crop.
        picturePath = path

        findViewById<AvatarImage>(R.id.kid_edit_details_profile_image).loadFile(picturePath, avatarSize)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // updateKidName runs first, so a typed but unsubmitted name is kept if valid. Age and
        // gender are saved as displayed text and times as seconds, matching what the restore
        // branch of onCreate reads.
        updateKidName()
        outState.putString("extraKidNameKey", kidName)
        outState.putSerializable("extraBackgroundColorKey", backgroundColor)
        outState.putSerializable("extraAvatarKey", avatarId)
        outState.putString("extraAgeKey", findViewById<StyledTextView>(R.id.kid_settings_profile_age).text.toString())
        outState.putString("extraGenderKey", findViewById<StyledTextView>(R.id.kid_settings_profile_gender).text.toString())
        outState.putInt("extraSleepKey", CommonUtils.parseTimeToSeconds(findViewById<StyledTextView>(R.id.kid_settings_profile_sleep_time).text.toString()))
        outState.putInt("extraWakeKey", CommonUtils.parseTimeToSeconds(findViewById<StyledTextView>(R.id.kid_settings_profile_wake_time).text.toString()))
        outState.putString("pictureFilePathKey", picturePath)
        outState.putString("cameraPhotoPathKey", cameraPhotoPath)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // This cancels any removal still pending when the screen stops and hides the keyboard for
        // the focused view.
        removeKidFuture.cancelFuture()
        ViewUtils.hideKeyboard(currentFocus)
        super.onStop()
    }

    override fun onResult(requestCode: Int, resultCode: Int, args: Bundle?) {
        // Only deleteRequestCode is handled here; any other code is passed to the superclass.
        if (requestCode == deleteRequestCode) {
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                // Do nothing
            } else if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                showLoading(true)
                // The loading view is shown before the request starts, and the field is then
                // reassigned to the wrapped future, so onStop cancels the wrapper.
                removeKidFuture = FamilyDataManager.removeKid(CurrentFamily.familyId, kid.kidId)
                // Wraps the removal so that, once the loading view was posted, completion is not
                // reported sooner than the standard minimum execution time.
                removeKidFuture = removeKidFuture!!.withLoadingDeferral(Runnable { showLoading(true) })
                // With directExecutor, RemoveKidCallback runs on whichever thread completes the
                // future.
                FluentFuture.from(removeKidFuture!!).addCallback(RemoveKidCallback(this, this), MoreExecutors.directExecutor())
            }
        } else {
            super.onResult(requestCode, resultCode, args)
        }
    }

    /**
     * The menu resource depends on whether a custom picture exists. Every item title is passed
     * through CommonUtils.styledText before showing, and clicks go to KidPhotoMenuListener.
     */
    fun showPhotoMenu() {
        val menu = PopupMenu(this, findViewById(R.id.kid_edit_details_change_photo))
        if (picturePath != null) {
            menu.menuInflater.inflate(R.menu.menu_picture, menu.menu)
        } else {
            menu.menuInflater.inflate(R.menu.menu_no_personal_picture, menu.menu)
        }

        for (i in 0 until menu.menu.size()) {
            val item = menu.menu.getItem(i)
            item.title = CommonUtils.styledText(item.title.toString(), this)
        }

        menu.setOnMenuItemClickListener(KidPhotoMenuListener(this))
        menu.show()
    }

    override fun onTimePicked(requestCode: Int, time: LocalTime?) {
        // A null time leaves both views unchanged. Otherwise the request code picks which view
        // gets the formatted time, which onBackPressed and onSaveInstanceState later parse back.
        if (time == null) {
            return
        }

        if (requestCode == sleepTimeRequestCode && findViewById<StyledTextView>(R.id.kid_settings_profile_sleep_time) != null) {
            findViewById<StyledTextView>(R.id.kid_settings_profile_sleep_time).text = CommonUtils.formatTime(time)
        } else if (requestCode == wakeTimeRequestCode && findViewById<StyledTextView>(R.id.kid_settings_profile_wake_time) != null) {
            findViewById<StyledTextView>(R.id.kid_settings_profile_wake_time).text = CommonUtils.formatTime(time)
        }
    }

    /**
     * The loading view and the form scroll view are shown one at a time. setCoinsUpdated receives
     * the inverse of isLoading.
     */
    fun showLoading(isLoading: Boolean) {
        setCoinsUpdated(!isLoading)
        supportFragmentManager.findFragmentById(R.id.kid_settings_profile_loading_view)!!.view
                ?.visibility = if (isLoading) View.VISIBLE else View.GONE
        findViewById<ScrollView>(R.id.kid_settings_profile_view).visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    fun setAvatarId(avatarId: Int) {
        // The id is stored as unsigned bits so any Int bit pattern comes back unchanged from
        // avatarId.toInt(). The image is reloaded at 144 dp.
        this.avatarId = UnsignedInteger.fromIntBits(avatarId)

        val avatarSize = CommonUtils.dpToPx(144, this)
        val imageView = findViewById<ImageView>(R.id.kid_settings_avatar_image_layout)
        AvatarImageUtil.loadAvatarResource(this, imageView, this.avatarId, avatarSize)
    }

    fun updateGenderTextColor(gender: String) {
        // The placeholder text is gray and a real value is blue, the same rule updateAgeTextColor
        // applies to the age view.
        val color = if (gender == getString(R.string.optional)) {
            R.color.gray_text_color
        } else {
            R.color.blue_text_color
        }
        findViewById<StyledTextView>(R.id.kid_settings_profile_gender).setTextColor(ContextCompat.getColor(this, color))
    }

    fun updateAgeTextColor(age: String) {
        val color = if (age == getString(R.string.optional)) {
            R.color.gray_text_color
        } else {
            R.color.blue_text_color
        }
        findViewById<StyledTextView>(R.id.kid_settings_profile_age).setTextColor(ContextCompat.getColor(this, color))
    }
}
