package fit.messages;

/**
 * The message MesgListener83 receives: a FIT message read with its fields and values.
 */
public class MesgEvent8 extends Mesg {

    public MesgEvent8(Mesg mesg) {
        super(mesg);
    }
}
