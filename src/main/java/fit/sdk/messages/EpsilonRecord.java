package fit.sdk.messages;

import fit.messages.Mesg;

/**
 * The message EpsilonRecordListener receives: a FIT message read with its fields and values.
 */
public class EpsilonRecord extends Mesg {

    public EpsilonRecord(Mesg mesg) {
        super(mesg);
    }
}
