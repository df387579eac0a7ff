package fit.messages;

/**
 * The message el receives: a FIT message read with its fields and values.
 */
public class dl extends Mesg {

    public dl(Mesg mesg) {
        super(mesg);
    }
}
