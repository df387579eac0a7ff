package fit.sdk.messages;

import fit.messages.Mesg;

/**
 * The message ZetaRecordListener receives: a FIT message read with its fields and values.
 */
public class ZetaRecord extends Mesg {

    public ZetaRecord(Mesg mesg) {
        super(mesg);
    }
}
