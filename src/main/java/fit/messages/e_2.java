package fit.messages;

/**
 * The message f_2 receives: a FIT message read with its fields and values.
 */
public class e_2 extends Mesg {

    public e_2(Mesg mesg) {
        super(mesg);
    }
}
