package fit.messages;

/**
 * The message Mesg19Handler receives: a FIT message read with its fields and values.
 */
public class Mesg19 extends Mesg {

    public Mesg19(Mesg mesg) {
        super(mesg);
    }
}
