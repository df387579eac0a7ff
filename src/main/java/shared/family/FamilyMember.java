package shared.family;

import com.garmin.android.apps.vivokid.network.dto.family.PendingGuardian;

import java.io.Serializable;

/**
 * A family invite sent to the signed-in user, as the join-family screens list it.
 */
public class FamilyMember implements Serializable {

    public final PendingGuardian proto;

    public FamilyMember(PendingGuardian proto) {
        this.proto = proto;
    }

    /**
     * The name of the family that sent the invite.
     */
    public String getName() {
        return proto.getFamilyName();
    }
}
