/*
 * Holds flags and measurements from one game session: asset download, pan, zoom, mini-game play,
 * load time and remaining moves. Moshi maps each public field to the JSON key in its annotation.
 * Parcelable lets Android rebuild an instance through CREATOR, which calls the Parcel constructor.
 * That constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.garmin.android.apps.vivokid.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

@Keep
public class GameAnalytic implements Parcelable {

    @Primitive
    @Json(name = "AssetsDownloaded")
    public boolean mDownloadedAssets;

    @Primitive
    @Json(name = "DidPan")
    public boolean mDidPan;

    @Primitive
    @Json(name = "DidZoom")
    public boolean mDidZoom;

    @Primitive
    @Json(name = "PlayedMiniGame")
    public boolean mDidPlayMiniGame;

    @Primitive
    @Json(name = "LoadTime")
    public long mLoadTime;

    @Primitive
    @Json(name = "RemainingMoves")
    public int mRemainingMoves;

    public boolean getDidDownloadAssets() {
        return mDownloadedAssets;
    }

    public boolean getDidPan() {
        return mDidPan;
    }

    public boolean getDidPlayMiniGame() {
        return mDidPlayMiniGame;
    }

    public boolean getDidZoom() {
        return mDidZoom;
    }

    public long getLoadTime() {
        return mLoadTime;
    }

    /**
     * A negative count is reported as null, so -1 yields null while 0 yields 0; other values are
     * boxed unchanged.
     */
    public Integer getRemainingMoves() {
        if (mRemainingMoves < 0) {
            return null;
        }
        return mRemainingMoves;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Booleans go out as the ints 1 or 0, and this order must match the reads in the Parcel
        // constructor.
        dest.writeInt(mRemainingMoves);
        dest.writeInt((mDidPan) ? 1 : 0);
        dest.writeInt((mDidZoom) ? 1 : 0);
        dest.writeInt((mDidPlayMiniGame) ? 1 : 0);
        dest.writeLong(mLoadTime);
        dest.writeInt((mDownloadedAssets) ? 1 : 0);
    }

    public static final Creator<GameAnalytic> CREATOR = new Creator<GameAnalytic>() {
        @Override
        public GameAnalytic createFromParcel(Parcel in) {
            return new GameAnalytic(in);
        }

        @Override
        public GameAnalytic[] newArray(int size) {
            return new GameAnalytic[size];
        }
    };

    public GameAnalytic(Parcel in) {
        mRemainingMoves = in.readInt();
        // Any nonzero int reads back as true, not just 1.
        mDidPan = in.readInt() != 0;
        mDidZoom = in.readInt() != 0;
        mDidPlayMiniGame = in.readInt() != 0;
        mLoadTime = in.readLong();
        mDownloadedAssets = in.readInt() != 0;
    }
}
