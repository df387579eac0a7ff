package fit.messages;

/**
 * The message MesgHandler2 receives: a FIT message read with its fields and values.
 */
public class MesgState extends Mesg {

    public MesgState(Mesg mesg) {
        super(mesg);
    }
}
