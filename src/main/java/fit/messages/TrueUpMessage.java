package fit.messages;

/**
 * The message MesgReceiver receives: a FIT message read with its fields and values.
 */
public class TrueUpMessage extends Mesg {

    public TrueUpMessage(Mesg mesg) {
        super(mesg);
    }
}
