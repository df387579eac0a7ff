package fit.profile.messages;

import com.garmin.fit.Profile;

public class PaymentUserBehaviorMessage extends Message {
    /**
     * Template for message type 293, filled once at class load.
     */
    public static final Message DEFINITION = new Message("payment_user_behavior", 293);

    static {
        FieldDefinition timestampField = new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
        DEFINITION.fields.add(timestampField);
        // payment_event is UINT32Z rather than plain UINT32. In the FIT profile, the Z types treat
        // zero, not all bits set, as the invalid value.
        FieldDefinition paymentEventField = new FieldDefinition("payment_event", 0, 140, 1.0, 0.0, "", false, Profile.Type.UINT32Z);
        DEFINITION.fields.add(paymentEventField);
        FieldDefinition paymentPopupField = new FieldDefinition("payment_popup", 1, 0, 1.0, 0.0, "", false, Profile.Type.PAYMENT_POPUP);
        DEFINITION.fields.add(paymentPopupField);
        FieldDefinition walletStatusField = new FieldDefinition("wallet_status", 2, 0, 1.0, 0.0, "", false, Profile.Type.WALLET_STATUS);
        DEFINITION.fields.add(walletStatusField);
        FieldDefinition paymentEntryPointField = new FieldDefinition("payment_entry_point", 3, 0, 1.0, 0.0, "", false, Profile.Type.PAYMENT_ENTRY_POINT);
        DEFINITION.fields.add(paymentEntryPointField);
        FieldDefinition cardTypeField = new FieldDefinition("card_type", 4, 0, 1.0, 0.0, "", false, Profile.Type.CARD_TYPE);
        DEFINITION.fields.add(cardTypeField);
        FieldDefinition activeCardCountField = new FieldDefinition("active_card_count", 5, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(activeCardCountField);
        FieldDefinition inactiveCardCountField = new FieldDefinition("inactive_card_count", 6, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(inactiveCardCountField);
        FieldDefinition transitProviderField = new FieldDefinition("transit_provider", 7, 0, 1.0, 0.0, "", false, Profile.Type.TRANSIT_PROVIDER);
        DEFINITION.fields.add(transitProviderField);
        // topup_time and transaction_time are typed UINT32 with no unit, unlike timestamp, which
        // is DATE_TIME.
        FieldDefinition topupTimeField = new FieldDefinition("topup_time", 8, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(topupTimeField);
        FieldDefinition transactionTimeField = new FieldDefinition("transaction_time", 9, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(transactionTimeField);
        FieldDefinition checksumField = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        FieldDefinition padField = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    /**
     * Takes its data from source through the Message constructor. DEFINITION is not used here.
     */
    public PaymentUserBehaviorMessage(Message source) {
        super(source);
    }
}
