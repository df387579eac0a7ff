package fit.messages;

/**
 * The message MesgListener93 receives: a FIT message read with its fields and values.
 */
public class MesgEvent9 extends Mesg {

    public MesgEvent9(Mesg mesg) {
        super(mesg);
    }
}
