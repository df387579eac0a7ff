/*
 * Defines the payment_user_behavior message (global number 293) once, in a static Mesg. It holds a
 * timestamp, a payment event and enum-typed popup, wallet, entry point, card and transit fields.
 * Active and inactive card counts, top-up and transaction times, then checksum and pad complete
 * it. The class adds no accessors; the constructor passes an existing Mesg to the parent so it can
 * be handled as this type.
 */
package fit.profile.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class PaymentUserBehaviorMessage extends Mesg {
    public static final Mesg DEFINITION = new Mesg("payment_user_behavior", 293);

    static {
        Field2 timestampField = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
        DEFINITION.fields.add(timestampField);
        // UINT32Z with base code 140, not the 134 of plain UINT32 fields such as topup_time; under
        // the FIT convention zero, not all-ones, marks it invalid.
        Field2 paymentEventField = new Field2("payment_event", 0, 140, 1.0, 0.0, "", false, Profile.Type.UINT32Z);
        DEFINITION.fields.add(paymentEventField);
        Field2 paymentPopupField = new Field2("payment_popup", 1, 0, 1.0, 0.0, "", false, Profile.Type.PAYMENT_POPUP);
        DEFINITION.fields.add(paymentPopupField);
        Field2 walletStatusField = new Field2("wallet_status", 2, 0, 1.0, 0.0, "", false, Profile.Type.WALLET_STATUS);
        DEFINITION.fields.add(walletStatusField);
        Field2 paymentEntryPointField = new Field2("payment_entry_point", 3, 0, 1.0, 0.0, "", false, Profile.Type.PAYMENT_ENTRY_POINT);
        DEFINITION.fields.add(paymentEntryPointField);
        Field2 cardTypeField = new Field2("card_type", 4, 0, 1.0, 0.0, "", false, Profile.Type.CARD_TYPE);
        DEFINITION.fields.add(cardTypeField);
        // Card counts are single UINT8 values, so each holds 0 to 254, with 255 being the FIT
        // invalid marker for that type.
        Field2 activeCardCountField = new Field2("active_card_count", 5, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(activeCardCountField);
        Field2 inactiveCardCountField = new Field2("inactive_card_count", 6, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(inactiveCardCountField);
        Field2 transitProviderField = new Field2("transit_provider", 7, 0, 1.0, 0.0, "", false, Profile.Type.TRANSIT_PROVIDER);
        DEFINITION.fields.add(transitProviderField);
        // Both times are typed UINT32 with no unit rather than DATE_TIME like timestamp, so
        // nothing in the definition marks them as calendar times.
        Field2 topupTimeField = new Field2("topup_time", 8, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(topupTimeField);
        Field2 transactionTimeField = new Field2("transaction_time", 9, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(transactionTimeField);
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    public PaymentUserBehaviorMessage(Mesg source) {
        super(source);
    }
}
