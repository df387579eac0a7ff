package fit.profile.messages;

import fit.messages.Mesg;

/**
 * The message EtaMessageListener receives: a FIT message read with its fields and values.
 */
public class EtaMessage extends Mesg {

    public EtaMessage(Mesg mesg) {
        super(mesg);
    }
}
