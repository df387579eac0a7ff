/*
 * Checks how connection changes reported by other screens are applied to the connection list.
 * model() seeds results with three people and two families. Each status test applies updates
 * through ConnectionListViewModel, then idles the main looper before reading results, so any
 * update posted there has landed. The add-connections test chains real activities, replaying each
 * family profile's result into AddConnectionsActivity, and checks that only changed statuses end
 * up in the add screen's own result. The last test feeds suggestions to ConnectionListAdapter and
 * reads back its display rows.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.content.Intent
import android.os.Looper
import app.family.connection.handlers.ConnectionListAdapter
import app.util2.FutureResult
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionInfo
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilySearchResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.ThinFamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import org.junit.Assert.assertEquals
import com.garmin.android.apps.vivokid.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The connection list after a profile or add-connections screen reports what the user did: accepted
 * connections change status in place, declined or removed ones leave the list.
 */
@RunWith(StartApp.Runner::class)
class ConnectionStatusTest {
    /**
     * The Int field, the user name, the display name and userId are all derived from the one id,
     * so person(1) is user 1 throughout.
     */
    private fun person(id: Long) =
            IndividualConnection(null, id.toInt(), "user$id", "User $id", id, null, null, null, null, null, null)

    /**
     * Every family starts as INVITE_PENDING, and the given id is used as both the first and the
     * last argument.
     */
    private fun family(id: Int) = ThinFamilyConnection(id, "Family $id", null, ConnectionStatus.INVITE_PENDING, 1, 1, id)

    /**
     * Each call builds a fresh model whose FutureResult has a null error and holds mutable lists
     * of three people and two families.
     */
    private fun model() = ConnectionListViewModel().apply {
        results.value = FutureResult(ConnectionListViewModel.ConnectionsResults(
                mutableListOf(person(1), person(2), person(3)), mutableListOf(family(7), family(8))), null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun acceptedConnectionsStayAndDeclinedOrRemovedOnesLeave() {
        val model = model()
        // Three outcomes in one call: CONNECTED_OVERRIDE keeps user 1 with its new status, while
        // DECLINED_OVERRIDE and NOT_CONNECTED_OVERRIDE remove users 2 and 3.
        model.updateIndividualStatuses(mapOf(1L to ConnectionStatus.CONNECTED_OVERRIDE,
                2L to ConnectionStatus.DECLINED_OVERRIDE, 3L to ConnectionStatus.NOT_CONNECTED_OVERRIDE))
        idle()
        val people = model.results.value!!.result!!.individualConnections!!
        assertEquals(listOf(1L), people.map { it.userId })
        assertEquals(ConnectionStatus.CONNECTED_OVERRIDE, people[0].connectionStatus)

        // Families follow the same rule: declined family 7 leaves, and connected family 8 stays
        // with its status changed from INVITE_PENDING.
        model.updateFamilyStatus(7, ConnectionStatus.DECLINED_OVERRIDE)
        model.updateFamilyStatus(8, ConnectionStatus.CONNECTED_OVERRIDE)
        idle()
        val families = model.results.value!!.result!!.familyConnections!!
        assertEquals(listOf(8), families.map { it.familyId })
        assertEquals(ConnectionStatus.CONNECTED_OVERRIDE, families[0].getConnectionStatus())
    }

    @Test
    fun updatesForUnknownConnectionsLeaveTheListAlone() {
        val model = model()
        // The whole results value is kept so it can be compared by equality; updates for the
        // unknown id 99 must leave it equal, still with three people.
        val before = model.results.value
        model.updateIndividualStatus(99L, ConnectionStatus.DECLINED_OVERRIDE)
        model.updateFamilyStatus(99, ConnectionStatus.DECLINED_OVERRIDE)
        idle()
        assertEquals(before, model.results.value)
        assertEquals(3, model.results.value!!.result!!.individualConnections!!.size)
    }

    @Test
    fun addConnectionsHandsBackTheUpdatesOfEveryFamilyProfileOpened() {
        val screen = Robolectric.buildActivity(AddConnectionsActivity::class.java).setup().get()
        // Each round opens a family profile from the add screen, records a status change in the
        // profile's familyUpdates map if one is given, backs out, and hands the profile's result
        // code and intent back to the add screen.
        fun openProfileAndGoBack(familyId: Int, newStatus: ConnectionStatus?) {
            screen.onItemSelected(DisplayConnection(family(familyId)))
            val started = shadowOf(screen).nextStartedActivityForResult
            // create() alone is used, since the profile only needs to hold familyUpdates and
            // answer onBackPressed.
            val profile = Robolectric.buildActivity(FamilyConnectionProfileActivity::class.java, started.intent).create().get()
            newStatus?.let { profile.familyUpdates[familyId] = it }
            profile.onBackPressed()
            shadowOf(screen).receiveResult(started.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        }
        openProfileAndGoBack(7, ConnectionStatus.CONNECTED_OVERRIDE)
        // Family 8 is opened but left unchanged, so it must not appear in the collected map.
        openProfileAndGoBack(8, null)
        screen.onBackPressed()
        val result: Intent = shadowOf(screen).resultIntent
        // The add screen's result holds only family 7's change, under the profile screen's updates
        // key, so only visits that changed something are carried back.
        assertEquals(mapOf(7 to ConnectionStatus.CONNECTED_OVERRIDE),
                result.getSerializableExtra("FamilyConnectionProfileActivity_connectionUpdatesKey"))
    }

    @Test
    fun suggestedFamiliesWaitingOnAnInviteAreListedByName() {
        fun suggestion(id: Int, name: String, status: ConnectionStatus) =
                FamilyConnection(FamilyConnectionInfo(id, name, null), id, status, null, null)
        val adapter = ConnectionListAdapter(RuntimeEnvironment.getApplication())
        // Two suggestions, one with an invite received and one with an invite sent, must both
        // appear as DisplayConnection rows in name order; other row types in currentList are
        // filtered out.
        adapter.showSuggestions(FamilySearchResponse(listOf(
                suggestion(1, "Ada family", ConnectionStatus.PENDING_INVITE_RECEIVED),
                suggestion(2, "Zed family", ConnectionStatus.PENDING_INVITE_SENT))))
        // The list update is finished by idling the main looper before currentList is read.
        idle()
        assertEquals(listOf("Ada family", "Zed family"),
                adapter.currentList.filterIsInstance<DisplayConnection>().map { it.displayName })
    }
}
