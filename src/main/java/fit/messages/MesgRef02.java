package fit.messages;

/**
 * The message MesgHandler02 receives: a FIT message read with its fields and values.
 */
public class MesgRef02 extends Mesg {

    public MesgRef02(Mesg mesg) {
        super(mesg);
    }
}
