package fit.messages;

/**
 * The message StateListener receives: a FIT message read with its fields and values.
 */
public class StateMesg extends Mesg {

    public StateMesg(Mesg mesg) {
        super(mesg);
    }
}
