/*
 * Holds one change-log entry, listed in MetaData.changeLog: from and to versions, part number,
 * detail text and message id.
 */
package com.garmin.android.apps.vivokid.network.response.syncdownload;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

@Keep
public class ChangeLog {
    public String changeDetail;
    public String fromVersion;
    public String partNumber;
    public String toVersion;

    @Primitive
    public long messageId;
}
