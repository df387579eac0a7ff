package fit.sdk.messages;

import fit.messages.Mesg;

/**
 * The message GammaRecordListener receives: a FIT message read with its fields and values.
 */
public class GammaRecord extends Mesg {

    public GammaRecord(Mesg mesg) {
        super(mesg);
    }
}
