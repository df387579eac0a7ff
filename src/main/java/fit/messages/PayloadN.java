package fit.messages;

/**
 * The message ListenerN receives: a FIT message read with its fields and values.
 */
public class PayloadN extends Mesg {

    public PayloadN(Mesg mesg) {
        super(mesg);
    }
}
