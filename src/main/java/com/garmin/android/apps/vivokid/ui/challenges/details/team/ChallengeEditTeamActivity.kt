/*
 * Lets the user edit one challenge team's name and avatar, then hands the edited team back to the
 * caller. The team arrives as a parcelable extra, is held in mTeam, and is kept across recreation
 * through the saved state bundle. A name comes back through the text input dialog callback, and an
 * avatar through a result from SelectTeamAvatarActivity. Each replaces mTeam with a copy and
 * refreshes its view. Back or any toolbar item returns the current team with RESULT_OK.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.ViewIds
import app.ui.dialog.DialogStringListener
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.ui.controls.dialog.TextInputDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity
import java.text.NumberFormat

class ChallengeEditTeamActivity : AbstractToolbarActivity(), DialogStringListener {
    companion object {

        /**
         * The extra keys must match the ones read by teamNumberProvider, intentTeamProvider and
         * onBackPressed.
         */
        fun createIntent(context: Context, teamNumber: Int, team: Team) : Intent {
            val intent = Intent(context, ChallengeEditTeamActivity::class.java)
            intent.putExtra("teamKey", team)
            intent.putExtra("teamNumberKey", teamNumber)
            return intent
        }
    }
    /**
     * Compared in onResult and onActivityResult to decide which edit a result belongs to.
     */
    private val nameRequestCode = nextId()
    private val avatarRequestCode = nextId()
    /**
     * Falls back to 1 when the intent or extra is missing, and is used only for the toolbar title.
     */
    private val teamNumberProvider: Int by lazy { intent?.getIntExtra("teamNumberKey", 1)?: 1 }
    private val intentTeamProvider: Team by lazy {
        // Throws when launched without a team, but is read only on first creation, when there is
        // no saved state.
        intent?.getParcelableExtra<Team>("teamKey") ?: throw IllegalStateException("Team missing.")
    }
    /**
     * Assigned in onCreate before any view or callback reads it.
     */
    lateinit var mTeam: Team

    override fun onResult(requestCode: Int, resultCode: Int, value: String?) {
        // Null is treated as empty, and clipping and trimming run for every result before the
        // request code is checked.
        var v = value?:""
        // Limit the name to 200 bytes before trimming it
        if (CommonUtils.byteCount(v) > 200) v = CommonUtils.clipToBytes(v, 200)
        v = v.trim()
        // A name that is blank after trimming is ignored, so "   " leaves the old name in place.
        if (requestCode == nameRequestCode && resultCode == Activity.RESULT_OK && v.isNotBlank()) {
            if (value != mTeam.name) {
                mTeam = mTeam.copy(name = v)
                findViewById<StyledTextView>(ViewIds.challenge_team_name).text = mTeam.name
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == avatarRequestCode && resultCode == Activity.RESULT_OK) {
            // The safe cast yields null for a missing or wrong-typed extra, which leaves the team
            // unchanged.
            val avatar = (data?.getSerializableExtra("adapterSelectionExtra") as? SelectTeamAvatarActivity.TeamAvatar)
            if (avatar != null) {
                mTeam = mTeam.copy(teamAvatar = avatar)
                findViewById<AvatarImage>(ViewIds.challenge_team_avatar).loadTeam(mTeam)
            }
        }
    }

    /**
     * Skips super and always reports RESULT_OK, even when nothing was edited.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("teamKey", mTeam)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins, so edits survive recreation, and the intent is only the first source.
        mTeam = savedInstanceState?.getParcelable<Team>("teamKey") ?: intentTeamProvider
        setContentView(R.layout.activity_challenge_edit_team)
        // The team number is formatted with the locale's integer format.
        val title = getString(R.string.team_number, NumberFormat.getIntegerInstance().format(teamNumberProvider))
        initStandardToolbar(title, R.drawable.ic_back_android)
        findViewById<StyledTextView>(ViewIds.challenge_team_name).text = mTeam.name
        findViewById<AvatarImage>(ViewIds.challenge_team_avatar).loadTeam(mTeam)
        findViewById<ConstraintLayout>(ViewIds.challenge_team_name_layout).setOnClickListener {
            showTextInputDialog(nameRequestCode, mTeam.name, getString(R.string.name))
        }
        findViewById<ConstraintLayout>(ViewIds.challenge_team_avatar_layout).setOnClickListener {
            startActivityForResult(SelectTeamAvatarActivity.createIntent(this@ChallengeEditTeamActivity, mTeam.teamAvatar), avatarRequestCode)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that onCreate reads back.
        outState.putParcelable("teamKey", mTeam)
        super.onSaveInstanceState(outState)
    }

    /**
     * The 200-byte limit matches the clip in onResult, and minLength 1 rejects empty input.
     */
    fun showTextInputDialog(requestCode: Int, value: String?, title: String) {
        TextInputDialogFragment.show(supportFragmentManager
                , requestCode, title,
                positiveText = getString(R.string.lbl_ok),
                negativeText = getString(R.string.cancel),
                minLength = 1,
                maxBytes = 200,
                initialText = value)
    }
}
