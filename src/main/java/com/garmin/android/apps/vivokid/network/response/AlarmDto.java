/*
 * Holds one alarm as it is exchanged with the server in JSON and passed between Android components
 * as a Parcelable. Equality has two levels: equalsWithoutId compares the user-visible settings and
 * treats the day list as an unordered set, and equals also compares ID and change state. hashCode
 * hashes the days as a set to stay consistent with that. choreId is transient, so Moshi skips it,
 * but the copy constructor copies it and the Parcel carries it. The Parcel constructor must read
 * fields in the same order writeToParcel writes them.
 */
package com.garmin.android.apps.vivokid.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.google.common.collect.Sets;

import app.util.CommonUtils;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@Keep
public class AlarmDto implements Parcelable {

    /**
     * Boxed Integer, so an alarm without a server ID can hold null.
     */
    @Json (name = "alarmId")
    public Integer alarmId;

    @Json (name = "alarmDays")
    public List<AlarmDays> alarmDays;

    @Primitive
    @Json (name = "alarmTime")
    public int alarmTime;

    @Json (name = "alarmMode")
    public AlarmMode alarmMode;

    @Json (name = "alarmSound")
    public AlarmSound alarmSound;

    @Json (name = "changeState")
    public AlarmChangeState alarmChangeState;

    @Json (name = "alarmImageId")
    public String alarmImageId;

    /**
     * A transient field to store the ID of the chore corresponding to this {@link AlarmDto}.
     */
    public transient String choreId;

    @Json (name = "alarmMessage")
    public String alarmMessage;

    /**
     * Default Constructor, empty implementation.
     */
    @SuppressWarnings ("unused")
    public AlarmDto() {
    }

    /**
     * Copy Constructor; the days list is copied into a new list.
     *
     * @param other The object to get the values from.
     */
    public AlarmDto(AlarmDto other) {
        this.alarmId = other.getAlarmId();
        // getAlarmDays sorts the source's list in place before the copy is made, so copying also
        // reorders the original.
        this.alarmDays =
                other.getAlarmDays() != null ? new ArrayList<>(other.getAlarmDays()) : null;
        this.alarmTime = other.getAlarmTime();
        this.alarmMode = other.getAlarmMode();
        this.alarmSound = other.getAlarmSound();
        this.alarmChangeState = other.getAlarmChangeState();
        this.alarmImageId = other.getAlarmImageId();
        this.alarmMessage = other.getAlarmMessage();
        this.choreId = other.getChoreId();
    }

    /**
     * Compares if 2 lists have the same elements, irrespective of order.
     *
     * @param first  Comparing first value.
     * @param second Comparing second value.
     * @return `true` if the list objects contain the same elements in any order. `false` otherwise.
     */
    public static boolean listUnorderedEquals(List<AlarmDays> first, List<AlarmDays> second) {
        if (first == null && second == null) {
            // Consider these lists to be the same.
            return true;
        } else if (first == null || second == null) {
            // Only one list is null, these lists are different.
            return false;
        }

        // Valid lists, compare them.
        return Sets.newHashSet(first).equals(Sets.newHashSet(second));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // An exact class check is used instead of instanceof, so an instance of a subclass never
        // equals an AlarmDto.
        if (object == null || AlarmDto.class != object.getClass()) {
            return false;
        }

        AlarmDto alarmDto = (AlarmDto) object;
        // Change state is compared only here, so two alarms that differ only in ID or change state
        // still pass equalsWithoutId; choreId takes no part in either comparison.
        return Objects.equals(alarmId, alarmDto.alarmId) && alarmChangeState == alarmDto.alarmChangeState
               && equalsWithoutId(alarmDto);
    }

    @Override
    public int hashCode() {
        // Days are hashed as a set to match the unordered comparison in equals.
        return Objects.hash(alarmId, alarmChangeState, alarmTime,
                alarmDays == null ? null : Sets.newHashSet(alarmDays), alarmMode, alarmSound,
                alarmImageId, alarmMessage);
    }

    /**
     * Compares properties of an AlarmDto object to determine equivalence without comparing {@code alarmId}.
     *
     * @param other AlarmDto to compare to.
     * @return `true` if all properties except ID are equivalent for both objects. `false` otherwise.
     */
    public boolean equalsWithoutId(AlarmDto other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        // Repeated days collapse in the set comparison, so days [MONDAY, MONDAY] equal [MONDAY].
        return alarmTime == other.alarmTime && listUnorderedEquals(alarmDays, other.alarmDays)
               && alarmMode == other.alarmMode && alarmSound == other.alarmSound
               && Objects.equals(alarmImageId, other.alarmImageId)
               && Objects.equals(alarmMessage, other.alarmMessage);
    }

    public AlarmChangeState getAlarmChangeState() {
        return alarmChangeState;
    }

    public List<AlarmDays> getAlarmDays() {
        if (alarmDays == null) {
            return null;
        } else {
            // Sorts the stored list in place by enum order, Sunday first, so later readers see the
            // sorted list; an unmodifiable list would make this throw.
            Collections.sort(alarmDays);
            return alarmDays;
        }
    }

    public Integer getAlarmId() {
        return alarmId;
    }

    public String getAlarmImageId() {
        return alarmImageId;
    }

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public AlarmMode getAlarmMode() {
        return alarmMode;
    }

    public AlarmSound getAlarmSound() {
        return alarmSound;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public String getChoreId() {
        return choreId;
    }

    public boolean isAlarmModeOn() {
        // Only ON counts here; DAILY and WEEKDAYS return false.
        return AlarmMode.ON.equals(alarmMode);
    }

    public void setAlarmChangeState(AlarmChangeState alarmChangeState) {
        this.alarmChangeState = alarmChangeState;
    }

    public void setAlarmDays(List<AlarmDays> alarmDays) {
        // Copies the list so later changes by the caller don't reach this alarm; a null argument
        // throws.
        this.alarmDays = new ArrayList<>(alarmDays);
    }

    public void setAlarmId(Integer alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmImageId(String alarmImageId) {
        this.alarmImageId = alarmImageId;
    }

    public void setAlarmMessage(String alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    public void setAlarmMode(AlarmMode alarmMode) {
        this.alarmMode = alarmMode;
    }

    public void setAlarmSound(AlarmSound alarmSound) {
        this.alarmSound = alarmSound;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setChoreId(String choreId) {
        this.choreId = choreId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used so that a null alarm ID survives the round trip; readValue in the
        // Parcel constructor reads it back.
        dest.writeValue(alarmId);
        // Days are written as enum names so the Parcel carries plain strings; a null list is
        // written as null, and a null entry stays null.
        List<String> stringDaysList = null;
        if (alarmDays != null) {
            stringDaysList = new ArrayList<>();
            for (AlarmDays days : alarmDays) {
                stringDaysList.add(days == null ? null : days.name());
            }
        }
        dest.writeList(stringDaysList);
        dest.writeInt(alarmTime);
        CommonUtils.writeEnum(dest, alarmMode);
        CommonUtils.writeEnum(dest, alarmSound);
        CommonUtils.writeEnum(dest, alarmChangeState);
        dest.writeString(alarmImageId);
        dest.writeString(alarmMessage);
        dest.writeString(choreId);
    }

    public AlarmDto(Parcel in) {
        alarmId = (Integer) in.readValue(Integer.class.getClassLoader());
        List<String> stringDaysList = new ArrayList<>();
        // readList fills the list created above, so a days list written as null comes back as an
        // empty list, not null.
        in.readList(stringDaysList, null);
        alarmDays = new ArrayList<>();
        for (String day : stringDaysList) {
            // AlarmDays.valueOf throws IllegalArgumentException for a name that matches no
            // constant.
            alarmDays.add(day == null ? null : AlarmDays.valueOf(day));
        }
        alarmTime = in.readInt();
        // These reads match the CommonUtils writes above and must keep the same order: mode,
        // sound, change state.
        alarmMode = CommonUtils.readEnum(in, AlarmMode.class);
        alarmSound = CommonUtils.readEnum(in, AlarmSound.class);
        alarmChangeState = CommonUtils.readEnum(in, AlarmChangeState.class);
        alarmImageId = in.readString();
        alarmMessage = in.readString();
        choreId = in.readString();
    }

    /**
     * Android uses this factory to rebuild AlarmDto objects from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<AlarmDto> CREATOR = new Creator<AlarmDto>() {
        @Override
        public AlarmDto createFromParcel(Parcel in) {
            return new AlarmDto(in);
        }

        @Override
        public AlarmDto[] newArray(int size) {
            return new AlarmDto[size];
        }
    };
}
