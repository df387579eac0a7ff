/*
 * Holds two response flags: whether a message already exists in a queue and whether it was added
 * to it. With no @Json names, they bind by field name.
 */
package com.garmin.android.apps.vivokid.network.response;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

@Keep
public class DeviceFirmwareStatusDto {

    @Primitive
    public boolean messageExistInQueue;

    @Primitive
    public boolean messageAddedInQueue;

    public boolean getMessageAddedInQueue() {
        return messageAddedInQueue;
    }

    public boolean getMessageExistInQueue() {
        return messageExistInQueue;
    }
}
