package fit.messages;

/**
 * The message ek receives: a FIT message read with its fields and values.
 */
public class dk extends Mesg {

    public dk(Mesg mesg) {
        super(mesg);
    }
}
