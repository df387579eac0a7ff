package fit.messages;

/**
 * The message IopHandler receives: a FIT message read with its fields and values.
 */
public class IopMessage extends Mesg {

    public IopMessage(Mesg mesg) {
        super(mesg);
    }
}
