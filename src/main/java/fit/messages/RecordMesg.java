package fit.messages;

/**
 * The message MesgRecordListener receives: a FIT message read with its fields and values.
 */
public class RecordMesg extends Mesg {

    public RecordMesg(Mesg mesg) {
        super(mesg);
    }
}
