package fit.messages;

/**
 * The message f0 receives: a FIT message read with its fields and values.
 */
public class e0 extends Mesg {

    public e0(Mesg mesg) {
        super(mesg);
    }
}
