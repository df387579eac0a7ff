package fit.messages;

/**
 * The message ListenerL receives: a FIT message read with its fields and values.
 */
public class PayloadL2 extends Mesg {

    public PayloadL2(Mesg mesg) {
        super(mesg);
    }
}
