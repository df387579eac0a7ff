package fit.messages;

/**
 * The message CallbackJ receives: a FIT message read with its fields and values.
 */
public class PayloadJ extends Mesg {

    public PayloadJ(Mesg mesg) {
        super(mesg);
    }
}
