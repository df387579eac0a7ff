package fit.messages;

/**
 * The message ListenerJ receives: a FIT message read with its fields and values.
 */
public class PayloadJ2 extends Mesg {

    public PayloadJ2(Mesg mesg) {
        super(mesg);
    }
}
