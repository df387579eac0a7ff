package fit.messages;

/**
 * The message Callback2 receives: a FIT message read with its fields and values.
 */
public class Payload2 extends Mesg {

    public Payload2(Mesg mesg) {
        super(mesg);
    }
}
