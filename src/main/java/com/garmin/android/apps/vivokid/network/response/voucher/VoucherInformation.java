/*
 * Carries a voucher code, the products it activates and whether it is already redeemed, read from
 * JSON through the @Json keys and copied across a Parcel by writeToParcel and the Parcel
 * constructor.
 */
package com.garmin.android.apps.vivokid.network.response.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VoucherInformation implements Parcelable {

    @Json(name = "code")
    public String mCode;

    @Json(name = "products")
    public List<ActivatedDownloadable> mProducts;

    @Json(name = "isRedeemed")
    public Boolean mIsRedeemed;

    public String getCode() {
        return mCode;
    }

    public List<ActivatedDownloadable> getProducts() {
        return mProducts;
    }

    public Boolean getIsAlreadyRedeemed() {
        return mIsRedeemed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCode);
        dest.writeList(this.mProducts);
        // Stores the Boolean as 1 or 0; both false and null become 0, so a null mIsRedeemed comes
        // back as false.
        dest.writeInt(Boolean.TRUE.equals(this.mIsRedeemed) ? 1 : 0);
    }

    public VoucherInformation(Parcel in) {
        this.mCode = in.readString();
        this.mProducts = new ArrayList<>();
        // Reads into a fresh list using ActivatedDownloadable's class loader so its CREATOR can be
        // found; this read order must match writeToParcel.
        in.readList(this.mProducts, ActivatedDownloadable.class.getClassLoader());
        this.mIsRedeemed = in.readInt() != 0;
    }

    public static final Parcelable.Creator<VoucherInformation> CREATOR =
            new Parcelable.Creator<VoucherInformation>() {
                @Override
                public VoucherInformation createFromParcel(Parcel source) {
                    return new VoucherInformation(source);
                }

                @Override
                public VoucherInformation[] newArray(int size) {
                    return new VoucherInformation[size];
                }
            };
}
