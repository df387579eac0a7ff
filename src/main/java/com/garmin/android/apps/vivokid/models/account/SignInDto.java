/*
 * Holds the outcome of a sign-in request: an HTTP-style status and reason phrase, the token,
 * secret, consumer, timestamp and a captured exception text, all reachable through public fields
 * or setters. parseResponse builds an instance from an ampersand-separated form body. The
 * Parcelable methods let an instance pass between components, and writeToParcel and the Parcel
 * constructor must handle the same seven fields in the same order.
 */
package com.garmin.android.apps.vivokid.models.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SignInDto implements Parcelable {

    public static final int STATUS_OK = 200;
    public static final int STATUS_NETWORK_ERROR = 12;
    public static final int STATUS_OAUTH_ERROR = 13;
    public static final int STATUS_NETWORK_TIMEOUT_ERROR = 14;
    /**
     * A new instance starts with mStatusCode at 0, not NOT_SET; mStatusCode holds this value only
     * after a caller passes it to setStatusCode.
     */
    public static final int NOT_SET = -1;

    public int mStatusCode;
    public String mStatusLineReasonPhrase;
    public String mToken;
    public String mSecret;
    public String mConsumer;
    public String mTimestamp;

    public String mExceptionToString;

    /**
     * Reads the first two &-separated pairs by position: the value after '=' in the first becomes
     * the token and in the second the secret, and the key names are ignored. For "t=abc&s=xyz" the
     * token is "abc" and the secret is "xyz". Fewer than two pairs, or a pair with nothing after
     * '=', throws ArrayIndexOutOfBoundsException, and a value that itself contains '=' keeps only
     * the text before that '='.
     */
    public static SignInDto parseResponse(String response) {
        SignInDto dto = new SignInDto();
        String[] responeParts = response.split("&");

        // Parse token and secret
        String[] tokenParts = responeParts[0].split("=");
        dto.setToken(tokenParts[1]);
        String[] secretParts = responeParts[1].split("=");
        dto.setSecret(secretParts[1]);

        return dto;
    }

    public String getConsumer() {
        return mConsumer;
    }

    @NonNull
    public String getExceptionToString() {
        // Maps null to an empty string so the @NonNull contract holds; getStatusLineReasonPhrase
        // does the same for the reason phrase.
        if (mExceptionToString == null) {
            return "";
        } else {
            return mExceptionToString;
        }
    }

    public String getSecret() {
        return mSecret;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusLineReasonPhrase() {
        if (mStatusLineReasonPhrase == null) {
            return "";
        } else {
            return mStatusLineReasonPhrase;
        }
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getToken() {
        return mToken;
    }

    public void setConsumer(String consumer) {
        mConsumer = consumer;
    }

    public void setExceptionToString(String exceptionToString) {
        mExceptionToString = exceptionToString;
    }

    public void setSecret(String secret) {
        mSecret = secret;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    public void setStatusLineReasonPhrase(String statusLineReasonPhrase) {
        mStatusLineReasonPhrase = statusLineReasonPhrase;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format, and the Parcel constructor reads the fields
        // back in exactly this order.
        dest.writeInt(this.mStatusCode);
        dest.writeString(this.mStatusLineReasonPhrase);
        dest.writeString(this.mToken);
        dest.writeString(this.mSecret);
        dest.writeString(this.mConsumer);
        dest.writeString(this.mTimestamp);
        dest.writeString(this.mExceptionToString);
    }

    public SignInDto() {
    }

    public SignInDto(Parcel in) {
        this.mStatusCode = in.readInt();
        this.mStatusLineReasonPhrase = in.readString();
        this.mToken = in.readString();
        this.mSecret = in.readString();
        this.mConsumer = in.readString();
        this.mTimestamp = in.readString();
        this.mExceptionToString = in.readString();
    }

    public static final Parcelable.Creator<SignInDto> CREATOR = new Parcelable.Creator<SignInDto>() {
        @Override
        public SignInDto createFromParcel(Parcel source) {
            return new SignInDto(source);
        }

        @Override
        public SignInDto[] newArray(int size) {
            return new SignInDto[size];
        }
    };
}
