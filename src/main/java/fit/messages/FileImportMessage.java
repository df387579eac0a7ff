package fit.messages;

/**
 * The message FileImportHandler receives: a FIT message read with its fields and values.
 */
public class FileImportMessage extends Mesg {

    public FileImportMessage(Mesg mesg) {
        super(mesg);
    }
}
