/*
 * Builds, once when the class initializes, a shared "debug_antfs_host" message definition with
 * number 73 and its full field list, and lets callers wrap a Mesg as this type. The static
 * constant is created first and the static block then appends field entries to its fields
 * collection, so code that reads DEBUG_ANTFS_HOST through this class sees it already filled.
 * Fields 0 to 28 are named for link and transfer outcomes and are all declared as UINT16. The last
 * two entries use the separate numbers 252 and 251.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class DebugAntfsHostDef extends Mesg {
    /**
     * This declaration must stay above the static block: Java runs static initializers in text
     * order, so moving it below would leave the constant null when the block calls fields.add on
     * it.
     */
    public static final Mesg DEBUG_ANTFS_HOST = new Mesg("debug_antfs_host", 73);

    static {
        // Every entry from here to field 28 passes the same arguments apart from its name and
        // number: 132, 1.0, 0.0, an empty unit string, false and UINT16. A new entry of this kind
        // follows the same pattern with the next free number, 29.
        DEBUG_ANTFS_HOST.fields.add(new Field2("success", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("link_failed", 1, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("link_failed_rx_fail", 2, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("link_failed_rx_search", 3, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("link_failed_rx_timeout", 4, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_beacon_timeout", 5, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_bad_state", 6, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_link_rx_fail", 7, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_link_rx_search", 8, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_link_rx_timeout", 9, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_auth_rx_timeout", 10, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_auth_rx_search", 11, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_rx_search", 12, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_rx_sync", 13, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_upl_resp_error", 14, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_upl_read_error", 15, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_tx_sync_error", 16, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_tx_error", 17, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_rx_error", 18, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_upl_resp_timeout", 19, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_down_requ_error", 20, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_uplr_requ_error", 21, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_disconnect_error", 22, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_down_resp_error", 23, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_crc_error", 24, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_write_error", 25, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_uplr_resp_error", 26, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_upl_error", 27, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        DEBUG_ANTFS_HOST.fields.add(new Field2("transfer_error_transport_upl_requ_error", 28, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        // Checksum and pad use 252 and 251, outside the 0 to 28 range, and are added last with
        // checksum first. Their third argument, 2 and 13, differs from the 132 shared by the
        // UINT16 entries.
        DEBUG_ANTFS_HOST.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
        DEBUG_ANTFS_HOST.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    /**
     * Hands the given Mesg straight to the superclass constructor; the class adds no state of its
     * own.
     */
    public DebugAntfsHostDef(Mesg mesg) {
        super(mesg);
    }

}
