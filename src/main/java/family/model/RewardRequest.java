package family.model;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import java.io.Serializable;

/**
 * A reward offered to one kid: the kid reward message linking the kid to a family reward, with its
 * coin cost and whether the kid has asked for it.
 */
public class RewardRequest implements Serializable {

    @NonNull
    public final FamilyChores.KidReward proto;

    public RewardRequest(@NonNull FamilyChores.KidReward proto) {
        this.proto = proto;
    }

    /** The kid id; the message carries it as a signed int of the same bits. */
    public UnsignedInteger getKidId() {
        return UnsignedInteger.fromIntBits(proto.getKidId());
    }

    /** Uuid of the family reward this kid reward belongs to. */
    public String getFamilyRewardId() {
        return proto.getFamilyRewardId();
    }

    /** Same as {@link #getFamilyRewardId()}. */
    public String getFamilyRewardUuid() {
        return proto.getFamilyRewardId();
    }

    /**
     * The key of the kid reward among one kid's rewards (RewardsDao.getKidRewards): the family
     * reward id, as a kid has one kid reward per family reward.
     */
    public String getLocalUuid() {
        return proto.getFamilyRewardId();
    }

    /** Same as {@link #getLocalUuid()}. */
    public String getUuid() {
        return getLocalUuid();
    }

    public int getCoinValue() {
        return proto.getCoinValue();
    }

    public long getModifiedDate() {
        return proto.getModifiedDate();
    }

    public boolean isEnabled() {
        return proto.getIsEnabled();
    }

    /** An enabled reward the kid has asked for; its coins are held back from the balance. */
    public boolean isActive() {
        return proto.getIsEnabled() && proto.getIsKidComplete();
    }
}
