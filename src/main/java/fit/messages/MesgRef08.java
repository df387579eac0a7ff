package fit.messages;

/**
 * The message MesgHandler08 receives: a FIT message read with its fields and values.
 */
public class MesgRef08 extends Mesg {

    public MesgRef08(Mesg mesg) {
        super(mesg);
    }
}
