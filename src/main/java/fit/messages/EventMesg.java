package fit.messages;

/**
 * The message EventListener2 receives: a FIT message read with its fields and values.
 */
public class EventMesg extends Mesg {

    public EventMesg(Mesg mesg) {
        super(mesg);
    }
}
