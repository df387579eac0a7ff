/*
 * A base activity for profile screens that carries two maps of connection-status changes through a
 * chain of screens and hands them back to the caller. One map is keyed by Long for individuals and
 * the other by Int for families. The maps come from the launching intent on first creation or from
 * saved state after recreation. They are replaced whenever a screen launched with this activity's
 * requestCode returns RESULT_OK. Back navigation returns the maps under the same two keys that
 * createIntent writes and onCreate reads.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity

abstract class ConnectionProfileBaseActivity: AbstractBottomBarActivity() {
    /**
     * Assigned in onCreate. Reading it before that point throws.
     */
    lateinit var individualUpdates: HashMap<Long, ConnectionStatus>
    lateinit var familyUpdates: HashMap<Int, ConnectionStatus>
    /**
     * Fixed for each instance. Only results that come back with this code replace the maps.
     */
    val requestCode = nextId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Saved state takes priority over the intent extras, so changes made after launch
            // survive recreation.
            individualUpdates = savedInstanceState.getSerializable("IndividualConnectionProfileActivity_connectionUpdatesKey") as HashMap<Long, ConnectionStatus>
            familyUpdates = savedInstanceState.getSerializable("FamilyConnectionProfileActivity_connectionUpdatesKey") as HashMap<Int, ConnectionStatus>
        } else {
            // Expects the launcher to have supplied both extras, as createIntent does. A missing
            // extra gives null, and the cast to a non-null map then throws.
            individualUpdates = intent.getSerializableExtra("IndividualConnectionProfileActivity_connectionUpdatesKey") as HashMap<Long, ConnectionStatus>
            familyUpdates = intent.getSerializableExtra("FamilyConnectionProfileActivity_connectionUpdatesKey") as HashMap<Int, ConnectionStatus>
        }
    }

    /**
     * Every options item, not only Up, is treated as back, so it also returns the maps.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The returned maps replace the current ones rather than being merged into them.
            individualUpdates = data?.getSerializableExtra("IndividualConnectionProfileActivity_connectionUpdatesKey") as HashMap<Long, ConnectionStatus>
            familyUpdates = data?.getSerializableExtra("FamilyConnectionProfileActivity_connectionUpdatesKey") as HashMap<Int, ConnectionStatus>
        }
    }

    override fun onBackPressed() {
        val returnIntent = Intent().apply {
            putExtra("IndividualConnectionProfileActivity_connectionUpdatesKey", individualUpdates)
            putExtra("FamilyConnectionProfileActivity_connectionUpdatesKey", familyUpdates)
        }
        // Always RESULT_OK, even when nothing changed, so the caller always receives the current
        // maps.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("IndividualConnectionProfileActivity_connectionUpdatesKey", individualUpdates)
        outState.putSerializable("FamilyConnectionProfileActivity_connectionUpdatesKey", familyUpdates)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun <T> createIntent(context: Context, classType: Class<T>, individualUpdates: HashMap<Long, ConnectionStatus>, familyUpdates: HashMap<Int, ConnectionStatus>): Intent {
            return Intent(context, classType).apply {
                putExtra("IndividualConnectionProfileActivity_connectionUpdatesKey", individualUpdates)
                putExtra("FamilyConnectionProfileActivity_connectionUpdatesKey", familyUpdates)
            }
        }
    }
}
