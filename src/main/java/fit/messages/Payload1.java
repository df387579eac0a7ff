package fit.messages;

/**
 * The message Callback1 receives: a FIT message read with its fields and values.
 */
public class Payload1 extends Mesg {

    public Payload1(Mesg mesg) {
        super(mesg);
    }
}
