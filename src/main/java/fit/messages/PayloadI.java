package fit.messages;

/**
 * The message ListenerI receives: a FIT message read with its fields and values.
 */
public class PayloadI extends Mesg {

    public PayloadI(Mesg mesg) {
        super(mesg);
    }
}
