package fit.sdk.messages;

import fit.messages.Mesg;

/**
 * The message AlphaRecordListener receives: a FIT message read with its fields and values.
 */
public class AlphaRecord extends Mesg {

    public AlphaRecord(Mesg mesg) {
        super(mesg);
    }
}
