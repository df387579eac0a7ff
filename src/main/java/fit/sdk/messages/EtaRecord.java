package fit.sdk.messages;

import fit.messages.Mesg;

/**
 * The message EtaRecordListener receives: a FIT message read with its fields and values.
 */
public class EtaRecord extends Mesg {

    public EtaRecord(Mesg mesg) {
        super(mesg);
    }
}
