/*
 * An in-memory cache of daily movement payloads, keyed first by kid id and then by the date
 * formatted as yyyy-MM-dd. Two timestamps that format to the same day share one entry, and clear
 * drops every kid's data at once.
 */
package app.managers;

import androidx.annotation.Nullable;

import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.network.request.activitytimeline.DailyMovementPayloadDto;
import com.google.common.primitives.UnsignedInteger;

import java.util.HashMap;

public class DailyMovementCache {

    public static final String DATE_FORMAT_FULL = "yyyy-MM-dd";
    public static DailyMovementCache instance = new DailyMovementCache();

    public static DailyMovementCache getInstance() {
        return instance;
    }
    public HashMap<UnsignedInteger, HashMap<String, DailyMovementPayloadDto>> entries = new HashMap<>();

    public void put(UnsignedInteger garminKidId, long date, DailyMovementPayloadDto dailyMovementPayloadDto){
        // A zero kid id, a date at or below zero, or a null payload is ignored; get returns null
        // for the same ids and dates.
        if (garminKidId.equals(UnsignedInteger.ZERO) || date <= 0 || dailyMovementPayloadDto == null) {
            return;
        }

        HashMap<String, DailyMovementPayloadDto> entry = entries.get(garminKidId);
        // The per-kid map is created on that kid's first put.
        if (entry == null){
            entry = new HashMap<>();
            entries.put(garminKidId, entry);
        }
        // A later put for the same kid and day replaces the earlier payload.
        entry.put(CommonUtils.formatDateTime(date, DATE_FORMAT_FULL), dailyMovementPayloadDto);
    }

    @Nullable
    public DailyMovementPayloadDto get(UnsignedInteger garminKidId, long date) {
        if (garminKidId.equals(UnsignedInteger.ZERO) || date <= 0) {
            return null;
        }

        if (entries.get(garminKidId) != null){
            return entries.get(garminKidId).get(CommonUtils.formatDateTime(date, DATE_FORMAT_FULL));
        }
        else {
            return null;
        }
    }

    public void clear() {
        entries.clear();
    }
}
