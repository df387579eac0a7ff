package fit.messages;

/**
 * The message MesgHandler receives: a FIT message read with its fields and values.
 */
public class HandledMessage extends Mesg {

    public HandledMessage(Mesg mesg) {
        super(mesg);
    }
}
