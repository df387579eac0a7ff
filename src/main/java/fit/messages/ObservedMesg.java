package fit.messages;

/**
 * The message MesgObserver2 receives: a FIT message read with its fields and values.
 */
public class ObservedMesg extends Mesg {

    public ObservedMesg(Mesg mesg) {
        super(mesg);
    }
}
