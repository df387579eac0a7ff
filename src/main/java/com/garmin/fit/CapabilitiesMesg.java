package com.garmin.fit;

import fit.messages.Mesg;

/**
 * The capabilities message (global number 1) in which the band reports what it supports, as
 * bit fields read with getFieldLongValue and getFieldShortValue.
 */
public class CapabilitiesMesg extends Mesg {

    /** Global message number of capabilities. */
    public static final int NUM = 1;

    public CapabilitiesMesg(Mesg mesg) {
        super(mesg);
    }
}
