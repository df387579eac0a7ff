/*
 * Holds one device's catalogue record as public fields, built either from a JSON object by
 * fromJson or from a Parcel by the package-private constructor paired with writeToParcel. fromJson
 * requires applicationKey and partNumber, fills absent optional values with org.json defaults and
 * strips a brand prefix from the product name. The Parcel constructor and writeToParcel must
 * handle the fields in the same order, because a Parcel is read back by position. CREATOR is the
 * entry point Android uses to rebuild instances. getModelCode derives a four-character code from
 * partNumber, and isWellnessDevice2 builds on that code together with deviceCategories.
 */
package app.device.ble;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import device.sharing.dto.SharedDevice;

/**
 * Device entity.
 */
public class DeviceDto implements Parcelable, Comparable, DeviceDetails, SharedDevice {

    /**
     * Required by fromJson, which returns null when the key is absent; getApplicationKey returns
     * it.
     */
    public String applicationKey;
    /**
     * Source for getModelCode; fromJson also requires the key to be present.
     */
    public String partNumber;
    /**
     * When built by fromJson, the brand prefix has already been removed; getProductName strips it
     * again in either casing for values set elsewhere, while compareTo sorts on this raw field.
     */
    public String productName;
    public String productSku;
    public String serialNumber;
    public String imageUrl;
    public String deviceEmbedVideoLink;
    public String deviceVideoPageLink;
    /**
     * Read with optInt by fromJson, so it is 0 when the key is absent.
     */
    public int minGcmAndroidVersion;
    public String includeCountries;
    public String excludeCountries;
    public String displayName;
    public String minCustomIntensityMinutesVersion;
    /**
     * Empty string from fromJson when the key is absent; also copied into gcmSettingsFile when
     * that key is absent or null.
     */
    public String deviceSettingsFile;
    public String gcmSettingsFile;
    /**
     * Stays -1 until a non-null JSON deviceId or setDeviceId overwrites it, so -1 marks an unknown
     * id.
     */
    public long deviceId = -1;
    public boolean wifi;
    public boolean bluetoothClassic;
    public boolean ble;
    /**
     * Copied straight from the JSON wellness flag; toString labels it as not to be used, and
     * isWellnessDevice2 decides from deviceCategories and the model code instead.
     */
    public boolean wellness;
    public boolean primary;
    public boolean segmentCapable;
    public boolean hybrid;
    public boolean intensityMinutesGoalCapable;
    public boolean floorsClimbedGoalCapable;
    public boolean moderateIntensityMinutesGoalCapable;
    public boolean customIntensityMinutesCapable;
    /**
     * Records whether the JSON carried a non-null customIntensityMinutesCapable key, independent
     * of that key's value.
     */
    public boolean hasCustomIntensityMinutes;
    public boolean scheduleCapable;
    /**
     * Derived rather than copied: true only when the JSON supportedHrZones array has at least one
     * element.
     */
    public boolean supportedHrZones;
    public int displayOrder;
    public int golfDisplayOrder;
    /**
     * True if the device supports GCJ02 (Chinese coordinate system) courses.
     */
    public boolean gcj02CourseCapable;
    public boolean courseCapable;
    public boolean workoutCapable;
    public boolean trainingPlanCapable;
    public boolean customWorkoutCapable;
    public boolean swimWorkoutCapable;
    public boolean runningWorkoutCapable;
    public boolean cyclingWorkoutCapable;
    public boolean atpWorkoutCapable;
    public boolean strengthWorkoutCapable;
    public boolean cardioWorkoutCapable;
    public boolean primaryActivityTrackerIndicator;
    public boolean solarPanelUtilizationCapable;
    /**
     * fromJson defaults this to true when the JSON key is absent, unlike the other flags, which
     * default to false.
     */
    public boolean isPrimaryUser;
    public boolean hasSecondaryUsers;
    public boolean lowHrAlertCapable;
    public boolean abnormalHeartRateAlertCapable;
    /**
     * Matched case-insensitively against the wellness category name by isWellnessDevice2; fromJson
     * throws if the JSON lacks this array.
     */
    public String[] deviceCategories;
    public boolean spectatorMessagingCapable;
    public boolean trainingStatusCapable;
    public boolean trainingStatusPauseCapable;
    public boolean nfcCapable;
    public boolean measurementUnitSettingCapable;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no names,
     * so moving or adding a field in one method but not the other shifts every later value.
     * Booleans travel as ints, and any nonzero int reads as true.
     */
    DeviceDto(Parcel parcel) {
        this.applicationKey = parcel.readString();
        this.partNumber = parcel.readString();
        this.productName = parcel.readString();
        this.productSku = parcel.readString();
        this.serialNumber = parcel.readString();
        this.imageUrl = parcel.readString();
        this.deviceEmbedVideoLink = parcel.readString();
        this.deviceVideoPageLink = parcel.readString();
        this.minGcmAndroidVersion = parcel.readInt();
        this.includeCountries = parcel.readString();
        this.excludeCountries = parcel.readString();
        this.displayName = parcel.readString();
        this.deviceId = parcel.readLong();
        // Pairs with writeStringArray on the writing side, which writes the length followed by
        // each string.
        this.deviceCategories = parcel.createStringArray();
        this.minCustomIntensityMinutesVersion = parcel.readString();
        this.deviceSettingsFile = parcel.readString();
        this.gcmSettingsFile = parcel.readString();
        this.wifi = (parcel.readInt() != 0);
        this.bluetoothClassic = (parcel.readInt() != 0);
        this.ble = (parcel.readInt() != 0);
        this.wellness = (parcel.readInt() != 0);
        this.primary = (parcel.readInt() != 0);
        this.segmentCapable = (parcel.readInt() != 0);
        this.hybrid = (parcel.readInt() != 0);
        this.intensityMinutesGoalCapable = (parcel.readInt() != 0);
        this.floorsClimbedGoalCapable = (parcel.readInt() != 0);
        this.moderateIntensityMinutesGoalCapable = (parcel.readInt() != 0);
        this.customIntensityMinutesCapable = (parcel.readInt() != 0);
        this.hasCustomIntensityMinutes = (parcel.readInt() != 0);
        this.spectatorMessagingCapable = (parcel.readInt() != 0);
        this.trainingStatusCapable = (parcel.readInt() != 0);
        this.trainingStatusPauseCapable = (parcel.readInt() != 0);
        this.displayOrder = parcel.readInt();
        this.golfDisplayOrder = parcel.readInt();
        this.gcj02CourseCapable = (parcel.readInt() != 0);
        this.supportedHrZones = (parcel.readInt() != 0);
        this.courseCapable = (parcel.readInt() != 0);
        this.workoutCapable = (parcel.readInt() != 0);
        this.trainingPlanCapable = (parcel.readInt() != 0);
        this.scheduleCapable = (parcel.readInt() != 0);
        this.customWorkoutCapable = (parcel.readInt() != 0);
        this.swimWorkoutCapable = (parcel.readInt() != 0);
        this.runningWorkoutCapable = (parcel.readInt() != 0);
        this.cyclingWorkoutCapable = (parcel.readInt() != 0);
        this.atpWorkoutCapable = (parcel.readInt() != 0);
        this.strengthWorkoutCapable = (parcel.readInt() != 0);
        this.cardioWorkoutCapable = (parcel.readInt() != 0);
        this.primaryActivityTrackerIndicator = (parcel.readInt() != 0);
        this.solarPanelUtilizationCapable = (parcel.readInt() != 0);
        this.isPrimaryUser = (parcel.readInt() != 0);
        this.hasSecondaryUsers = (parcel.readInt() != 0);
        this.lowHrAlertCapable = (parcel.readInt() != 0);
        this.abnormalHeartRateAlertCapable = (parcel.readInt() != 0);
        this.nfcCapable = (parcel.readInt() != 0);
        this.measurementUnitSettingCapable = (parcel.readInt() != 0);
    }

    /**
     * Leaves every field at its Java default except deviceId, which starts at -1; fromJson fills
     * the fields afterward.
     */
    public DeviceDto() {
    }

    /**
     * Converts a JSON device object into a DeviceDto.
     *
     * @return the DeviceDto or null if applicationKey or partNumber is missing
     */
    @Nullable
    public static DeviceDto fromJson(@NonNull JSONObject device) throws JSONException {
        DeviceDto dto = new DeviceDto();

        // has() is true for a key whose value is JSON null, so only keys left out entirely trigger
        // the null return.
        if (!device.has("applicationKey") || !device.has("partNumber")) {
            return null;
        }

        dto.applicationKey = device.optString("applicationKey");
        dto.partNumber = device.optString("partNumber");
        // optString yields an empty string when the key is missing.
        dto.deviceSettingsFile = device.optString("deviceSettingsFile");
        // isNull is true both for a missing key and for an explicit JSON null, so in either case
        // the general settings file name is reused.
        if (!device.isNull("gcmSettingsFile")) {
            dto.gcmSettingsFile = device.optString("gcmSettingsFile");
        } else {
            dto.gcmSettingsFile = device.optString("deviceSettingsFile");
        }
        // remove the redundant brand prefix from the product name
        String productName = device.optString
                ("productDisplayName", "???");
        // Only the exact mixed-case prefix with its trailing space is removed, and only once: the
        // prefix followed by "Alpha" becomes "Alpha". A missing productDisplayName leaves the
        // "???" default in place.
        if (productName.startsWith("Zentek ")) {
            dto.productName = productName.replaceFirst("Zentek ", "");
        } else {
            dto.productName = productName;
        }
        // These optional strings stay null when the key is absent or JSON null, and toString then
        // prints them as the text null.
        if (!device.isNull("productSku")) {
            dto.productSku = device.getString("productSku");
        }

        if (!device.isNull("serialNumber")) {
            dto.serialNumber = device.getString("serialNumber");
        }

        if (!device.isNull("imageUrl")) {
            dto.imageUrl = device.getString("imageUrl");
        }

        if (!device.isNull("deviceEmbedVideoLink")) {
            dto.deviceEmbedVideoLink = device.getString("deviceEmbedVideoLink");
        }

        if (!device.isNull("deviceVideoPageLink")) {
            dto.deviceVideoPageLink = device.getString("deviceVideoPageLink");
        }

        // optBoolean returns false for a missing key, so every capability flag read this way
        // defaults to off.
        dto.wifi = device.optBoolean("wifi");
        dto.bluetoothClassic = device.optBoolean("bluetoothClassicDevice");
        dto.ble = device.optBoolean("bluetoothLowEnergyDevice");
        dto.wellness = device.optBoolean("wellness");
        dto.primary = device.optBoolean("primary");

        // optInt returns 0 for a missing key; the two display orders below follow the same
        // default.
        dto.minGcmAndroidVersion = device.optInt("minGCMAndroidVersion");
        dto.segmentCapable = device.optBoolean("segmentCapable");
        dto.hybrid = device.optBoolean("hybrid");

        dto.intensityMinutesGoalCapable = device.optBoolean("intensityMinutesGoalCapable");
        dto.floorsClimbedGoalCapable = device.optBoolean("floorsClimbedGoalCapable");
        dto.moderateIntensityMinutesGoalCapable = device.optBoolean("moderateIntensityMinutesGoalCapable");

        dto.displayOrder = device.optInt("displayOrder");
        dto.golfDisplayOrder = device.optInt("golfDisplayOrder");

        // getJSONArray throws JSONException when deviceCategories is missing or not an array, so
        // such input makes fromJson throw instead of returning null. An empty array gives a
        // zero-length array.
        JSONArray deviceCategoriesJson = device.getJSONArray("deviceCategories");
        dto.deviceCategories = new String[deviceCategoriesJson.length()];
        for (int i = 0; i < deviceCategoriesJson.length(); i++) {
            dto.deviceCategories[i] = deviceCategoriesJson.getString(i);
        }

        if (!device.isNull("includeCountries")) {
            dto.includeCountries = device.getString("includeCountries");
        }

        if (!device.isNull("excludeCountries")) {
            dto.excludeCountries = device.getString("excludeCountries");
        }

        // Without a non-null deviceId, the field keeps its -1 initial value.
        if (!device.isNull("deviceId")) {
            dto.deviceId = device.getLong("deviceId");
        }

        dto.gcj02CourseCapable = device.optBoolean("gcj02CourseCapable");
        // optJSONArray returns null when the key is absent or not an array, which leaves the flag
        // false. An empty array also gives false, while an array with one or more elements gives
        // true.
        if (device.optJSONArray("supportedHrZones") != null) {
            dto.supportedHrZones = device.optJSONArray("supportedHrZones").length() > 0;
        } else {
            dto.supportedHrZones = false;
        }
        dto.courseCapable = device.optBoolean("courseCapable");
        dto.workoutCapable = device.optBoolean("workoutCapable");
        dto.trainingPlanCapable = device.optBoolean("trainingPlanCapable");
        // Empty string, not null, when displayName is absent.
        dto.displayName = device.optString("displayName");

        dto.scheduleCapable = device.optBoolean("scheduleCapable");
        dto.customWorkoutCapable = device.optBoolean("customWorkoutCapable");
        dto.swimWorkoutCapable = device.optBoolean("swimWorkoutCapable");
        dto.runningWorkoutCapable = device.optBoolean("runningWorkoutCapable");
        dto.cyclingWorkoutCapable = device.optBoolean("cyclingWorkoutCapable");
        dto.atpWorkoutCapable = device.optBoolean("atpWorkoutCapable");
        dto.strengthWorkoutCapable = device.optBoolean("strengthWorkoutCapable");
        dto.cardioWorkoutCapable = device.optBoolean("cardioWorkoutCapable");

        dto.customIntensityMinutesCapable = device.optBoolean("customIntensityMinutesCapable");
        dto.minCustomIntensityMinutesVersion = device.optString("minCustomIntensityMinutesVersion");
        // Uses presence, not value: {"customIntensityMinutesCapable": false} sets
        // customIntensityMinutesCapable to false but hasCustomIntensityMinutes to true.
        dto.hasCustomIntensityMinutes = !device.isNull("customIntensityMinutesCapable");
        dto.primaryActivityTrackerIndicator = device.optBoolean("primaryActivityTrackerIndicator");
        dto.nfcCapable = device.optBoolean("nfcCapable");
        dto.solarPanelUtilizationCapable = device.optBoolean("solarPanelUtilizationCapable");
        // A missing key means true here; this is the one optBoolean call with a true default.
        dto.isPrimaryUser = device.optBoolean("isPrimaryUser", true);
        dto.hasSecondaryUsers = device.optBoolean("hasSecondaryUsers");
        dto.lowHrAlertCapable = device.optBoolean("lowHrAlertCapable");
        dto.abnormalHeartRateAlertCapable = device.optBoolean("abnormalHeartRateAlertCapable");
        dto.spectatorMessagingCapable = device.optBoolean("spectatorMessagingCapable");
        dto.trainingStatusCapable = device.optBoolean("trainingStatusCapable");
        dto.trainingStatusPauseCapable = device.optBoolean("trainingStatusPauseCapable");
        dto.measurementUnitSettingCapable = device.optBoolean("measurementUnitSettingCapable");
        return dto;
    }

    /**
     * Returns partNumber unchanged when it is exactly four characters long. Otherwise it takes the
     * four characters starting two past the first hyphen: for "006-B1234-00" the hyphen is at
     * index 3, so start is 5 and the result is "1234". With no hyphen, indexOf gives -1 and start
     * is 1. A string too short for four characters makes substring throw; the exception is caught
     * and null is returned, as it is for a null partNumber.
     */
    @Override
    public String getModelCode() {
        if (partNumber != null) {
            if (partNumber.length() == 4) {
                return partNumber;
            }
            try {
                int start = partNumber.indexOf("-", 0) + 2;
                return partNumber.substring(start, start + 4);
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
        return null;
    }

    /**
     * Determine if this device is wellness-only based on its device categories and model code.
     *
     * @return true if the device is wellness-only
     */
    @Override
    public boolean isWellnessDevice2() {
        // check the device categories for the wellness category
        if (deviceCategories != null && deviceCategories.length > 0) {
            // A single matching entry is enough, and "wellness" and "WELLNESS" both match the enum
            // constant's name.
            for (String currentDeviceCategory : deviceCategories) {
                if (DeviceCategory.WELLNESS.name().equalsIgnoreCase(currentDeviceCategory)) {
                    return true;
                }
            }
        }
        // without a matching category, a missing model code counts as wellness
        if (getModelCode() == null) {
            // A three-character partNumber such as "ABC" makes substring throw inside
            // getModelCode, giving null, so such a device counts as wellness even without a
            // wellness category.
            return true;
        }
        return false;
    }

    /**
     * Orders by the raw productName ignoring case, not by getProductName(), so a stored brand
     * prefix affects the order. The argument must be a DeviceDto and both names must be non-null,
     * otherwise the cast or toLowerCase throws.
     */
    @Override
    public int compareTo(Object object) {
        DeviceDto other = (DeviceDto) object;
        String name = productName;
        String otherName = other.productName;
        return name.toLowerCase().compareTo(otherName.toLowerCase());
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Removes the seven-character brand prefix, in mixed case or upper case, and trims what
     * remains: the upper-case prefix followed by " Beta " returns "Beta". Other values, including
     * a lowercase prefix, come back unchanged, and null stays null.
     */
    @Override
    public String getProductName() {
        if (productName == null) {
            return null;
        } else if (productName.startsWith("Zentek ") || productName.startsWith("ZENTEK ")) {
            return productName.substring(7, productName.length()).trim();

        } else {
            return productName;
        }
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getSku() {
        return this.productSku;
    }

    @Override
    public long getDeviceId() {
        return this.deviceId;
    }

    @Override
    public String getSerialNumber() {
        return this.serialNumber;
    }

    @Override
    public String getApplicationKey() {
        return this.applicationKey;
    }

    /**
     * Builds a multi-line dump with one label and value per line, writing null references as the
     * text null. Several labels differ from the field names, and the isWellnessDevice() line shows
     * the computed result rather than a stored field.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceDTO:\n");
        sb.append("deviceId:").append(this.deviceId).append("\n");
        sb.append("applicationKey:").append(this.applicationKey == null ? "null" : this.applicationKey).append("\n");
        sb.append("partNumber:").append(partNumber == null ? "null" : this.partNumber).append("\n");
        sb.append("productDisplayName:").append(productName == null ? "null" : this.productName).append("\n");
        sb.append("productSku:").append(productSku == null ? "null" : this.productSku).append("\n");
        sb.append("serialNumber:").append(serialNumber == null ? "null" : this.serialNumber).append("\n");
        sb.append("imageUrl:").append(imageUrl == null ? "null" : this.imageUrl).append("\n");
        sb.append("deviceEmbedVideoLink:").append(deviceEmbedVideoLink == null ? "null" : this.deviceEmbedVideoLink).append("\n");
        sb.append("deviceVideoPageLink:").append(deviceVideoPageLink == null ? "null" : this.deviceVideoPageLink).append("\n");
        sb.append("wifi:").append(this.wifi).append("\n");
        sb.append("bluetoothClassic:").append(this.bluetoothClassic).append("\n");
        sb.append("ble:").append(this.ble).append("\n");
        sb.append("segmentCapable:").append(this.segmentCapable).append("\n");
        sb.append("wellness (do not use!):").append(this.wellness).append("\n");
        sb.append("isWellnessDevice():").append(isWellnessDevice2()).append("\n");
        sb.append("primary:").append(this.primary).append("\n");
        sb.append("minGCMVersion:").append(this.minGcmAndroidVersion).append("\n");
        sb.append("deviceCategories:").append(deviceCategories != null ? Arrays.toString(deviceCategories) : "null").append("\n");
        sb.append("includeCountries:").append(includeCountries == null ? "null" : includeCountries).append("\n");
        sb.append("excludeCountries:").append(excludeCountries == null ? "null" : excludeCountries).append("\n");
        sb.append("displayOrder:").append(displayOrder).append("\n");
        sb.append("golfDisplayOrder:").append(golfDisplayOrder).append("\n");
        sb.append("gcj02CourseCapable:").append(gcj02CourseCapable).append("\n");
        sb.append("supportedHRZones:").append(supportedHrZones).append("\n");
        sb.append("activityCourseCapable:").append(courseCapable).append("\n");
        sb.append("customIntensityMinutesCapable:").append(customIntensityMinutesCapable).append("\n");
        sb.append("minCustomIntensityMinutesVersion:").append(minCustomIntensityMinutesVersion).append("\n");
        sb.append("workoutCapable:").append(workoutCapable).append("\n");
        sb.append("scheduleCapable:").append(scheduleCapable).append("\n");
        sb.append("customWorkoutCapable:").append(customWorkoutCapable).append("\n");
        sb.append("swimWorkoutCapable:").append(swimWorkoutCapable).append("\n");
        sb.append("runningWorkoutCapable:").append(runningWorkoutCapable).append("\n");
        sb.append("cyclingWorkoutCapable:").append(cyclingWorkoutCapable).append("\n");
        sb.append("atpWorkoutCapable:").append(atpWorkoutCapable).append("\n");
        sb.append("strengthWorkoutCapable:").append(strengthWorkoutCapable).append("\n");
        sb.append("cardioWorkoutCapable:").append(cardioWorkoutCapable).append("\n");
        sb.append("primaryActivityTrackerIndicator:").append(primaryActivityTrackerIndicator).append("\n");
        sb.append("nfcCapable:").append(nfcCapable).append("\n");
        sb.append("solarPanelUtilizationCapable:").append(solarPanelUtilizationCapable).append("\n");
        sb.append("isPrimaryUser:").append(isPrimaryUser).append("\n");
        sb.append("hasSecondaryUsers:").append(hasSecondaryUsers).append("\n");
        sb.append("isLowHRAlarmCapable:").append(lowHrAlertCapable).append("\n");
        sb.append("isHighHrAlertCapable:").append(abnormalHeartRateAlertCapable).append("\n");
        sb.append("deviceSettingsFile:").append(deviceSettingsFile).append("\n");
        sb.append("gcmSettingsFile:").append(gcmSettingsFile).append("\n");
        sb.append("spectatorMessagingCapable").append(spectatorMessagingCapable).append("\n");
        sb.append("trainingStatusCapable:").append(trainingStatusCapable).append("\n");
        sb.append("trainingStatusPauseCapable:").append(trainingStatusPauseCapable).append("\n");
        sb.append("measurementUnitSettingCapable:").append(measurementUnitSettingCapable).append("\n");
        return sb.toString();
    }

    /**
     * Writes in the order the Parcel constructor reads, so any new field needs a write here and a
     * read there at the same position. Booleans are written as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.applicationKey);
        parcel.writeString(this.partNumber);
        parcel.writeString(this.productName);
        parcel.writeString(this.productSku);
        parcel.writeString(this.serialNumber);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.deviceEmbedVideoLink);
        parcel.writeString(this.deviceVideoPageLink);
        parcel.writeInt(this.minGcmAndroidVersion);
        parcel.writeString(this.includeCountries);
        parcel.writeString(this.excludeCountries);
        parcel.writeString(this.displayName);
        parcel.writeLong(this.deviceId);
        parcel.writeStringArray(this.deviceCategories);
        parcel.writeString(this.minCustomIntensityMinutesVersion);
        parcel.writeString(this.deviceSettingsFile);
        parcel.writeString(this.gcmSettingsFile);
        parcel.writeInt(this.wifi ? 1 : 0);
        parcel.writeInt(this.bluetoothClassic ? 1 : 0);
        parcel.writeInt(this.ble ? 1 : 0);
        parcel.writeInt(this.wellness ? 1 : 0);
        parcel.writeInt(this.primary ? 1 : 0);
        parcel.writeInt(this.segmentCapable ? 1 : 0);
        parcel.writeInt(this.hybrid ? 1 : 0);
        parcel.writeInt(this.intensityMinutesGoalCapable ? 1 : 0);
        parcel.writeInt(this.floorsClimbedGoalCapable ? 1 : 0);
        parcel.writeInt(this.moderateIntensityMinutesGoalCapable ? 1 : 0);
        parcel.writeInt(this.customIntensityMinutesCapable ? 1 : 0);
        parcel.writeInt(this.hasCustomIntensityMinutes ? 1 : 0);
        parcel.writeInt(this.spectatorMessagingCapable ? 1 : 0);
        parcel.writeInt(this.trainingStatusCapable ? 1 : 0);
        parcel.writeInt(this.trainingStatusPauseCapable ? 1 : 0);
        parcel.writeInt(this.displayOrder);
        parcel.writeInt(this.golfDisplayOrder);
        parcel.writeInt(this.gcj02CourseCapable ? 1 : 0);
        parcel.writeInt(this.supportedHrZones ? 1 : 0);
        parcel.writeInt(this.courseCapable ? 1 : 0);
        parcel.writeInt(this.workoutCapable ? 1 : 0);
        parcel.writeInt(this.trainingPlanCapable ? 1 : 0);
        parcel.writeInt(this.scheduleCapable ? 1 : 0);
        parcel.writeInt(this.customWorkoutCapable ? 1 : 0);
        parcel.writeInt(this.swimWorkoutCapable ? 1 : 0);
        parcel.writeInt(this.runningWorkoutCapable ? 1 : 0);
        parcel.writeInt(this.cyclingWorkoutCapable ? 1 : 0);
        parcel.writeInt(this.atpWorkoutCapable ? 1 : 0);
        parcel.writeInt(this.strengthWorkoutCapable ? 1 : 0);
        parcel.writeInt(this.cardioWorkoutCapable ? 1 : 0);
        parcel.writeInt(this.primaryActivityTrackerIndicator ? 1 : 0);
        parcel.writeInt(this.solarPanelUtilizationCapable ? 1 : 0);
        parcel.writeInt(this.isPrimaryUser ? 1 : 0);
        parcel.writeInt(this.hasSecondaryUsers ? 1 : 0);
        parcel.writeInt(this.lowHrAlertCapable ? 1 : 0);
        parcel.writeInt(this.abnormalHeartRateAlertCapable ? 1 : 0);
        parcel.writeInt(this.nfcCapable ? 1 : 0);
        parcel.writeInt(this.measurementUnitSettingCapable ? 1 : 0);
    }

    /**
     * Replaces the id, including the -1 default left when the JSON had none.
     */
    @Override
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Android finds this static field by its name when rebuilding instances. createFromParcel
     * hands the Parcel to the constructor that reads it back, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<DeviceDto> CREATOR = new Parcelable.Creator<DeviceDto>() {
        public DeviceDto createFromParcel(Parcel in) {
            return new DeviceDto(in);
        }

        public DeviceDto[] newArray(int size) {
            return new DeviceDto[size];
        }
    };

}
