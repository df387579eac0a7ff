package fit.profile.messages;

import fit.messages.Mesg;

/**
 * The message GammaMessageListener receives: a FIT message read with its fields and values.
 */
public class GammaMessage extends Mesg {

    public GammaMessage(Mesg mesg) {
        super(mesg);
    }
}
