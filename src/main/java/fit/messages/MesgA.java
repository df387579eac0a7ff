package fit.messages;

/**
 * The message MesgListenerA receives: a FIT message read with its fields and values.
 */
public class MesgA extends Mesg {

    public MesgA(Mesg mesg) {
        super(mesg);
    }
}
