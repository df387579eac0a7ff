package fit.messages;

/**
 * The message MesgListenerL receives: a FIT message read with its fields and values.
 */
public class MesgL extends Mesg {

    public MesgL(Mesg mesg) {
        super(mesg);
    }
}
