package fit.messages;

/**
 * The message Callback9 receives: a FIT message read with its fields and values.
 */
public class Payload9 extends Mesg {

    public Payload9(Mesg mesg) {
        super(mesg);
    }
}
