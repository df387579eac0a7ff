package fit.messages;

/**
 * The message Callback0 receives: a FIT message read with its fields and values.
 */
public class Payload0 extends Mesg {

    public Payload0(Mesg mesg) {
        super(mesg);
    }
}
