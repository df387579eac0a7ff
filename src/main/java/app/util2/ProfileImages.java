package app.util2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.util.Logging;
import com.google.common.io.Files;
import com.squareup.picasso.Picasso;
import com.google.common.primitives.UnsignedInteger;

import app.device.gdi.PersistentServiceManager;
import app.cache.db.KidCache;
import app.kid.sleep.PersonalRecordCache;
import app.kid.sleep.PersonalRecordDataManager;
import app.kid.sleep.SleepDataManager;
import app.kid.sleep.StepsDataManager;
import app.managers.VivokidSettingManager;
import core.kid.KidProfile2;

import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * Collection of helper functions for reading and writing profile images.
 * Throughout this class, "profile image key" or "profileImageKey" refers to the name of the
 * file, but not the directory or extension. See "profileImageFileForName".
 * <p>
 * To remove a kid entirely, use {@link #removeKid(Context, UnsignedInteger)}
 */
public class ProfileImages {

    private static final String TAG = "g.e.a.a.a.p.c0";

    /**
     * Index i holds ic_character_i: 39 entries, 0 to 38. Keep the order so that an index keeps
     * naming the same drawable.
     */
    public static final List<Integer> CHARACTER_ICONS = Collections.unmodifiableList(
            Arrays.asList(
                    R.drawable.ic_character_0,
                    R.drawable.ic_character_1,
                    R.drawable.ic_character_2,
                    R.drawable.ic_character_3,
                    R.drawable.ic_character_4,
                    R.drawable.ic_character_5,
                    R.drawable.ic_character_6,
                    R.drawable.ic_character_7,
                    R.drawable.ic_character_8,
                    R.drawable.ic_character_9,
                    R.drawable.ic_character_10,
                    R.drawable.ic_character_11,
                    R.drawable.ic_character_12,
                    R.drawable.ic_character_13,
                    R.drawable.ic_character_14,
                    R.drawable.ic_character_15,
                    R.drawable.ic_character_16,
                    R.drawable.ic_character_17,
                    R.drawable.ic_character_18,
                    R.drawable.ic_character_19,
                    R.drawable.ic_character_20,
                    R.drawable.ic_character_21,
                    R.drawable.ic_character_22,
                    R.drawable.ic_character_23,
                    R.drawable.ic_character_24,
                    R.drawable.ic_character_25,
                    R.drawable.ic_character_26,
                    R.drawable.ic_character_27,
                    R.drawable.ic_character_28,
                    R.drawable.ic_character_29,
                    R.drawable.ic_character_30,
                    R.drawable.ic_character_31,
                    R.drawable.ic_character_32,
                    R.drawable.ic_character_33,
                    R.drawable.ic_character_34,
                    R.drawable.ic_character_35,
                    R.drawable.ic_character_36,
                    R.drawable.ic_character_37,
                    R.drawable.ic_character_38
            )
    );

    /**
     * Five colours; index 0 is activity_times_two and index 4 is activity_times_six.
     */
    public static final List<Integer> ACTIVITY_COLORS = Collections.unmodifiableList(
            Arrays.asList(
                    R.color.activity_times_two,
                    R.color.activity_times_three,
                    R.color.activity_times_four,
                    R.color.activity_times_five,
                    R.color.activity_times_six
            )
    );


    private final static String PROFILE_IMAGE_DIR_NAME = "profileImages";
    private final static String DEFAULT_FILE_EXTENSION = ".jpeg";
    /**
     * These key strings are what is stored in the settings. Changing them loses the values that
     * were saved before.
     */
    private static final String PREF_KEY_MIGRATE_PROFILE_IMAGES = "keyNeedsImagesMigrated";
    private static final String PREF_KEY_KIDS_LOADED = "keyKidsWereUpdated";

    // ---------------------------------------------------

    /**
     * Get the profile image key of a kid.
     *
     * @param kid The kid
     * @return The kid's profile image key. Not null
     */
    @NonNull
    public static String getProfileImageKey(@NonNull KidProfile2 kid) {
        // Uses the same formatting as profileImageFileForId, so this key is the base name of the
        // kid's image file.
        return idStringOf(Long.valueOf(kid.getUser().getId()));
    }

    public static boolean isImageMigrationNeeded() {
        // An unset setting reads as false.
        Boolean needed = VivokidSettingManager.getBooleanOrNull(PREF_KEY_MIGRATE_PROFILE_IMAGES);
        return needed != null ? needed : false;
    }

    public static boolean getKidsWereUpdated() {
        Boolean updated = VivokidSettingManager.getBooleanOrNull(PREF_KEY_KIDS_LOADED);
        return updated != null ? updated : false;
    }

    /**
     * Comparator that sorts kids by name with a collator that ignores case; kids without a
     * name come first.
     */
    @NonNull
    public static Comparator<KidProfile2> nameComparator() {
        // A new Collator with the default locale is made for each comparison. SECONDARY strength
        // ignores case but still separates accented letters.
        return (KidProfile2 a, KidProfile2 b) -> {
            if (a == null || a.getName() == null) {
                return (b == null || b.getName() == null) ? 0 : -1;
            } else {
                if (b == null || b.getName() == null) {
                    return 1;
                } else {
                    Collator collator = Collator.getInstance();
                    collator.setStrength(Collator.SECONDARY);
                    return collator.compare(a.getName(), b.getName());
                }

            }
        };
    }

    /**
     * Get the {@link File} for a profile image corresponding to {@code kidId}. The returned file
     * is special in that it will contain an absolute path associated with the context. This
     * function DOESN'T SAVE anything! We're just generating the File so we can write to it.
     *
     * @param context Context for which files directory to use.
     * @param kidId   Kid ID.
     * @return      File to put the kid image file.
     */
    public static File profileImageFile(Context context, UnsignedInteger kidId) {
        // kidId must not be null.
        return profileImageFileForId(context, kidId.longValue());
    }

    /**
     * If {@code id} is null, this returns null.
     * Otherwise, it returns the file where the named file should be saved.
     * @param context Receiver
     * @param id Kid ID.
     * @return  File
     */
    public static File profileImageFileForId(Context context, Long id) {
        return profileImageFileForName(context, idStringOf(id));
    }

    public static String idKeyOf(UnsignedInteger kidId) {
        return idStringOf(kidId.longValue());
    }

    /**
     * Convert a kidId into a string consistent with our image naming convention
     *
     * @param id ID
     * @return ID as a string. Null for null.
     */
    public static String idStringOf(Long id) {
        // For example, 42 gives "42". The id is narrowed to int first, so ids above 2147483647
        // come out negative.
        return id == null ? null : String.valueOf(id.intValue());
    }

    /**
     * Move an image to the profile image location of a kid, downscaling it first if it is too
     * large.
     *
     * @param context      Mandatory context.
     * @param targetId Kid ID whose profile image file is the destination.
     * @param imageFile   Path of the image. If null or empty, returns false.
     * @return true to indicate success
     */
    public static boolean saveProfileImage(Context context, Long targetId,
                                            String imageFile) {
        if (imageFile == null || imageFile.isEmpty()) {
            return false;
        }

        File source = new File(imageFile);
        if (!source.isFile()) {
            return false;
        }

        // If the image is already at the target location, there is nothing to move.
        File targetFile = profileImageFileForId(context, targetId);
        // File.equals compares paths, not the files themselves. The check also keeps Guava's
        // Files.move from being called with equal source and destination, which it rejects.
        if (!targetFile.equals(source)) {

            // If the image size is big, downscale it.
            if (source.length() > 524288L) {
                boolean downscaled = BitmapUtil.compressToMaxSize(
                        source.getAbsolutePath(), 524288L);
                if (!downscaled) {
                    Logging.w(TAG, "Failed to downscale profile image.");
                    return false;
                }
            }

            // Attempt to move the file to the correct place.
            try {
                // Create the directories and then move the file.
                //noinspection ResultOfMethodCallIgnored
                targetFile.getParentFile().mkdirs();
                Files.move(source, targetFile);
                // Runs only after the move has succeeded.
                Picasso.with(context).invalidate(targetFile);
            } catch (IOException ex) {
                Logging.w(TAG, "Failed to save profile image: " + ex.getMessage());
                return false;
            }
        }
        // Also true when the source already was the target, with nothing moved.
        return true;
    }

    /**
     * Get the file path denoting where to save/load the profile image for the specified key.
     * Return null if the key is null or empty.
     *
     * @param context           Mandatory context
     * @param profileImageKey Profile image key of the kid.
     * @return File
     */
    public static File profileImageFileForName(Context context, String profileImageKey) {
        if (TextUtils.isEmpty(profileImageKey)) {
            return null;
        } else {
            File parent = context.getFilesDir();
            // For example, key "42" gives <filesDir>/profileImages/42.jpeg. The extension is
            // always .jpeg.
            String name = PROFILE_IMAGE_DIR_NAME + File.separator + profileImageKey + DEFAULT_FILE_EXTENSION;
            return new File(parent, name);
        }
    }


    /**
     * Set the boolean representing whether the kids were updated.
     *
     * @param wereIt Boolean
     */
    public static void setKidsWereUpdated(boolean wereIt) {
        VivokidSettingManager.putBooleanOrRemove(PREF_KEY_KIDS_LOADED, Boolean.valueOf(wereIt));
    }

    public static String hasOpenedGameKey(long kidId) {
        // For example, kid 7 gives "HasOpenedGame_7".
        return String.format("HasOpenedGame_%d", kidId);
    }


    /**
     * Delete the file storing profile image of a kid
     *
     * @param context Mandatory context.
     * @param kidId Kid ID.
     */
    public static void deleteProfileImage(Context context, Long kidId) {
        // kidId must not be null. The result of delete is ignored, so a missing file is not an
        // error.
        File imageFile = profileImageFileForId(context, kidId);
        Picasso.with(context).invalidate(imageFile);
        imageFile.delete();
    }

    /**
     * Remove a kid from the app: disconnect its device, delete its profile image and drop its
     * stored data.
     * @param context Mandatory context.
     * @param kidId Kid Id
     */
    public static void removeKid(Context context, UnsignedInteger kidId) {
        final long kidIdLong = kidId.longValue();
        // UnsignedInteger.valueOf(long) accepts 0 to 4294967295, which always holds for a value
        // taken from an UnsignedInteger.
        final UnsignedInteger kidIdUnsigned = UnsignedInteger.valueOf(kidIdLong);
        PersistentServiceManager.Companion.getInstance().runOnWorkerThread(serviceManager -> DeviceUtil.removeDevice(kidIdUnsigned, serviceManager));
        KidCache.getInstance().hasKid(kidIdUnsigned);

        deleteProfileImage(context, kidIdLong);

        StepsDataManager.removeKidCompat(kidIdLong);
        SleepDataManager.removeKidCompat(kidIdLong);

        // Drop the kid's cached personal records, each map under its own lock.
        PersonalRecordCache cache = (PersonalRecordCache) PersonalRecordDataManager.store;
        Lock kidRecordsLock = cache.getRecordsLock();
        kidRecordsLock.lock();
        try {
            cache.getRecordsCache().remove(Long.valueOf(kidIdLong));
        } finally {
            kidRecordsLock.unlock();
        }
        Lock personalRecordsLock = cache.getPagesLock();
        personalRecordsLock.lock();
        try {
            cache.getPagesCache().remove(Long.valueOf(kidIdLong));
        } finally {
            personalRecordsLock.unlock();
        }
    }
}
