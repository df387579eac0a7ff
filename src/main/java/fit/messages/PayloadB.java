package fit.messages;

/**
 * The message ListenerB receives: a FIT message read with its fields and values.
 */
public class PayloadB extends Mesg {

    public PayloadB(Mesg mesg) {
        super(mesg);
    }
}
