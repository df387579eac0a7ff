package fit.messages;

/**
 * The message Mesg10Handler receives: a FIT message read with its fields and values.
 */
public class Mesg10 extends Mesg {

    public Mesg10(Mesg mesg) {
        super(mesg);
    }
}
