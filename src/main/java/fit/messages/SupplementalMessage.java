package fit.messages;

/**
 * The message SupplementalMessageListener receives: a FIT message read with its fields and values.
 */
public class SupplementalMessage extends Mesg {

    public SupplementalMessage(Mesg mesg) {
        super(mesg);
    }
}
