package fit.profile.messages;

import fit.messages.Mesg;

/**
 * The message BetaMessageListener receives: a FIT message read with its fields and values.
 */
public class BetaMessage extends Mesg {

    public BetaMessage(Mesg mesg) {
        super(mesg);
    }
}
