package family.model;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;

import java.io.Serializable;

/**
 * A coin transaction of a kid (coins added or taken outside chores and rewards), as stored in the
 * coin_transactions table.
 */
public class CoinTransaction implements Serializable {

    @NonNull
    public final FamilyChores.Transaction proto;

    public CoinTransaction(@NonNull FamilyChores.Transaction proto) {
        this.proto = proto;
    }
}
