/*
 * Extends the challenge participants list with two header rows, an editable team name and a team
 * avatar, placed above the inherited participant rows. The list holds mixed items: two string tags
 * stand for the headers, followed by the base adapter's items minus its create-instruction rows.
 * Name edits are kept in teamName and reported through TeamDataHandler, with defaultName sent in
 * place of a blank name. Avatar taps are only forwarded to the handler. A new avatar appears once
 * the host assigns teamAvatar, which redraws the list.
 */
package app.challenges.create.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ui.widgets.SimpleTextWatcher
import app.util.byteCount
import app.util.clipToBytes
import app.util2.ViewUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeParticipantsAdapter
import com.garmin.android.apps.vivokid.ui.challenges.details.team.SelectTeamAvatarActivity
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import app.family.connection.handlers.DisplayConnectionListener

/**
 * defaultName is both the starting name and the name reported whenever the entered name is blank.
 */
class TeamChallengeParticipantsAdapter(
    context: Context,
    private val defaultName: String,
    defaultAvatar: SelectTeamAvatarActivity.TeamAvatar,
    private val dataHandler: TeamDataHandler,
    displayConnectionListener: DisplayConnectionListener?,
    challengeParticipantsHandler: ChallengeParticipantsAdapter.FindPeopleListener
) :
    ChallengeParticipantsAdapter(
        context,
        displayConnectionListener,
        challengeParticipantsHandler,
        TeamParticipantsDiffCallback()
    ) {

    companion object {
        /**
         * These tags are list items themselves and are matched by equality in getItemViewType and
         * the diff callback, so they must differ from every item the base adapter produces.
         */
        private const val TAG_TEAM_NAME = "TeamChallengeParticipantsAdapter_teamName"
        private const val TAG_TEAM_AVATAR = "TeamChallengeParticipantsAdapter_teamAvatar"
    }


    /**
     * onNameChanged always receives a non-blank name. onAvatarClicked carries no data, and the
     * choice comes back by assigning teamAvatar.
     */
    interface TeamDataHandler {
        fun onNameChanged(teamName: String)
        fun onAvatarClicked()
    }

    /**
     * Both header view types are taken from nextId when the adapter is built, so they are fixed
     * for its lifetime.
     */
    private val teamNameViewType = nextId()
    private val teamAvatarViewType = nextId()

    /**
     * Holds the trimmed text as typed, which may be blank, unlike the value sent to the handler.
     */
    private var teamName = defaultName
    var teamAvatar = defaultAvatar
        set(value) {
            // The reference check skips redraws when the same avatar is set again. A real change
            // rebinds every row, participants included, not just the avatar row.
            if (field !== value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * The header order is fixed: name row at position 0, avatar row at position 1, then
     * participants.
     */
    override fun buildItems(): MutableList<Any> {
        val items = mutableListOf<Any>()
        items.add(TAG_TEAM_NAME)
        items.add(TAG_TEAM_AVATAR)

        // Leave out the base adapter's create instruction items
        items.addAll(super.buildItems().filterNot { item ->
            item is CreateInstructionItem
        })

        return items
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            TAG_TEAM_NAME -> teamNameViewType
            TAG_TEAM_AVATAR -> teamAvatarViewType
            else -> super.getItemViewType(position)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ItemViewHolder = when (viewType) {
        teamNameViewType ->
            TeamNameViewHolder(inflater.inflate(R.layout.view_challenge_team_name, parent, false))
        teamAvatarViewType ->
            TeamAvatarViewHolder(inflater.inflate(R.layout.view_challenge_team_avatar, parent, false))
        else -> super.createViewHolder(inflater, parent, viewType)
    }

    class TeamParticipantsDiffCallback : ParticipantDiffCallback() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Only a pair of name tags is matched here. Every other pair, including the avatar
            // tag, is left to the base callback.
            return if (oldItem == TeamChallengeParticipantsAdapter.TAG_TEAM_NAME &&
                newItem == TeamChallengeParticipantsAdapter.TAG_TEAM_NAME) {
                true
            } else {
                super.areItemsTheSame(oldItem, newItem)
            }
        }
    }

    // Use inner class so adapter state is available to the listeners
    inner class TeamNameViewHolder(view: View) : ItemViewHolder(view) {
        val nameContainer = view.findViewById<View>(R.id.challenge_team_name_content)!!
        val nameInput = view.findViewById<EditText>(R.id.challenge_team_name_input)!!

        init {
            // Tapping anywhere in the name row focuses the field and opens the keyboard.
            nameContainer.setOnClickListener { _ ->
                nameInput.requestFocus()
                ViewUtils.showKeyboard(nameInput)
            }

            nameInput.addTextChangedListener(object: SimpleTextWatcher() {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    var nameText = text?.toString() ?: ""

                    // Clip team name to at most 200 bytes
                    if (nameText.byteCount() > 200) {
                        nameText = nameText.clipToBytes(200)
                        nameInput.setText(nameText)
                    }

                    // Trimming comes before the comparison, so typing "Red " after "Red" matches
                    // the stored value and sends no callback.
                    nameText = nameText.trim()

                    if (teamName != nameText) {
                        teamName = nameText

                        // For blank input teamName stays blank, but the handler is told
                        // defaultName, so the host never gets an empty name.
                        val nameChanged = if (nameText.isBlank()) {
                            // Use the default name when there is no team name entered.  Entering
                            // only spaces in the name will not work either.
                            defaultName
                        } else {
                            nameText
                        }

                        dataHandler.onNameChanged(nameChanged)
                    }
                }
            })

            // The setText here re-runs the watcher, which stores defaultName in teamName and
            // reports it to the handler.
            nameInput.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
                if (!focused && teamName.isBlank()) {
                    // Default team name when losing focus and no team name was entered
                    nameInput.setText(defaultName)
                }
            }
        }

        override fun bindItem(position: Int) {
            // teamName is already trimmed, so the watcher fired by this setText finds no change
            // and sends no callback on rebind.
            nameInput.setText(teamName)
        }
    }

    // Use inner class so adapter is available for on click
    inner class TeamAvatarViewHolder(view: View) : ItemViewHolder(view) {
        val avatarContainer = view.findViewById<View>(R.id.challenge_team_avatar_content)!!
        val avatarImage = view.findViewById<AvatarImage>(R.id.challenge_team_avatar_image)!!

        init {
            avatarContainer.setOnClickListener {
                dataHandler.onAvatarClicked()
            }
        }

        override fun bindItem(position: Int) {
            // Reads the adapter's current avatar, which the teamAvatar setter refreshes through
            // notifyDataSetChanged.
            avatarImage.loadImageById(teamAvatar.drawableRes)
        }
    }
}
