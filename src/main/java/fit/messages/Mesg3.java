package fit.messages;

/**
 * The message MesgListener3 receives: a FIT message read with its fields and values.
 */
public class Mesg3 extends Mesg {

    public Mesg3(Mesg mesg) {
        super(mesg);
    }
}
