package fit.messages;

import com.garmin.fit.CapabilitiesMesg;
import com.garmin.fit.CapabilitiesMesgListener;
import com.garmin.fit.Decode;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes FIT records with its decoder and hands each message to the listeners for its type.
 */
public class FitMesgBroadcaster {
    public final Decode decoder;
    public final ArrayList<FitMarker> listeners = new ArrayList<>();

    public FitMesgBroadcaster(Decode decoder) {
        this.decoder = decoder;
    }

    /**
     * Reads every record in input. Definitions stay with the decoder for later calls.
     */
    public void broadcast(InputStream input) {
        for (Mesg mesg : decoder.read(input)) {
            for (FitMarker listener : listeners) {
                if (listener instanceof CapabilitiesMesgListener && mesg.num == CapabilitiesMesg.NUM) {
                    ((CapabilitiesMesgListener) listener).onMesg(new CapabilitiesMesg(mesg));
                }
            }
        }
    }
}
