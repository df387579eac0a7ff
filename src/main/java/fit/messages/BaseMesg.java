package fit.messages;

/**
 * A message not yet tied to a global message number; fields are added as values are set.
 */
public class BaseMesg extends Mesg {

    public BaseMesg() {
        super("unknown", MAIN_FIELD);
    }
}
