package fit.messages;

/**
 * The message ListenerE receives: a FIT message read with its fields and values.
 */
public class PayloadE extends Mesg {

    public PayloadE(Mesg mesg) {
        super(mesg);
    }
}
