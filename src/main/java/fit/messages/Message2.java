package fit.messages;

/**
 * The message MessageCallback receives: a FIT message read with its fields and values.
 */
public class Message2 extends Mesg {

    public Message2(Mesg mesg) {
        super(mesg);
    }
}
