package app.family.model.wrappers;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyManagement;

/**
 * The server's answer to inviting a guardian into the family.
 */
public class GuardianInviteResult {

    @NonNull
    public final FamilyManagement.InviteGuardianResponse result;

    public GuardianInviteResult(@NonNull FamilyManagement.InviteGuardianResponse result) {
        this.result = result;
    }
}
