package fit.messages;

/**
 * The message MesgListener73 receives: a FIT message read with its fields and values.
 */
public class MesgEvent7 extends Mesg {

    public MesgEvent7(Mesg mesg) {
        super(mesg);
    }
}
