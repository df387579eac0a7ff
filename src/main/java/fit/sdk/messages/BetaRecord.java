package fit.sdk.messages;

import fit.messages.Mesg;

/**
 * The message BetaRecordListener receives: a FIT message read with its fields and values.
 */
public class BetaRecord extends Mesg {

    public BetaRecord(Mesg mesg) {
        super(mesg);
    }
}
