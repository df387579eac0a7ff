package fit.profile.messages;

import fit.messages.Mesg;

/**
 * The message AlphaMessageListener receives: a FIT message read with its fields and values.
 */
public class AlphaMessage extends Mesg {

    public AlphaMessage(Mesg mesg) {
        super(mesg);
    }
}
