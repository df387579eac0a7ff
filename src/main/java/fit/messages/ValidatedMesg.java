package fit.messages;

/**
 * The message MesgValidator receives: a FIT message read with its fields and values.
 */
public class ValidatedMesg extends Mesg {

    public ValidatedMesg(Mesg mesg) {
        super(mesg);
    }
}
