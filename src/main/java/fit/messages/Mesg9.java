package fit.messages;

/**
 * The message MesgListener9 receives: a FIT message read with its fields and values.
 */
public class Mesg9 extends Mesg {

    public Mesg9(Mesg mesg) {
        super(mesg);
    }
}
