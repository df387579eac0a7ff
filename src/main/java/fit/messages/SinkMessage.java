package fit.messages;

/**
 * The message MesgSink receives: a FIT message read with its fields and values.
 */
public class SinkMessage extends Mesg {

    public SinkMessage(Mesg mesg) {
        super(mesg);
    }
}
