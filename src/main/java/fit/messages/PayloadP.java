package fit.messages;

/**
 * The message ListenerP receives: a FIT message read with its fields and values.
 */
public class PayloadP extends Mesg {

    public PayloadP(Mesg mesg) {
        super(mesg);
    }
}
