package family.model;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import java.io.Serializable;

/**
 * A reward a kid was granted: the kid reward occurrence message, whose coins were spent.
 */
public class KidRewardsData implements Serializable {

    @NonNull
    public final FamilyChores.KidRewardOccurrence proto;

    public KidRewardsData(@NonNull FamilyChores.KidRewardOccurrence proto) {
        this.proto = proto;
    }

    /** The kid id; the message carries it as a signed int of the same bits. */
    public UnsignedInteger getKidId() {
        return UnsignedInteger.fromIntBits(proto.getKidId());
    }

    public String getUuid() {
        return proto.getUuid();
    }

    public String getFamilyRewardId() {
        return proto.getFamilyRewardId();
    }

    public int getCoinValue() {
        return proto.getCoinValue();
    }

    public long getModifiedDate() {
        return proto.getModifiedDate();
    }
}
