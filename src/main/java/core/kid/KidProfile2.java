package core.kid;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.network.dto.family.ConnectAccount;
import com.garmin.android.apps.vivokid.network.dto.family.Kid;
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatar;
import com.google.common.primitives.UnsignedInteger;

import java.io.Serializable;

/**
 * A kid of the family as the app passes it around: wraps the {@link Kid} record (as read from the
 * server or from KidCache) and exposes its id as an UnsignedInteger, its name, avatar, world and
 * Connect account. Screens hand it to each other as a Serializable extra.
 *
 * The accessors with different names return the same value; each is the name some caller uses.
 */
public class KidProfile2 implements Serializable {

    /** The wrapped kid record. */
    @NonNull
    public final Kid profile;

    public KidProfile2(@NonNull Kid kid) {
        this.profile = kid;
    }

    /** The wrapped kid record. */
    @NonNull
    public Kid getKid() {
        return profile;
    }

    /** The wrapped kid record. */
    @NonNull
    public Kid getProfile() {
        return profile;
    }

    /** The wrapped kid record. */
    @NonNull
    public Kid getUser() {
        return profile;
    }

    /** The wrapped kid record. */
    @NonNull
    public Kid getDto() {
        return profile;
    }

    /** The wrapped kid record. */
    @NonNull
    public Kid getModel() {
        return profile;
    }

    /**
     * The kid id as an unsigned 32-bit value. Only the low 32 bits of the record's id are kept,
     * the same key the record uses for its image cache.
     */
    @NonNull
    public UnsignedInteger getKidId() {
        return UnsignedInteger.fromIntBits((int) profile.getId());
    }

    /** Same as {@link #getKidId()}. */
    @NonNull
    public UnsignedInteger getId() {
        return getKidId();
    }

    /** Same as {@link #getKidId()}. */
    @NonNull
    public UnsignedInteger getUnsignedId() {
        return getKidId();
    }

    @NonNull
    public String getName() {
        return profile.getName();
    }

    @NonNull
    public KidAvatar getAvatar() {
        return profile.getAvatar();
    }

    /** Part number of the kid's current adventure world, or null when none is set. */
    public String getCurrentWorld() {
        return profile.getCurrentWorld();
    }

    /** Same as {@link #getCurrentWorld()}. */
    public String getWorldId() {
        return profile.getCurrentWorld();
    }

    /** Same as {@link #getCurrentWorld()}. */
    public String getWorldPartNumber() {
        return profile.getCurrentWorld();
    }

    /** The kid's Connect account: id, names and the OAuth token and secret for calls made as the kid. */
    @NonNull
    public ConnectAccount getAccount() {
        return profile.getAccount();
    }

    /** Same as {@link #getAccount()}. */
    @NonNull
    public ConnectAccount getConnectAccount() {
        return profile.getAccount();
    }

    /** Same as {@link #getAccount()}. */
    @NonNull
    public ConnectAccount getOauth() {
        return profile.getAccount();
    }

    /** Same as {@link #getAccount()}. */
    @NonNull
    public ConnectAccount getOauthAccount() {
        return profile.getAccount();
    }

    /** Same as {@link #getAccount()}. */
    @NonNull
    public ConnectAccount getOauthCredentials() {
        return profile.getAccount();
    }

    /** Same as {@link #getAccount()}. */
    @NonNull
    public ConnectAccount getAuthInfo() {
        return profile.getAccount();
    }

    /** Same as {@link #getAccount()}. */
    @NonNull
    public ConnectAccount credentials() {
        return profile.getAccount();
    }

    /** Same as {@link #getAccount()}. */
    @NonNull
    public ConnectAccount session() {
        return profile.getAccount();
    }

    /** The kid's Connect user id. */
    public long getConnectId() {
        return profile.getAccount().getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KidProfile2)) {
            return false;
        }
        return profile.equals(((KidProfile2) o).profile);
    }

    @Override
    public int hashCode() {
        return profile.hashCode();
    }
}
