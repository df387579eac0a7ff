package fit.messages;

/**
 * The message MesgNotifier receives: a FIT message read with its fields and values.
 */
public class NotifiedMesg extends Mesg {

    public NotifiedMesg(Mesg mesg) {
        super(mesg);
    }
}
