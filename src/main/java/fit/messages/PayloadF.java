package fit.messages;

/**
 * The message ListenerF receives: a FIT message read with its fields and values.
 */
public class PayloadF extends Mesg {

    public PayloadF(Mesg mesg) {
        super(mesg);
    }
}
