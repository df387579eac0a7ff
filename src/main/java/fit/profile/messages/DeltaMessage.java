package fit.profile.messages;

import fit.messages.Mesg;

/**
 * The message DeltaMessageListener receives: a FIT message read with its fields and values.
 */
public class DeltaMessage extends Mesg {

    public DeltaMessage(Mesg mesg) {
        super(mesg);
    }
}
