/*
 * Bundles the chore, series and occurrence lists passed in, and puts a new empty list in place of
 * each null, so callers can iterate the NonNull fields without checks.
 */
package app.chores;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;

import family.model.ChoreOccurrence;
import family.model.ChoreSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds lists of family chores, chore series and chore occurrences.<br><br>
 * <p>
 * A null list is replaced by an empty one.
 */
public class ChoreDataBundle {
    @NonNull public final List<FamilyChores.FamilyChore> chores;
    @NonNull public final List<ChoreSeries> series;
    @NonNull public final List<ChoreOccurrence> occurrences;

    public ChoreDataBundle(List<FamilyChores.FamilyChore> chores,
                    List<ChoreSeries> series,
                    List<ChoreOccurrence> occurrences) {

        // A non-null list is stored as given, not copied, so later changes made by the caller show
        // through this field.
        if (chores != null) {
            this.chores = chores;
        } else {
            this.chores = new ArrayList<>();
        }

        if (series != null) {
            this.series = series;
        } else {
            this.series = new ArrayList<>();
        }

        if (occurrences != null) {
            this.occurrences = occurrences;
        } else {
            this.occurrences = new ArrayList<>();
        }
    }
}
