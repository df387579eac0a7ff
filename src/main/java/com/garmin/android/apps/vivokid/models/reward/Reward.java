package com.garmin.android.apps.vivokid.models.reward;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.util.enums.RewardIcon;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;
import com.google.protobuf.InvalidProtocolBufferException;

import family.model.RewardRequest;

/**
 * A reward as a kid's reward list shows it: the family reward (name, archived state) joined with
 * the kid's own reward (coin cost, icon, description), plus whether the kid has asked for it.
 */
public class Reward implements Parcelable {

    @NonNull
    private final FamilyChores.FamilyReward familyReward;

    @NonNull
    private final RewardRequest kidReward;

    private boolean isKidRequested;

    /**
     * The kid-requested flag starts from the kid reward's kid-complete flag.
     */
    public Reward(@NonNull FamilyChores.FamilyReward familyReward, @NonNull RewardRequest kidReward) {
        this.familyReward = familyReward;
        this.kidReward = kidReward;
        this.isKidRequested = kidReward.proto.getIsKidComplete();
    }

    @NonNull
    public FamilyChores.FamilyReward getFamilyReward() {
        return familyReward;
    }

    @NonNull
    public RewardRequest getKidReward() {
        return kidReward;
    }

    /** The uuid of the family reward. */
    public String getId() {
        return familyReward.getUuid();
    }

    public UnsignedInteger getKidId() {
        return kidReward.getKidId();
    }

    public String getName() {
        return familyReward.getName();
    }

    public int getCoinValue() {
        return kidReward.getCoinValue();
    }

    public String getDescription() {
        return kidReward.proto.getInfo();
    }

    /** The icon id stored with the kid reward. */
    public int getImageId(Context context) {
        return kidReward.proto.getImageId();
    }

    /** The drawable of the reward's icon, or 0 when the icon id is unknown. */
    @DrawableRes
    public int getImageResource(Context context) {
        return RewardIcon.getRewardImageResId(kidReward.proto.getImageId());
    }

    public boolean isKidRequested() {
        return isKidRequested;
    }

    public void setIsKidRequested(boolean isKidRequested) {
        this.isKidRequested = isKidRequested;
    }

    /** A deleted reward is one whose family reward was archived. */
    public boolean isDeleted() {
        return familyReward.getIsArchived();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both messages travel as their encoded bytes, followed by the kid-requested flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(familyReward.toByteArray());
        dest.writeByteArray(kidReward.proto.toByteArray());
        dest.writeInt(isKidRequested ? 1 : 0);
    }

    public static final Creator<Reward> CREATOR = new Creator<Reward>() {
        @Override
        public Reward createFromParcel(Parcel in) {
            try {
                FamilyChores.FamilyReward familyReward = FamilyChores.FamilyReward.parseFrom(in.createByteArray());
                FamilyChores.KidReward kidReward = FamilyChores.KidReward.parseFrom(in.createByteArray());
                Reward reward = new Reward(familyReward, new RewardRequest(kidReward));
                reward.isKidRequested = in.readInt() != 0;
                return reward;
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalStateException("Unreadable reward in parcel", e);
            }
        }

        @Override
        public Reward[] newArray(int size) {
            return new Reward[size];
        }
    };
}
