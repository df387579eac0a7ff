package fit.messages;

/**
 * The message RemoteFileServiceHandler receives: a FIT message read with its fields and values.
 */
public class RemoteFileService extends Mesg {

    public RemoteFileService(Mesg mesg) {
        super(mesg);
    }
}
