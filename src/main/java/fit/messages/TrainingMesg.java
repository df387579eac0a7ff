package fit.messages;

/**
 * The message TrainingListener receives: a FIT message read with its fields and values.
 */
public class TrainingMesg extends Mesg {

    public TrainingMesg(Mesg mesg) {
        super(mesg);
    }
}
