package fit.messages;

/**
 * The message EventNoticeHandler receives: a FIT message read with its fields and values.
 */
public class EventNotice extends Mesg {

    public EventNotice(Mesg mesg) {
        super(mesg);
    }
}
