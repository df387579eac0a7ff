package fit.messages;

/**
 * The message MesgListener2 receives: a FIT message read with its fields and values.
 */
public class Mesg2 extends Mesg {

    public Mesg2(Mesg mesg) {
        super(mesg);
    }
}
