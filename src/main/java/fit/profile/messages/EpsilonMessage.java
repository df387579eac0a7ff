package fit.profile.messages;

import fit.messages.Mesg;

/**
 * The message EpsilonMessageListener receives: a FIT message read with its fields and values.
 */
public class EpsilonMessage extends Mesg {

    public EpsilonMessage(Mesg mesg) {
        super(mesg);
    }
}
