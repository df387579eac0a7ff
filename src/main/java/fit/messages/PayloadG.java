package fit.messages;

/**
 * The message ListenerG receives: a FIT message read with its fields and values.
 */
public class PayloadG extends Mesg {

    public PayloadG(Mesg mesg) {
        super(mesg);
    }
}
