package fit.messages;

/**
 * The message Mesg15Handler receives: a FIT message read with its fields and values.
 */
public class Mesg15 extends Mesg {

    public Mesg15(Mesg mesg) {
        super(mesg);
    }
}
