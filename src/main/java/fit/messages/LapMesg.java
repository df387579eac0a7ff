package fit.messages;

/**
 * The message MesgLapListener receives: a FIT message read with its fields and values.
 */
public class LapMesg extends Mesg {

    public LapMesg(Mesg mesg) {
        super(mesg);
    }
}
