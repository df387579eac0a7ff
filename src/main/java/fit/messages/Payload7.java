package fit.messages;

/**
 * The message Callback7 receives: a FIT message read with its fields and values.
 */
public class Payload7 extends Mesg {

    public Payload7(Mesg mesg) {
        super(mesg);
    }
}
