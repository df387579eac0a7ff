/*
 * A profile header view that shows either a "connected" indicator or up to three action buttons,
 * depending on a connection status. The view inflates its layout once when it is built. Each call
 * to bindStatus first puts every child back to one default state and then changes only what the
 * given status needs, so the view can be bound again whenever the status changes. Button taps go
 * to whichever of the four listener properties is set at the moment of the tap.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import app.ids.ViewIds
import app.util2.Family2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView

class ConnectionProfile @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The button lambdas read these properties when the button is tapped, not when bindStatus
     * runs. They can be set or replaced before or after binding, and a null value makes the tap do
     * nothing.
     */
    var inviteClickListener: OnClickListener? = null
    var acceptClickListener: OnClickListener? = null
    var declineClickListener: OnClickListener? = null
    var cancelClickListener: OnClickListener? = null

    init {
        // Adds the layout's children directly to this view, which is what lets the findViewById
        // calls in bindStatus find them.
        inflate(context, R.layout.view_connection_profile, this)
    }

    /**
     * hideForNonPro matters only for the not-connected group of statuses. For example,
     * NOT_CONNECTED with hideForNonPro true on a client that is not pro shows neither buttons nor
     * indicator.
     */
    fun bindStatus(connectionStatus: ConnectionStatus, hideForNonPro: Boolean) {
        findViewById<StyledTextView>(ViewIds.profile_connected_indicator).visibility = View.GONE
        findViewById<TableLayout>(ViewIds.profile_buttons).visibility = View.VISIBLE

        // default to hiding all of the buttons
        findViewById<StyledButton>(ViewIds.profile_primary_button).visibility = View.GONE
        // The pending-request branch disables the primary button, so it is turned back on here.
        // Without this, binding PENDING_INVITE_SENT and then NOT_CONNECTED would leave a Connect
        // button that cannot be tapped.
        findViewById<StyledButton>(ViewIds.profile_primary_button).isEnabled = true
        findViewById<StyledButton>(ViewIds.profile_secondary_button).visibility = View.GONE
        findViewById<StyledButton>(ViewIds.profile_tertiary_button).visibility = View.GONE
        
        // Any status not listed falls into the empty else branch, which leaves the button table
        // visible but with every button hidden.
        when(connectionStatus){
            ConnectionStatus.ALREADY_CONNECTED,
            ConnectionStatus.CONNECTED,
            ConnectionStatus.CONNECTED_OVERRIDE -> {
                findViewById<StyledTextView>(ViewIds.profile_connected_indicator).visibility = View.VISIBLE
                findViewById<TableLayout>(ViewIds.profile_buttons).visibility = View.GONE
            }
            ConnectionStatus.DECLINED,
            ConnectionStatus.DECLINED_OVERRIDE,
            ConnectionStatus.FAILED,
            ConnectionStatus.NOT_CONNECTED,
            ConnectionStatus.NOT_CONNECTED_OVERRIDE -> {
                // only show connect button if !(hide for non pros && client is non-pro)
                if (hideForNonPro && !Family2.isConnectPro) {
                    // Hides the whole button table, not just the button, so no empty button row is
                    // left on screen.
                    findViewById<TableLayout>(ViewIds.profile_buttons).visibility = View.GONE
                } else {
                    findViewById<StyledButton>(ViewIds.profile_primary_button).visibility = View.VISIBLE
                    findViewById<StyledButton>(ViewIds.profile_primary_button).text = context.getString(R.string.connect)
                    // Each bind replaces the primary button's handler, so the same button can
                    // route to invite or to accept depending on the last status bound.
                    findViewById<StyledButton>(ViewIds.profile_primary_button).setOnClickListener {
                        inviteClickListener?.onClick(it)
                    }
                }
            }
            ConnectionStatus.PENDING_INVITE_RECEIVED -> {
                findViewById<StyledButton>(ViewIds.profile_primary_button).visibility = View.VISIBLE
                findViewById<StyledButton>(ViewIds.profile_primary_button).text = context.getString(R.string.accept)
                findViewById<StyledButton>(ViewIds.profile_primary_button).setOnClickListener {
                    acceptClickListener?.onClick(it)
                }
                findViewById<StyledButton>(ViewIds.profile_secondary_button).visibility = View.VISIBLE
                findViewById<StyledButton>(ViewIds.profile_secondary_button).text = context.getString(R.string.decline)
                findViewById<StyledButton>(ViewIds.profile_secondary_button).setOnClickListener {
                    declineClickListener?.onClick(it)
                }
            }
            ConnectionStatus.INVITE_PENDING,
            ConnectionStatus.PENDING_INVITE_SENT -> {
                findViewById<StyledButton>(ViewIds.profile_primary_button).visibility = View.VISIBLE
                // The disabled primary button only shows that the request was sent. Cancelling is
                // done through the tertiary button.
                findViewById<StyledButton>(ViewIds.profile_primary_button).isEnabled = false
                findViewById<StyledButton>(ViewIds.profile_primary_button).text = context.getString(R.string.request_sent_label)
                findViewById<StyledButton>(ViewIds.profile_tertiary_button).visibility = View.VISIBLE
                findViewById<StyledButton>(ViewIds.profile_tertiary_button).text = context.getString(R.string.cancel_request)
                findViewById<StyledButton>(ViewIds.profile_tertiary_button).setOnClickListener {
                    cancelClickListener?.onClick(it)
                }
            }
            ConnectionStatus.FOLLOWING,
            ConnectionStatus.CAN_NOT_CONNECT_OVERRIDE -> {
                // These statuses show neither buttons nor the connected indicator.
                findViewById<TableLayout>(ViewIds.profile_buttons).visibility = View.GONE
            }
            else -> {
            }
        }
    }
}
