package family.model;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;

/**
 * A kid's base coin value from a full chore download.
 */
public class BaseCoinEntry {

    @NonNull
    public final FamilyChores.BaseCoin coin;

    public BaseCoinEntry(@NonNull FamilyChores.BaseCoin coin) {
        this.coin = coin;
    }
}
