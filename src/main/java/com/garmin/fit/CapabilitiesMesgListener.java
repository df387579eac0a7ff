package com.garmin.fit;

import fit.messages.FitMarker;

/**
 * Receives each capabilities message the band sends.
 */
public interface CapabilitiesMesgListener extends FitMarker {

    void onMesg(CapabilitiesMesg mesg);
}
