package fit.messages;

/**
 * The message CallbackM receives: a FIT message read with its fields and values.
 */
public class PayloadM extends Mesg {

    public PayloadM(Mesg mesg) {
        super(mesg);
    }
}
