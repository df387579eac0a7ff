package fit.messages;

/**
 * The message AuxiliaryMessageListener receives: a FIT message read with its fields and values.
 */
public class AuxiliaryMessage extends Mesg {

    public AuxiliaryMessage(Mesg mesg) {
        super(mesg);
    }
}
