package fit.messages;

/**
 * The message em receives: a FIT message read with its fields and values.
 */
public class dm extends Mesg {

    public dm(Mesg mesg) {
        super(mesg);
    }
}
