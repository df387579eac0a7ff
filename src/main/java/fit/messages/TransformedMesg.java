package fit.messages;

/**
 * The message MesgTransformer receives: a FIT message read with its fields and values.
 */
public class TransformedMesg extends Mesg {

    public TransformedMesg(Mesg mesg) {
        super(mesg);
    }
}
