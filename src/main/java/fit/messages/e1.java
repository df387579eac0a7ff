package fit.messages;

/**
 * The message f1 receives: a FIT message read with its fields and values.
 */
public class e1 extends Mesg {

    public e1(Mesg mesg) {
        super(mesg);
    }
}
