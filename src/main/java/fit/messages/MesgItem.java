package fit.messages;

/**
 * The message MesgConsumer receives: a FIT message read with its fields and values.
 */
public class MesgItem extends Mesg {

    public MesgItem(Mesg mesg) {
        super(mesg);
    }
}
