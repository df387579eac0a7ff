/*
 * Holds two lookup tables, filled once when the class is loaded, that turn an enum constant's
 * ordinal into a small case number. One table covers Role and the other covers the
 * edit-family-info response status codes. A caller indexes a table with ordinal() and switches on
 * the value it reads.
 */
package app.family.editors;

import com.garmin.android.apps.vivokid.network.dto.family.Role;
import com.garmin.proto.generated.FamilyManagement;

/**
 * Maps role and status code ordinals to the case numbers used by switches on them.
 */
public final class FamilyInfoStatusCodeMaps {
    /**
     * Sized to the number of Role constants; Admin reads 1, Guardian reads 2, and every other role
     * reads the default 0.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$family$Role = new int[Role.values().length];
    public static final int[] $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditFamilyInfoResponse$StatusCode;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$family$Role[Role.Admin.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$family$Role[Role.Guardian.ordinal()] = 2;
        // Created inside the static block, right before its entries are set.
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditFamilyInfoResponse$StatusCode = new int[FamilyManagement.EditFamilyInfoResponse.StatusCode.values().length];
        // Example: StatusCode.REQUIRES_ADMIN.ordinal() reads back 4, while a status not listed
        // here reads 0.
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditFamilyInfoResponse$StatusCode[FamilyManagement.EditFamilyInfoResponse.StatusCode.OK.ordinal()] = 1;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditFamilyInfoResponse$StatusCode[FamilyManagement.EditFamilyInfoResponse.StatusCode.INVALID_FAMILY_NAME.ordinal()] = 2;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditFamilyInfoResponse$StatusCode[FamilyManagement.EditFamilyInfoResponse.StatusCode.NOT_MEMBER_OF_FAMILY.ordinal()] = 3;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditFamilyInfoResponse$StatusCode[FamilyManagement.EditFamilyInfoResponse.StatusCode.REQUIRES_ADMIN.ordinal()] = 4;
    }
}
