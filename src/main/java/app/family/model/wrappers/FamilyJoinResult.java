package app.family.model.wrappers;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyManagement;

/**
 * The server's answer to joining a family through an invite.
 */
public class FamilyJoinResult {

    @NonNull
    public final FamilyManagement.JoinFamilyResponse proto;

    public FamilyJoinResult(@NonNull FamilyManagement.JoinFamilyResponse proto) {
        this.proto = proto;
    }
}
