package fit.messages;

/**
 * The message Callback6 receives: a FIT message read with its fields and values.
 */
public class Payload6 extends Mesg {

    public Payload6(Mesg mesg) {
        super(mesg);
    }
}
