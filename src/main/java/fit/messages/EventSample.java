package fit.messages;

/**
 * The message EventSampleHandler receives: a FIT message read with its fields and values.
 */
public class EventSample extends Mesg {

    public EventSample(Mesg mesg) {
        super(mesg);
    }
}
