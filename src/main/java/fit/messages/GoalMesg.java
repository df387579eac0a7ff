package fit.messages;

/**
 * The message GoalListener receives: a FIT message read with its fields and values.
 */
public class GoalMesg extends Mesg {

    public GoalMesg(Mesg mesg) {
        super(mesg);
    }
}
