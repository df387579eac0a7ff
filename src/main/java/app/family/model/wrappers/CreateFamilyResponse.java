/*
 * Wraps the generated protobuf reply to a create-family request in one public final field that the
 * constructor sets and nothing later changes.
 */
package app.family.model.wrappers;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyManagement;

/**
 * The server's answer to creating a family.
 */
public class CreateFamilyResponse {

    @NonNull
    public final FamilyManagement.CreateFamilyResponse proto;

    public CreateFamilyResponse(@NonNull FamilyManagement.CreateFamilyResponse proto) {
        this.proto = proto;
    }
}
