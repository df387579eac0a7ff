/*
 * Tests how ChoresDataManager writes a downloaded ChoreUpdates into ChoreStore and builds the
 * upload from it. The helpers build chore, series and occurrence protos for kid 5, and setUp saves
 * that kid before each test. The boolean passed to the ChoreStore save methods marks whether a
 * record is a local change: only those go into buildChoreUpdates until markUpdatesSynced clears
 * them. A newer modified date wins over an older one.
 */
package com.garmin.android.apps.vivokid.network.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cache.db.CacheTestSupport;
import app.cache.db.ChoreStore;
import app.chores.ChoreSchedule;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;
import app.concurrent.interop.ExecutorHolder;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 8: how ChoresDataManager applies downloaded chores and what it uploads. */
@RunWith(StartApp.Runner.class)
public class ChoresSyncTest {

    @Before
    public void setUp() throws Exception {
        // Kid 5 must exist before any series or occurrence that names him is saved.
        CacheTestSupport.saveKid(5, "Mia");
    }

    /**
     * The modified date decides which copy of a chore wins when the local and downloaded copies
     * meet.
     */
    private static FamilyChores.FamilyChore chore(String id, long modified) {
        return FamilyChores.FamilyChore.newBuilder().setUuid(id).setName("Chore " + id).setModifiedDate(modified).build();
    }

    /**
     * A daily, enabled series worth 2 coins for kid 5.
     */
    private static FamilyChores.KidChoreSeries series(String choreId) {
        return FamilyChores.KidChoreSeries.newBuilder().setFamilyChoreId(choreId).setKidId(5).setStartDay("2026-12-01")
                .setCreatedDay("2026-12-01").setIsEnabled(true).setFrequency(FamilyChores.ChoreFrequency.DAILY)
                .setCoinValue(2).setModifiedDate(1000L).build();
    }

    /**
     * A completed occurrence for kid 5 worth 2 coins.
     */
    private static FamilyChores.KidChoreOccurrence occurrence(String choreId) {
        return FamilyChores.KidChoreOccurrence.newBuilder().setFamilyChoreId(choreId).setKidId(5).setDay("2026-12-02")
                .setCoinValue(2).setIsCompleted(true).setModifiedDate(1000L).build();
    }

    @Test
    public void downloadedSeriesOfUnknownChoresAreDropped() {
        // The download holds a series and an occurrence for "ghost", a chore that is not in its
        // chore list; both are dropped.
        FamilyChores.ChoreUpdates download = FamilyChores.ChoreUpdates.newBuilder().addFamilyChores(chore("c1", 1000L))
                .addChoreSeries(series("c1")).addChoreSeries(series("ghost"))
                .addChoreOccurrences(occurrence("c1")).addChoreOccurrences(occurrence("ghost")).build();

        ChoresDataManager.updateChoresDb(download);

        Map<String, ChoreSchedule> schedules = ChoreStore.getInstance().getKidChoreBundles(UnsignedInteger.valueOf(5));
        // The map's keys are the failure message, so a leftover "ghost" entry shows up by name.
        assertEquals(schedules.keySet().toString(), 1, schedules.size());
        assertTrue(schedules.get("c1").isOccurrenceCompleted(app.chores.ChoresScheduleTest.day("2026-12-02")));
        // Only the occurrence of the known chore is stored; the ghost occurrence is dropped with
        // its series.
        assertEquals(1, ChoreStore.getInstance().getOccurrencesForKid(UnsignedInteger.valueOf(5)).size());
    }

    @Test
    public void uploadCarriesOnlyLocalChangesUntilTheyAreMarkedSynced() {
        ChoreStore store = ChoreStore.getInstance();
        // Saved with false, as a download, so it is never uploaded; true marks a local change that
        // waits for upload.
        store.saveChore(chore("fromServer", 1000L), false);
        store.saveChore(chore("madeHere", 1000L), true);
        store.saveSeries(series("madeHere"), true);
        // An older copy from the server does not replace the local change.
        store.saveChore(chore("madeHere", 500L), false);

        FamilyChores.ChoreUpdates upload = ChoresDataManager.buildChoreUpdates();
        assertEquals(1, upload.getFamilyChoresCount());
        assertEquals("madeHere", upload.getFamilyChores(0).getUuid());
        assertEquals(1, upload.getChoreSeriesCount());

        // Once the upload is marked synced, the next upload built carries neither the chore nor
        // the series.
        store.markUpdatesSynced(upload);
        FamilyChores.ChoreUpdates next = ChoresDataManager.buildChoreUpdates();
        assertEquals(0, next.getFamilyChoresCount() + next.getChoreSeriesCount());
    }

    @Test
    public void completingAChoreDaySavesItsOccurrenceForTheNextUpload() throws Exception {
        ChoreStore.getInstance().saveChore(chore("c1", 1000L), false);
        ChoreStore.getInstance().saveSeries(series("c1"), false);
        ChoreSchedule schedule = ChoreStore.getInstance().getKidChoreBundles(UnsignedInteger.valueOf(5)).get("c1");
        // A fresh ExecutorHolder gives the completion's save an executor the test can drain.
        // Shutting it down and awaiting termination makes sure the save has finished before the
        // upload is built, and the holder is reset to null afterwards.
        ExecutorHolder.instance = new ExecutorHolder();

        schedule.setOccurrenceCompleted(app.chores.ChoresScheduleTest.day("2026-12-03"), true, true);
        ExecutorHolder.instance.executor.shutdown();
        assertTrue(ExecutorHolder.instance.executor.awaitTermination(10, TimeUnit.SECONDS));
        ExecutorHolder.instance = null;

        FamilyChores.ChoreUpdates upload = ChoresDataManager.buildChoreUpdates();
        assertEquals(1, upload.getChoreOccurrencesCount());
        FamilyChores.KidChoreOccurrence done = upload.getChoreOccurrences(0);
        assertEquals("2026-12-03", done.getDay());
        // The upload marks the occurrence both completed and kid-completed, with its coin value
        // taken from the series (2).
        assertTrue(done.getIsCompleted() && done.getIsKidComplete());
        assertEquals("the series' coins", 2, done.getCoinValue());
    }
}
