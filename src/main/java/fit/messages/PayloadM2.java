package fit.messages;

/**
 * The message ListenerM receives: a FIT message read with its fields and values.
 */
public class PayloadM2 extends Mesg {

    public PayloadM2(Mesg mesg) {
        super(mesg);
    }
}
