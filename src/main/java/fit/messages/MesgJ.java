package fit.messages;

/**
 * The message MesgListenerJ receives: a FIT message read with its fields and values.
 */
public class MesgJ extends Mesg {

    public MesgJ(Mesg mesg) {
        super(mesg);
    }
}
