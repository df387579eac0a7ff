package fit.messages;

/**
 * The message FileIdListener receives: a FIT message read with its fields and values.
 */
public class SessionId extends Mesg {

    public SessionId(Mesg mesg) {
        super(mesg);
    }
}
