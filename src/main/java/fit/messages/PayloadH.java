package fit.messages;

/**
 * The message ListenerH receives: a FIT message read with its fields and values.
 */
public class PayloadH extends Mesg {

    public PayloadH(Mesg mesg) {
        super(mesg);
    }
}
