package fit.messages;

/**
 * The message Callback5 receives: a FIT message read with its fields and values.
 */
public class Payload5 extends Mesg {

    public Payload5(Mesg mesg) {
        super(mesg);
    }
}
