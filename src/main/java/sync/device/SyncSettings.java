package sync.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sync settings that can be written to a Parcel.
 */
public final class SyncSettings extends BaseSyncInfo implements Parcelable {
    /**
     * -1 fields stay at -1 until assigned or read from a Parcel.
     */
    public long uploadCumulativeSize = -1;
    public long uploadSizeToTransfer = -1;

    /**
     * Number of upload items whose transfer has completed.
     */
    public int uploadCompletedItemCount = -1;

    /**
     * Number of upload items
     */
    public int uploadItemCount = -1;

    /**
     * Total bytes to transfer.
     */
    public long bytesTotal = -1;

    /**
     * Bytes transferred so far.
     */
    public long bytesDone = -1;

    /**
     * Number of download items whose transfer has completed.
     */
    public int downloadCompletedItemCount = -1;

    /**
     * Number of download items
     */
    public int downloadItemCount = -1;

    /**
     * Whether progress is shown.
     */
    public boolean showProgress = false;
    /**
     * Progress scale.
     */
    public float progressScale = 0;

    /**
     * Stored as an enum name. setProgressModeName accepts any string, null included.
     */
    public String progressModeName = ProgressVisibility.ALWAYS_SHOW_PROGRESS.name();

    /**
     * Total bytes to transfer.
     *
     * @param aTotalSize total size
     */
    @Deprecated
    public void setBytesTotal(long aTotalSize) {
        bytesTotal = aTotalSize;
    }

    /**
     * Bytes sent/ downloaded.
     *
     * @param aSize size transferred so far.
     */
    @Deprecated
    public void setBytesDone(long aSize) {
        bytesDone = aSize;
    }

    /**
     * Number of download items whose transfer has completed.
     *
     * @param aCount Items completed so far.
     */
    @Deprecated
    public void setDownloadCompletedItemCount(int aCount) {
        downloadCompletedItemCount = aCount;
    }

    /**
     * Number of download items.
     *
     * @param aCount Items to transfer.
     */
    @Deprecated
    public void setDownloadItemCount(int aCount) {
        downloadItemCount = aCount;
    }

    /**
     * @return Return true if show progress is enabled.
     */
    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * Enable / disable showing progress.
     *
     * @param aState True to show progress, false to disable
     */
    public void setShowProgress(boolean aState) {
        showProgress = aState;
    }

    public final void setProgressModeName(String aName) {
        progressModeName = aName;
    }

    /**
     * Null falls back to ALWAYS_SHOW_PROGRESS.
     */
    public void setProgressMode(ProgressVisibility aProgressMode) {
        if (aProgressMode == null) {
            aProgressMode = ProgressVisibility.ALWAYS_SHOW_PROGRESS;
        }
        progressModeName = aProgressMode.name();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SyncSettings> CREATOR = new Creator<SyncSettings>() {
        @Override
        public SyncSettings createFromParcel(Parcel source) {
            // Reads must follow writeToParcel's order and types exactly. Any reorder or type
            // change shifts every later field.
            SyncSettings tmp = new SyncSettings();
            tmp.id = source.readLong();
            tmp.tag = source.readString();
            tmp.uploadCumulativeSize = source.readLong();
            tmp.uploadSizeToTransfer = source.readLong();

            tmp.uploadCompletedItemCount = source.readInt();

            tmp.uploadItemCount = source.readInt();

            tmp.setBytesTotal(source.readLong());
            tmp.setBytesDone(source.readLong());

            tmp.setDownloadCompletedItemCount(source.readInt());
            tmp.setDownloadItemCount(source.readInt());

            // showProgress travels as a single byte; only 1 reads back as true.
            tmp.setShowProgress((source.readByte() == 1));

            tmp.progressScale = source.readFloat();

            tmp.setProgressModeName(source.readString());
            return tmp;
        }

        @Override
        public SyncSettings[] newArray(int size) {
            return new SyncSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.tag);
        dest.writeLong(this.uploadCumulativeSize);
        dest.writeLong(this.uploadSizeToTransfer);

        dest.writeInt(this.uploadCompletedItemCount);

        dest.writeInt(this.uploadItemCount);

        dest.writeLong(this.bytesTotal);
        dest.writeLong(this.bytesDone);

        dest.writeInt(this.downloadCompletedItemCount);
        dest.writeInt(this.downloadItemCount);

        dest.writeByte((byte) (this.showProgress ? 1 : 0));
        dest.writeFloat(this.progressScale);
        dest.writeString(this.progressModeName);

    }// writeToParcel()
}
