package fit.messages;

/**
 * The message CallbackK receives: a FIT message read with its fields and values.
 */
public class PayloadK extends Mesg {

    public PayloadK(Mesg mesg) {
        super(mesg);
    }
}
