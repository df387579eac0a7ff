package fit.messages;

/**
 * The message ExtensionMessageListener receives: a FIT message read with its fields and values.
 */
public class ExtensionMessage extends Mesg {

    public ExtensionMessage(Mesg mesg) {
        super(mesg);
    }
}
