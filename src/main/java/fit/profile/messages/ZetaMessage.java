package fit.profile.messages;

import fit.messages.Mesg;

/**
 * The message ZetaMessageListener receives: a FIT message read with its fields and values.
 */
public class ZetaMessage extends Mesg {

    public ZetaMessage(Mesg mesg) {
        super(mesg);
    }
}
