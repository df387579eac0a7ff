package fit.messages;

/**
 * The message ListenerO receives: a FIT message read with its fields and values.
 */
public class PayloadO extends Mesg {

    public PayloadO(Mesg mesg) {
        super(mesg);
    }
}
