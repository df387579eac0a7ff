package fit.messages;

/**
 * The message MessageVisitor receives: a FIT message read with its fields and values.
 */
public class VisitedMessage extends Mesg {

    public VisitedMessage(Mesg mesg) {
        super(mesg);
    }
}
