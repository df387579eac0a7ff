package fit.messages;

/**
 * The message MesgListener4 receives: a FIT message read with its fields and values.
 */
public class MesgEvent4 extends Mesg {

    public MesgEvent4(Mesg mesg) {
        super(mesg);
    }
}
