package fit.messages;

/**
 * The message MesgListener10 receives: a FIT message read with its fields and values.
 */
public class ListenedMesg extends Mesg {

    public ListenedMesg(Mesg mesg) {
        super(mesg);
    }
}
