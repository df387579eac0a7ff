/*
 * Checks how ChoreSchedule decides whether a chore is due or available on a day, and how
 * CommonUtils.computeChoreStats totals a day's chores and coins. Helpers build proto chore series,
 * chores and occurrences for one kid, wrap one series with its occurrences in a ChoreSchedule, and
 * give each test day as a mid-afternoon DateTime. Every series starts on the same Monday, and the
 * tests check weekdays relative to that start.
 */
package app.chores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.CommonUtils;
import com.garmin.proto.generated.FamilyChores;
import family.model.ChoreOccurrence;
import family.model.ChoreSeries;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garmin.android.apps.vivokid.StartApp;

/** The chore schedule rules the chores screens and the band's chore stats rest on (job 8). */
@RunWith(StartApp.Runner.class)
public class ChoresScheduleTest {

    /**
     * Due days form a bit mask with bit n for the nth weekday, counting Sunday as 0, so MONDAY |
     * WEDNESDAY is 2 | 8 = 10.
     */
    private static final int SUNDAY = 1, MONDAY = 1 << 1, WEDNESDAY = 1 << 3;

    /**
     * Start and created day are the same Monday, so every series in these tests begins on that day
     * with these coins as its default value.
     */
    static FamilyChores.KidChoreSeries series(String choreId, FamilyChores.ChoreFrequency frequency, int dueDays, int coins) {
        return FamilyChores.KidChoreSeries.newBuilder().setFamilyChoreId(choreId).setKidId(5).setStartDay("2026-12-07")
                .setCreatedDay("2026-12-07").setIsEnabled(true).setFrequency(frequency).setDueDays(dueDays)
                .setCoinValue(coins).setModifiedDate(1000L).build();
    }

    static FamilyChores.FamilyChore chore(String id, String archiveDay) {
        FamilyChores.FamilyChore.Builder chore = FamilyChores.FamilyChore.newBuilder().setUuid(id).setName("Chore " + id)
                .setModifiedDate(1000L);
        // Protobuf builders reject null, so the archive day is set only when one is given;
        // otherwise the chore has no archive day.
        if (archiveDay != null) {
            chore.setArchiveDay(archiveDay);
        }
        return chore.build();
    }

    static ChoreOccurrence occurrence(String choreId, String day, int coins, boolean completed, boolean dismissed) {
        return new ChoreOccurrence(FamilyChores.KidChoreOccurrence.newBuilder().setFamilyChoreId(choreId).setKidId(5)
                .setDay(day).setCoinValue(coins).setIsCompleted(completed).setIsDismissed(dismissed)
                .setModifiedDate(2000L).build());
    }

    /**
     * Parses an ISO day and moves to 15:00 local time, so the instant sits well inside that day
     * rather than on its midnight boundary.
     */
    public static DateTime day(String day) {
        return LocalDate.parse(day).toDateTimeAtStartOfDay().plusHours(15);
    }

    /**
     * One series with its occurrences, which is all ChoreSchedule needs per chore in these tests.
     */
    private static ChoreSchedule schedule(FamilyChores.KidChoreSeries series, ChoreOccurrence... occurrences) {
        return new ChoreSchedule(Collections.singletonList(new ChoreSeries(series)), Arrays.asList(occurrences));
    }

    @Test
    public void weeklyChoreIsDueOnlyOnItsDueDaysFromItsStart() {
        ChoreSchedule schedule = schedule(series("c1", FamilyChores.ChoreFrequency.WEEKLY, MONDAY | WEDNESDAY, 3));
        FamilyChores.FamilyChore chore = chore("c1", null);
        // The next Monday and Wednesday after the start match the mask, the Tuesday between them
        // does not, and the Monday a week before the start is refused.
        assertTrue(schedule.isDueOn(day("2026-12-14"), chore));
        assertTrue(schedule.isDueOn(day("2026-12-16"), chore));
        assertFalse(schedule.isDueOn(day("2026-12-15"), chore));
        assertFalse("before the series starts", schedule.isDueOn(day("2026-11-30"), chore));
    }

    @Test
    public void everyOtherWeekCountsWeeksStartingOnSunday() {
        ChoreSchedule schedule = schedule(series("c1", FamilyChores.ChoreFrequency.EVERY_OTHER_WEEK, SUNDAY | MONDAY, 3));
        FamilyChores.FamilyChore chore = chore("c1", null);
        // Weeks begin on Sunday: the start Monday's week is on, so the following Sunday opens an
        // off week where both due days fail, and the Sunday after that opens the next on week.
        assertTrue(schedule.isDueOn(day("2026-12-07"), chore));
        assertFalse(schedule.isDueOn(day("2026-12-13"), chore));
        assertFalse(schedule.isDueOn(day("2026-12-14"), chore));
        assertTrue(schedule.isDueOn(day("2026-12-20"), chore));
        assertTrue(schedule.isDueOn(day("2026-12-21"), chore));
    }

    @Test
    public void dismissedOrArchivedDaysAreNotDue() {
        ChoreSchedule schedule = schedule(series("c1", FamilyChores.ChoreFrequency.DAILY, 0, 3),
                occurrence("c1", "2026-12-09", 3, false, true));
        FamilyChores.FamilyChore archived = chore("c1", "2026-12-12");
        assertTrue(schedule.isDueOn(day("2026-12-08"), archived));
        // The dismissed occurrence overrides the daily series for its Wednesday; the archive
        // Saturday itself is not due, and the Sunday after is not even available.
        assertFalse("dismissed", schedule.isDueOn(day("2026-12-09"), archived));
        assertTrue(schedule.isDueOn(day("2026-12-11"), archived));
        assertFalse("archive day itself", schedule.isDueOn(day("2026-12-12"), archived));
        assertFalse(schedule.isAvailableOn(day("2026-12-13"), archived));
    }

    @Test
    public void choreStatsCountDueAndCompletedChoresAndTheirCoins() {
        // c1 is due and done with its coins changed to 5 for the day; c2 is due, not done; c3 is not due on Tuesday.
        Map<String, ChoreSchedule> schedules = new HashMap<>();
        schedules.put("c1", schedule(series("c1", FamilyChores.ChoreFrequency.DAILY, 0, 3),
                occurrence("c1", "2026-12-15", 5, true, false)));
        schedules.put("c2", schedule(series("c2", FamilyChores.ChoreFrequency.DAILY, 0, 2)));
        schedules.put("c3", schedule(series("c3", FamilyChores.ChoreFrequency.WEEKLY, MONDAY, 4)));
        Map<String, FamilyChores.FamilyChore> chores = new HashMap<>();
        for (String id : schedules.keySet()) {
            chores.put(id, chore(id, null));
        }

        // c1 and c2 are due on this Tuesday and only c1 is done, earning its occurrence's 5 coins
        // instead of the series' 3, so coins available are 5 + 2 = 7, with c3's 4 left out.
        IntTuple stats = CommonUtils.computeChoreStats(schedules, chores, day("2026-12-15"));

        assertEquals("completed", 1, stats.first);
        assertEquals("due", 2, stats.second);
        assertEquals("coins earned", 5, stats.third);
        assertEquals("coins available", 7, stats.fourth);
    }
}
