package fit.messages;

/**
 * The message MesgListener6, MesgListener62 receives: a FIT message read with its fields and values.
 */
public class MesgEvent6 extends Mesg {

    public MesgEvent6(Mesg mesg) {
        super(mesg);
    }
}
