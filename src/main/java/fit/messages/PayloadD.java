package fit.messages;

/**
 * The message ListenerD receives: a FIT message read with its fields and values.
 */
public class PayloadD extends Mesg {

    public PayloadD(Mesg mesg) {
        super(mesg);
    }
}
