package fit.messages;

/**
 * The message MessageListener receives: a FIT message read with its fields and values.
 */
public class ListenedMessage extends Mesg {

    public ListenedMessage(Mesg mesg) {
        super(mesg);
    }
}
