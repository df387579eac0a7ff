package fit.messages;

/**
 * The message EventAcceptor receives: a FIT message read with its fields and values.
 */
public class AcceptedEventMessage extends Mesg {

    public AcceptedEventMessage(Mesg mesg) {
        super(mesg);
    }
}
