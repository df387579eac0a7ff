package fit.messages;

/**
 * The message ej receives: a FIT message read with its fields and values.
 */
public class dj extends Mesg {

    public dj(Mesg mesg) {
        super(mesg);
    }
}
