package fit.messages;

import com.garmin.fit.FitRuntimeException;

/**
 * Copies of messages.
 */
public final class MesgUtils {

    private MesgUtils() {
    }

    /**
     * A copy of a message of the same class, made with that class's copy constructor.
     */
    public static Object copy(Object mesg) {
        try {
            return mesg.getClass().getConstructor(Mesg.class).newInstance(mesg);
        } catch (ReflectiveOperationException e) {
            throw new FitRuntimeException(e);
        }
    }
}
