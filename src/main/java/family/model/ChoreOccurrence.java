package family.model;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import java.io.Serializable;

/**
 * One day's occurrence of a kid's chore: the kid chore occurrence message, with whether it was
 * completed or dismissed and the coins it is worth.
 */
public class ChoreOccurrence implements Serializable {

    @NonNull
    public final FamilyChores.KidChoreOccurrence proto;

    public ChoreOccurrence(@NonNull FamilyChores.KidChoreOccurrence proto) {
        this.proto = proto;
    }

    public String getFamilyChoreId() {
        return proto.getFamilyChoreId();
    }

    /** The kid id; the message carries it as a signed int of the same bits. */
    public UnsignedInteger getKidId() {
        return UnsignedInteger.fromIntBits(proto.getKidId());
    }

    public int getCoinValue() {
        return proto.getCoinValue();
    }

    /** The occurrence's day (yyyy-MM-dd), which keys it within its chore schedule. */
    public String getOccurrenceKey() {
        return proto.getDay();
    }

    public String getDay() {
        return proto.getDay();
    }

    public long getModifiedDate() {
        return proto.getModifiedDate();
    }
}
