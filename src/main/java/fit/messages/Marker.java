package fit.messages;

/**
 * The message MarkerCallback receives: a FIT message read with its fields and values.
 */
public class Marker extends Mesg {

    public Marker(Mesg mesg) {
        super(mesg);
    }
}
