package fit.messages;

/**
 * The message Mesg8Handler, MesgListener8 receives: a FIT message read with its fields and values.
 */
public class Mesg8 extends Mesg {

    public Mesg8(Mesg mesg) {
        super(mesg);
    }
}
