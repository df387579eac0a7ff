package fit.profile.messages;

import fit.messages.Mesg;

/**
 * The message ThetaMessageListener receives: a FIT message read with its fields and values.
 */
public class ThetaMessage extends Mesg {

    public ThetaMessage(Mesg mesg) {
        super(mesg);
    }
}
