package fit.sdk.messages;

import fit.messages.Mesg;

/**
 * The message DeltaRecordListener receives: a FIT message read with its fields and values.
 */
public class DeltaRecord extends Mesg {

    public DeltaRecord(Mesg mesg) {
        super(mesg);
    }
}
