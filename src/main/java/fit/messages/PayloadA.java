package fit.messages;

/**
 * The message CallbackA receives: a FIT message read with its fields and values.
 */
public class PayloadA extends Mesg {

    public PayloadA(Mesg mesg) {
        super(mesg);
    }
}
