package app.chores;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.db.ChoreStore;
import app.concurrent.interop.ExecutorHolder;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import family.model.ChoreOccurrence;
import family.model.ChoreSeries;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Weeks;

/**
 * A data model for the status of all {@link ChoreSeries} and {@link ChoreOccurrence}(s) of a Chore.<br><br>
 * <p>
 * Provides an API for querying Chore status, updating the sort order, and
 * updating the completed or dismissed status of a single Chore occurrence.
 */
public class ChoreSchedule implements Serializable {

    /**
     * Keyed by series key. floorEntry with a yyyy-MM-dd day key returns the greatest key not after
     * that day, which relies on series keys sorting the same way.
     */
    @NonNull
    public final TreeMap<String, ChoreSeries> seriesByStartDay;
    /**
     * Looked up by yyyy-MM-dd day key, so occurrence keys must use that form.
     */
    @NonNull
    public final HashMap<String, ChoreOccurrence> occurrencesByDay;

    public ChoreSchedule(@Nullable List<ChoreSeries> series,
                         @Nullable List<ChoreOccurrence> occurrences) {

        if (series == null) {
            seriesByStartDay = new TreeMap<>();
        } else {
            TreeMap<String, ChoreSeries> myMapInEnd = new TreeMap<>();
            // On a duplicate key the later list entry wins.
            for (ChoreSeries chore : series) {
                myMapInEnd.put(chore.getSeriesKey(), chore);
            }
            seriesByStartDay = myMapInEnd;
        }

        if (occurrences == null) {
            occurrencesByDay = new HashMap<>();
        } else {
            HashMap<String, ChoreOccurrence> myHashMap = new HashMap<>();
            for (ChoreOccurrence occurrence : occurrences) {
                myHashMap.put(occurrence.getOccurrenceKey(), occurrence);
            }
            occurrencesByDay = myHashMap;
        }
    }

    /**
     * Updates the sort order of the Chore and saves the updated series locally.
     *
     * @param sortOrder The sort order of this Chore Schedule
     */
    public void updateSortOrder(int sortOrder) {
        // Requires at least one series, since createSeriesBuilder copies the last one.
        FamilyChores.KidChoreSeries.Builder child = createSeriesBuilder(DateTime.now());
        child.setSortOrder(sortOrder);
        ChoreSeries newSeries = new ChoreSeries(child.build());
        // A series created today replaces any existing one with the same key.
        seriesByStartDay.put(newSeries.getSeriesKey(), newSeries);
        // Saved on the calling thread, unlike occurrence changes, which are saved on the executor.
        ChoreStore.getInstance().saveSeries(newSeries.proto, true);
    }

    /**
     * Return the family chore id of the earliest series of this Chore Schedule.
     *
     * @return The family chore id, or null if the schedule is empty
     */
    public String getFirstChoreId() {
        // Earliest by key order.
        return seriesByStartDay.isEmpty() ? null : seriesByStartDay.firstEntry().getValue().getFamilyChoreId();
    }

    public int getCoinValue(@NonNull DateTime day) {
        return getOccurrenceCoinValue(day, false);
    }

    /**
     * Get the Chore Frequency for an occurrence on a specific day
     *
     * @param day The day to check for a Chore Frequency
     * @return The ChoreFrequency or null
     */
    public FamilyChores.ChoreFrequency getChoreFrequency(@NonNull DateTime day) {
        String dayKey = CommonUtils.formatDateTime(day.getMillis(), "yyyy-MM-dd");
        Map.Entry<String, ChoreSeries> frequencyEntry = seriesByStartDay.floorEntry(dayKey);
        return frequencyEntry != null ? frequencyEntry.getValue().getFrequency() : null;
    }

    /**
     * Gets the sort order
     *
     * @param day The day to get the sort order for
     * @return The sort order, or zero if no series applies
     */
    public UnsignedInteger getSortOrder(@NonNull DateTime day) {
        String dayKey = CommonUtils.formatDateTime(day.getMillis(), "yyyy-MM-dd");
        Map.Entry<String, ChoreSeries> sortOrderEntry = seriesByStartDay.floorEntry(dayKey);
        return sortOrderEntry != null ? UnsignedInteger.fromIntBits(sortOrderEntry.getValue().proto.getSortOrder()) : UnsignedInteger.ZERO;
    }

    /**
     * Determines if a given day is completed
     *
     * @param day The day to check
     * @return true if the Chore Occurrence for that day is completed
     */
    public boolean isOccurrenceCompleted(@NonNull DateTime day) {
        String dayKey = CommonUtils.formatDateTime(day.getMillis(), "yyyy-MM-dd");
        ChoreOccurrence occurrence = occurrencesByDay.get(dayKey);
        return occurrence != null && occurrence.proto.getIsCompleted();
    }

    /**
     * Gets the coin value for an instance of a Chore on a given day.
     *
     * @param day        The day to get the Chore Occurrence value of
     * @param seriesOnly If true then check only in Series for coin value set
     * @return The coin value of a series on a given day
     */
    public int getOccurrenceCoinValue(@NonNull DateTime day, boolean seriesOnly) {
        String dayKey = CommonUtils.formatDateTime(day.getMillis(), "yyyy-MM-dd");

        // An occurrence's own coin value overrides the series value unless seriesOnly is set.
        if (!seriesOnly) {
            ChoreOccurrence occurrence = occurrencesByDay.get(dayKey);
            if (occurrence != null) {
                return occurrence.getCoinValue();
            }
        }

        Map.Entry<String, ChoreSeries> valueEntry = seriesByStartDay.floorEntry(dayKey);
        if (valueEntry != null) {
            return valueEntry.getValue().getCoinValue();
        }

        // With no occurrence and no series in effect, the value is 0.
        return 0;
    }

    /**
     * Check if the Chore exists and is available on the given day.
     * <p>
     * Note: Availability does not check if the chore is due on that day.
     *
     * @param day   The day to check when Chore is available
     * @param chore The family chore whose archive day is checked
     * @return True if Chore is available
     */
    public boolean isAvailableOn(@NonNull DateTime day, @NonNull FamilyChores.FamilyChore chore) {
        String dayKey = CommonUtils.formatDateTime(day.getMillis(), "yyyy-MM-dd");
        // Start of day in the default zone, so the time of day never changes the outcome.
        DateTime dayDateTime = new DateTime(day.getMillis()).withTimeAtStartOfDay();

        Map.Entry<String, ChoreSeries> seriesEntry = seriesByStartDay.floorEntry(dayKey);
        if (seriesEntry == null) return false;

        ChoreSeries seriesDetails = seriesEntry.getValue();
        if (!seriesDetails.proto.getIsEnabled()) return false;

        boolean seriesEnded = seriesDetails.getEndDay() != null && !seriesDetails.getEndDay().isEmpty();
        // The end day is exclusive: the chore is not available on the end day itself.
        if (seriesEnded && !dayDateTime.isBefore(parseStartDay(seriesDetails.getEndDay()).withTimeAtStartOfDay())) {
            return false;
        }

        boolean choreArchived = chore.hasArchiveDay() && !chore.getArchiveDay().isEmpty();
        // The archive day is exclusive in the same way.
        if (choreArchived && !dayDateTime.isBefore(parseStartDay(chore.getArchiveDay()).withTimeAtStartOfDay())) {
            return false;
        }

        return true;
    }

    /**
     * Calculate if the Chore is Due on the given day, taking into account the Chore schedule occurrence
     * and dynamic state (dismissed etc).
     *
     * @param day   The day to check when Chore is Due
     * @param chore The chore to check if this schedule occurrence For
     * @return True if the Chore is due
     */
    public boolean isDueOn(@NonNull DateTime day, @NonNull FamilyChores.FamilyChore chore) {
        String dayKey = CommonUtils.formatDateTime(day.getMillis(), "yyyy-MM-dd");
        DateTime dayDateTime = new DateTime(day.getMillis()).withTimeAtStartOfDay();

        ChoreOccurrence occurrenceDetails = occurrencesByDay.get(dayKey);
        // A dismissed occurrence is never due, whatever the series says.
        if (occurrenceDetails != null && occurrenceDetails.proto.getIsDismissed()) {
            return false;
        }

        Map.Entry<String, ChoreSeries> seriesEntry = seriesByStartDay.floorEntry(dayKey);
        if (seriesEntry == null) return false;

        ChoreSeries seriesDetails = seriesEntry.getValue();
        if (!seriesDetails.proto.getIsEnabled()) return false;

        // check if the series has started
        DateTime startDateTime = parseStartDay(seriesDetails.proto.getStartDay()).withTimeAtStartOfDay();
        if (startDateTime.isAfter(dayDateTime)) return false;

        // check if the chore is archived
        boolean choreArchived = chore.hasArchiveDay() && !chore.getArchiveDay().isEmpty();
        if (choreArchived && !dayDateTime.isBefore(parseStartDay(chore.getArchiveDay()).withTimeAtStartOfDay())) {
            return false;
        }

        // Daily series skip both the week parity and the due-day checks.
        if (seriesDetails.getFrequency() != FamilyChores.ChoreFrequency.DAILY) {
            if (seriesDetails.getFrequency() == FamilyChores.ChoreFrequency.EVERY_OTHER_WEEK) {
                // Only due in weeks an even number of weeks away from the start week. The day is
                // shifted by one so weeks start on Sunday; the extra hours absorb daylight saving shifts.
                DateTime archiveEndOfWeek = startDateTime.plusDays(1).dayOfWeek().withMinimumValue();
                DateTime checkEndOfWeek = dayDateTime.plusDays(1).dayOfWeek().withMinimumValue();

                // Weeks are counted from the earlier week start to the later one, so the result is
                // never negative. Example: two weeks after the start week is even and due; one
                // week after is odd and not due.
                if (archiveEndOfWeek.isBefore(checkEndOfWeek)) {
                    if (Weeks.weeksBetween(archiveEndOfWeek, checkEndOfWeek.plusHours(3)).getWeeks() % 2 != 0) {
                        return false;
                    }
                } else {
                    if (Weeks.weeksBetween(checkEndOfWeek, archiveEndOfWeek.plusHours(3)).getWeeks() % 2 != 0) {
                        return false;
                    }
                }
            }

            // Due days are a bit mask with Sunday as bit 0
            int dayMask = 1 << (dayDateTime.getDayOfWeek() % 7);
            int dueDays = seriesDetails.proto.getDueDays();

            if ((dayMask & UnsignedInteger.fromIntBits(dueDays).intValue()) == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Creates a new {@link FamilyChores.KidChoreSeries.Builder} based on the latest known chore series.
     *
     * @param day The day the new series is created on
     * @return A KidChoreSeries Builder
     */
    public FamilyChores.KidChoreSeries.Builder createSeriesBuilder(@NonNull DateTime day) {

        String dayKey = CommonUtils.formatDateTime(day.getMillis(), "yyyy-MM-dd");

        // Copies the latest series so unchanged fields carry over; requires a non-empty schedule.
        FamilyChores.KidChoreSeries.Builder seriesBuilder = seriesByStartDay.lastEntry().getValue().proto.toBuilder();
        seriesBuilder.setModifiedDate(day.getMillis());
        seriesBuilder.setCreatedDay(dayKey);

        return seriesBuilder;
    }

    /**
     * @param day               The day to set the completion status
     * @param newCompletion     completion status
     * @param markedCompletedQA whether the kid marked the occurrence complete
     */
    public void setOccurrenceCompleted(@NonNull DateTime day, boolean newCompletion, boolean markedCompletedQA) {
        FamilyChores.KidChoreOccurrence.Builder builder = getOccurrenceBuilder(day);
        // If no occurrence or series covers the day, nothing is changed or saved.
        if (builder == null) return;
        builder.setIsCompleted(newCompletion);
        builder.setIsKidComplete(markedCompletedQA);

        final ChoreOccurrence occurrence = new ChoreOccurrence(builder.build());
        // The in-memory map updates at once; the store write happens later on the executor.
        occurrencesByDay.put(occurrence.getOccurrenceKey(), occurrence);

        if (ExecutorHolder.instance == null) {
            ExecutorHolder.instance = new ExecutorHolder();
        }
        ExecutorHolder.instance.executor.execute(new Runnable() {
            @Override
            public void run() {
                ChoreStore.getInstance().saveOccurrence(occurrence.proto, true);
            }
        });
    }

    public void setOccurrenceDismissed(@NonNull DateTime day, boolean newDismissed) {
        FamilyChores.KidChoreOccurrence.Builder builder = getOccurrenceBuilder(day);
        if (builder == null) return;
        builder.setIsDismissed(newDismissed);
        // Dismissing always clears the kid-complete flag.
        builder.setIsKidComplete(false);

        final ChoreOccurrence occurrence = new ChoreOccurrence(builder.build());
        occurrencesByDay.put(occurrence.getOccurrenceKey(), occurrence);

        if (ExecutorHolder.instance == null) {
            ExecutorHolder.instance = new ExecutorHolder();
        }
        ExecutorHolder.instance.executor.execute(new Runnable() {
            @Override
            public void run() {
                ChoreStore.getInstance().saveOccurrence(occurrence.proto, true);
            }
        });
    }

    public Integer getAlarmId() {
        // An empty schedule passes null to parseAlarmId.
        ChoreSeries s = seriesByStartDay.isEmpty() ? null : seriesByStartDay.lastEntry().getValue();
        return CommonUtils.parseAlarmId(s);
    }

    /**
     * Returns null when the day has neither an occurrence nor a series in effect. A new occurrence
     * takes the chore id, kid id and coin value from that series.
     */
    public final FamilyChores.KidChoreOccurrence.Builder getOccurrenceBuilder(@NonNull DateTime day) {
        String dayKey = CommonUtils.formatDateTime(day.getMillis(), "yyyy-MM-dd");

        FamilyChores.KidChoreOccurrence.Builder builder;
        ChoreOccurrence occurrenceDetails = occurrencesByDay.get(dayKey);
        if (occurrenceDetails != null) {
            builder = occurrenceDetails.proto.toBuilder();
        } else {
            Map.Entry<String, ChoreSeries> seriesEntry = seriesByStartDay.floorEntry(dayKey);
            if (seriesEntry == null) {
                Logging.w(this, "User tried to modify occurrence without a matching series.");
                return null;
            }

            ChoreSeries seriesDetails = seriesEntry.getValue();
            builder = FamilyChores.KidChoreOccurrence.newBuilder();
            builder.setFamilyChoreId(seriesDetails.getFamilyChoreId());
            builder.setKidId(seriesDetails.getKidId().intValue());
            builder.setDay(dayKey);
            builder.setCoinValue(seriesDetails.getCoinValue());
        }

        // The modified date is always now, not the day passed in.
        builder.setModifiedDate(DateTime.now().getMillis());
        return builder;
    }

    public final DateTime parseStartDay(String day) {
        // A null day gives null.
        if (day == null) {
            return null;
        }
        return CommonUtils.parseDateTime(day, "yyyy-MM-dd", DateTimeZone.getDefault());
    }
}
