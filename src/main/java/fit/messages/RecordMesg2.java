package fit.messages;

/**
 * The message RecordListener2 receives: a FIT message read with its fields and values.
 */
public class RecordMesg2 extends Mesg {

    public RecordMesg2(Mesg mesg) {
        super(mesg);
    }
}
