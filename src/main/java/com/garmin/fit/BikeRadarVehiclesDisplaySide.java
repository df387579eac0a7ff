/*
 * Pairs each display side with a short code, 0 or 1, and gives INVALID the code 255.
 */
package com.garmin.fit;

public enum BikeRadarVehiclesDisplaySide {
    RIGHT((short) 0),
    LEFT((short) 1),
    INVALID((short) 255);

    public short value;

    private BikeRadarVehiclesDisplaySide(short value) {
        this.value = value;
    }
}
