package fit.messages;

/**
 * The message EventEntryHandler receives: a FIT message read with its fields and values.
 */
public class EventEntry extends Mesg {

    public EventEntry(Mesg mesg) {
        super(mesg);
    }
}
