package fit.messages;

/**
 * The message MesgListenerA2 receives: a FIT message read with its fields and values.
 */
public class MesgEventA extends Mesg {

    public MesgEventA(Mesg mesg) {
        super(mesg);
    }
}
