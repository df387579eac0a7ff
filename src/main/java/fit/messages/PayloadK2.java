package fit.messages;

/**
 * The message ListenerK receives: a FIT message read with its fields and values.
 */
public class PayloadK2 extends Mesg {

    public PayloadK2(Mesg mesg) {
        super(mesg);
    }
}
