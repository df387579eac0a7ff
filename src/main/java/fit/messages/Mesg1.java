package fit.messages;

/**
 * The message MesgListener1 receives: a FIT message read with its fields and values.
 */
public class Mesg1 extends Mesg {

    public Mesg1(Mesg mesg) {
        super(mesg);
    }
}
