package family.model;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import java.io.Serializable;

/**
 * One series of a kid's chore: the kid chore series message, from its start day until its end
 * (archive) day, with its coin value, frequency and due days.
 */
public class ChoreSeries implements Serializable {

    @NonNull
    public final FamilyChores.KidChoreSeries proto;

    public ChoreSeries(@NonNull FamilyChores.KidChoreSeries proto) {
        this.proto = proto;
    }

    public String getFamilyChoreId() {
        return proto.getFamilyChoreId();
    }

    /** The kid id; the message carries it as a signed int of the same bits. */
    public UnsignedInteger getKidId() {
        return UnsignedInteger.fromIntBits(proto.getKidId());
    }

    /** The series' start day (yyyy-MM-dd), which keys the series within its chore schedule. */
    public String getSeriesKey() {
        return proto.getStartDay();
    }

    /** The day (yyyy-MM-dd) the series ends, empty while it runs on. */
    public String getEndDay() {
        return proto.getArchiveDay();
    }

    public String getArchiveDay() {
        return proto.getArchiveDay();
    }

    public int getCoinValue() {
        return proto.getCoinValue();
    }

    public FamilyChores.ChoreFrequency getFrequency() {
        return proto.getFrequency();
    }

    public long getModifiedDate() {
        return proto.getModifiedDate();
    }

    public String getAlarmId() {
        return proto.getAlarmId();
    }
}
