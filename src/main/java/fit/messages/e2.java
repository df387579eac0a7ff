package fit.messages;

/**
 * The message f2 receives: a FIT message read with its fields and values.
 */
public class e2 extends Mesg {

    public e2(Mesg mesg) {
        super(mesg);
    }
}
