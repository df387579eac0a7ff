package fit.messages;

/**
 * The message MesgHandler09 receives: a FIT message read with its fields and values.
 */
public class MesgRef09 extends Mesg {

    public MesgRef09(Mesg mesg) {
        super(mesg);
    }
}
