package fit.messages;

/**
 * The message MesgListenerK receives: a FIT message read with its fields and values.
 */
public class MesgK extends Mesg {

    public MesgK(Mesg mesg) {
        super(mesg);
    }
}
