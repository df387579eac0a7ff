package fit.messages;

/**
 * The message MesgHandler01 receives: a FIT message read with its fields and values.
 */
public class MesgRef01 extends Mesg {

    public MesgRef01(Mesg mesg) {
        super(mesg);
    }
}
