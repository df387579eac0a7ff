package fit.messages;

/**
 * The message ListenerC receives: a FIT message read with its fields and values.
 */
public class PayloadC extends Mesg {

    public PayloadC(Mesg mesg) {
        super(mesg);
    }
}
