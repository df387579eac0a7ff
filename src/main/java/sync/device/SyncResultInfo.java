/*
 * Parcelable result of a sync. writeToParcel writes the id, tag, success flag, sequence, error
 * code name, failure detail and numeric error code, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package sync.device;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncResultInfo extends BaseSyncInfo implements Parcelable {
    /**
     * Is sync success
     */
    public boolean success = false;

    public long sequence = -1;

    /**
     * Error code
     */
    public FailureCode errorCode = null;

    /**
     * Failure detail.
     */
    public String failureDetail = null;

    public void setFailureDetail(String failureDetail) {
        this.failureDetail = failureDetail;
    }

    public static final Creator<SyncResultInfo> CREATOR = new Creator<SyncResultInfo>() {
        @Override
        public SyncResultInfo createFromParcel(Parcel source) {
            SyncResultInfo tmp = new SyncResultInfo();
            tmp.id = source.readLong();
            tmp.tag = source.readString();
            // Only a byte of 1 reads as true.
            tmp.success = (source.readByte() == 1);
            tmp.sequence = source.readLong();
            String code = source.readString();
            try {
                // valueOf throws for a null or unrecognised name; either case yields a null error
                // code.
                tmp.errorCode = FailureCode.valueOf(code);
            } catch (Exception ignored) {
                tmp.errorCode = null;
            }
            tmp.setFailureDetail(source.readString());

            // Trailing int is read but not kept.
            source.readInt();

            return tmp;
        }

        @Override
        public SyncResultInfo[] newArray(int size) {
            return new SyncResultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(tag);

        dest.writeByte((byte) (this.success ? 1 : 0));
        dest.writeLong(this.sequence);
        // The code travels by enum name, null when unset.
        String lCodeId = (this.errorCode != null ? this.errorCode.name() : null);
        dest.writeString(lCodeId);
        dest.writeString(this.failureDetail);

        // Numeric code of the error, -1 when there is none.
        int lFailureId = (this.errorCode != null ? this.errorCode.code : -1);
        dest.writeInt(lFailureId);
    }
}
