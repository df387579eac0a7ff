/*
 * Holds one child's profile together with a move count and a chore summary for a hub list, and
 * lets the whole item travel between Android components as a Parcelable. The name comparator
 * orders items by the profile's name. writeToParcel and the Parcel constructor must handle the
 * three fields in the same order so that CREATOR can rebuild an item.
 */
package com.garmin.android.apps.vivokid.ui.hub;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.primitives.UnsignedInteger;

import app.chores.IntTuple;
import core.kid.KidProfile2;

import java.util.Comparator;

public class KidHubItem implements Parcelable
{
    /**
     * Meant never to be null: the constructor and setKid both take a non-null profile, and
     * getKidId and getName call it directly.
     */
    public @NonNull
    KidProfile2 mKid;
    public int mAvailableMoves;
    public IntTuple mChoreSummary;

    public KidHubItem(@NonNull KidProfile2 kid)
    {
        mKid = kid;
    }

    /**
     * Compares by name, ignoring case. An item that is null or has a null name sorts before any
     * named item, and two unnamed items compare equal. For example, an unnamed item against "Ann"
     * gives -1, while "ann" against "Bob" gives a negative value from compareToIgnoreCase.
     */
    public static Comparator<KidHubItem> getNameComparator() {
        return new Comparator<KidHubItem>() {
            @Override
            public int compare(KidHubItem o1, KidHubItem o2) {
                if (o1 != null && o1.getName() != null) {
                    if (o2 != null && o2.getName() != null) {
                        return o1.getName().compareToIgnoreCase(o2.getName());
                    } else {
                        return 1;
                    }
                } else if (o2 != null && o2.getName() != null) {
                    return -1;
                } else {
                    return 0;
                }
            }
        };
    }

    public int getAvailableMoves()
    {
        return mAvailableMoves;
    }

    @Nullable
    public IntTuple getChoreSummary()
    {
        return mChoreSummary;
    }

    public @NonNull
    KidProfile2 getKid()
    {
        return mKid;
    }

    public UnsignedInteger getKidId()
    {
        return mKid.getId();
    }

    @Nullable public String getName()
    {
        return mKid.getName();
    }

    public void setKid(@NonNull KidProfile2 kid)
    {
        mKid = kid;
    }

    public void setAvailableMoves(int availableMoves)
    {
        mAvailableMoves = availableMoves;
    }

    public void setChoreSummary(IntTuple choreSummary)
    {
        mChoreSummary = choreSummary;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags)
    {
        // Writes kid, then chore summary, then moves. The Parcel constructor reads in exactly this
        // order, so changing only one side misreads the stream.
        dest.writeSerializable(mKid);
        dest.writeSerializable(mChoreSummary);
        dest.writeInt(mAvailableMoves);
    }

    public KidHubItem(@NonNull Parcel source)
    {
        mKid = (KidProfile2) source.readSerializable();
        mChoreSummary = (IntTuple) source.readSerializable();
        mAvailableMoves = source.readInt();
    }

    public static final Creator<KidHubItem> CREATOR = new Creator<KidHubItem>()
    {
        @NonNull
        @Override
        public KidHubItem createFromParcel(@NonNull Parcel source)
        {
            return new KidHubItem(source);
        }

        @NonNull
        @Override
        public KidHubItem[] newArray(int size)
        {
            return new KidHubItem[size];
        }
    };
}
