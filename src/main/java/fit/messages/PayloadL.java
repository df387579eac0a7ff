package fit.messages;

/**
 * The message CallbackL receives: a FIT message read with its fields and values.
 */
public class PayloadL extends Mesg {

    public PayloadL(Mesg mesg) {
        super(mesg);
    }
}
