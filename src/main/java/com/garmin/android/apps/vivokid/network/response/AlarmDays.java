/*
 * Maps alarm repeat days between their short JSON codes, Calendar day-of-week integers and
 * localized display text. A bidirectional map, built once in the static block, is the only link to
 * Calendar values. toCalendarDays and fromCalendarDays walk it forward and in reverse, and
 * getLocalizedDays uses it to index the locale's short weekday names. getLocalizedSelectedDays
 * collapses common sets into a single label and otherwise falls back to the day-by-day names.
 */
package com.garmin.android.apps.vivokid.network.response;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.apps.vivokid.R;
import com.google.common.base.Joiner;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import com.squareup.moshi.Json;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Enum containing all possibilities for the days of the week for which an alarm is recurring.
 */
public enum AlarmDays {
    /**
     * Repeats on Sunday.
     */
    @Json (name = "Su")
    SUNDAY,

    /**
     * Repeats on Monday.
     */
    @Json (name = "M")
    MONDAY,

    /**
     * Repeats on Tuesday.
     */
    @Json (name = "Tu")
    TUESDAY,

    /**
     * Repeats on Wednesday.
     */
    @Json (name = "W")
    WEDNESDAY,

    /**
     * Repeats on Thursday.
     */
    @Json (name = "Th")
    THURSDAY,

    /**
     * Repeats on Friday.
     */
    @Json (name = "F")
    FRIDAY,

    /**
     * Repeats on Saturday.
     */
    @Json (name = "Sa")
    SATURDAY;

    /**
     * Two-way translation between these days and the Calendar day-of-week integer values.
     */
    public static final BiMap<AlarmDays, Integer> ALARM_DAY_MAP;
    static {
        // ImmutableBiMap's builder rejects a repeated key or value when build runs, so each day
        // and each Calendar constant must appear exactly once.
        ImmutableBiMap.Builder<AlarmDays, Integer> builder = ImmutableBiMap.builder();

        builder.put(SUNDAY, Calendar.SUNDAY);
        builder.put(MONDAY, Calendar.MONDAY);
        builder.put(TUESDAY, Calendar.TUESDAY);
        builder.put(WEDNESDAY, Calendar.WEDNESDAY);
        builder.put(THURSDAY, Calendar.THURSDAY);
        builder.put(FRIDAY, Calendar.FRIDAY);
        builder.put(SATURDAY, Calendar.SATURDAY);

        ALARM_DAY_MAP = builder.build();
    }

    public static List<String> getLocalizedDays(Collection<AlarmDays> selectedDays) {
        // The short weekday array is indexed by Calendar constants (Calendar.SUNDAY is 1), so a
        // mapped integer indexes it directly and slot 0 is never read.
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        List<String> selectedDaysList = new ArrayList<>();

        for (AlarmDays alarmDay : selectedDays) {
            if (ALARM_DAY_MAP.containsKey(alarmDay)) {
                String localizedWeekday = shortWeekdays[ALARM_DAY_MAP.get(alarmDay)];

                if (!TextUtils.isEmpty(localizedWeekday)) {
                    // Only the first character is upper-cased, so a short name like "lun." becomes
                    // "Lun." and the rest stays as the locale gives it.
                    localizedWeekday = Character.toUpperCase(localizedWeekday.charAt(0)) + localizedWeekday.substring(1);
                }

                selectedDaysList.add(localizedWeekday);
            }
        }

        return selectedDaysList;
    }

    public static String getLocalizedSelectedDays(Context context, List<AlarmDays> selectedDays) {
        if (selectedDays == null || selectedDays.size() == 0) {
            return "";
        } else if (selectedDays.size() == 7) {
            return context.getString(R.string.daily_recurrence);
        } else if (selectedDays.size() == 5 && !selectedDays.contains(SATURDAY) && !selectedDays.contains(SUNDAY)) {
            return context.getString(R.string.weekdays_label);
        } else if (selectedDays.size() == 2 && selectedDays.contains(SATURDAY) && selectedDays.contains(SUNDAY)) {
            return context.getString(R.string.weekends_label);
        }

        // Some other number of days or custom mapping.
        List<String> daysList = AlarmDays.getLocalizedDays(selectedDays);
        // Any other mix reaches this line. For example, Monday and Wednesday become their short
        // names joined by one space, such as "Mon Wed" in an English locale.
        return Joiner.on(" ").join(daysList);
    }

    public static List<Integer> toCalendarDays(Collection<AlarmDays> selectedDays) {
        List<Integer> mappedSelectedDays = new ArrayList<>();

        for (AlarmDays alarmDay : selectedDays) {
            // Days that are not in the map are skipped, and a null entry is simply not found, so
            // the result can be shorter than the input.
            if (ALARM_DAY_MAP.containsKey(alarmDay)) {
                mappedSelectedDays.add(ALARM_DAY_MAP.get(alarmDay));
            }
        }

        return mappedSelectedDays;
    }

    public static List<AlarmDays> fromCalendarDays(Collection<Integer> selectedDays) {
        // The inverse maps Calendar values 1..7 back to days.
        Map<Integer, AlarmDays> inverseMap = ALARM_DAY_MAP.inverse();
        List<AlarmDays> days = new ArrayList<>();

        for (Integer day : selectedDays) {
            // Integers outside Calendar.SUNDAY to Calendar.SATURDAY, such as 0 or 8, are dropped
            // instead of causing an error.
            if (inverseMap.containsKey(day)) {
                days.add(inverseMap.get(day));
            }
        }

        return days;
    }
}
