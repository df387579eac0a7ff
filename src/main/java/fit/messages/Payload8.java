package fit.messages;

/**
 * The message Callback8 receives: a FIT message read with its fields and values.
 */
public class Payload8 extends Mesg {

    public Payload8(Mesg mesg) {
        super(mesg);
    }
}
