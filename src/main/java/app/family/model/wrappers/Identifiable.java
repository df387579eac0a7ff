package app.family.model.wrappers;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyManagement;

/**
 * The server's answer to a request for the family invites sent to the signed-in user.
 */
public class Identifiable {

    @NonNull
    public final FamilyManagement.GetInvitesResponse proto;

    public Identifiable(@NonNull FamilyManagement.GetInvitesResponse proto) {
        this.proto = proto;
    }
}
