package fit.messages;

/**
 * The message ReplyCallback receives: a FIT message read with its fields and values.
 */
public class Reply extends Mesg {

    public Reply(Mesg mesg) {
        super(mesg);
    }
}
