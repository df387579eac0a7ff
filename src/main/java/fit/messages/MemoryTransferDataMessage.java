package fit.messages;

/**
 * The message MemoryTransferDataHandler receives: a FIT message read with its fields and values.
 */
public class MemoryTransferDataMessage extends Mesg {

    public MemoryTransferDataMessage(Mesg mesg) {
        super(mesg);
    }
}
