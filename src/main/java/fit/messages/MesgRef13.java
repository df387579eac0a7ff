package fit.messages;

/**
 * The message MesgHandler13 receives: a FIT message read with its fields and values.
 */
public class MesgRef13 extends Mesg {

    public MesgRef13(Mesg mesg) {
        super(mesg);
    }
}
