package fit.messages;

/**
 * The message ListenerA receives: a FIT message read with its fields and values.
 */
public class PayloadA2 extends Mesg {

    public PayloadA2(Mesg mesg) {
        super(mesg);
    }
}
