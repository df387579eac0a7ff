package fit.messages;

/**
 * The message MesgListenerM receives: a FIT message read with its fields and values.
 */
public class MesgM extends Mesg {

    public MesgM(Mesg mesg) {
        super(mesg);
    }
}
