package fit.messages;

/**
 * The message Mesg7Handler, MesgListener7 receives: a FIT message read with its fields and values.
 */
public class Mesg7 extends Mesg {

    public Mesg7(Mesg mesg) {
        super(mesg);
    }
}
