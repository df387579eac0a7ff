package fit.messages;

/**
 * The message MesgListener0 receives: a FIT message read with its fields and values.
 */
public class Mesg0 extends Mesg {

    public Mesg0(Mesg mesg) {
        super(mesg);
    }
}
