package fit.messages;

/**
 * The message EventRecordHandler receives: a FIT message read with its fields and values.
 */
public class EventRecord extends Mesg {

    public EventRecord(Mesg mesg) {
        super(mesg);
    }
}
