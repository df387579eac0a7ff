/*
 * Holds two ordinal-to-case-number tables, filled when the class is loaded: one for
 * edit-personal-info response status codes and one for leave-family response status codes. Callers
 * index a table with a status's ordinal() and switch on the small number they read.
 */
package app.family.editors;

import com.garmin.proto.generated.FamilyManagement;

/**
 * Maps status code ordinals to the case numbers used by switches on them.
 */
public final class FamilyStatusCodeMaps {
    /**
     * Sized to the number of status constants; OK reads 1, INVALID_NAME reads 2,
     * NOT_MEMBER_OF_FAMILY reads 3, and any other status reads 0.
     */
    public static final int[] $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditPersonalInfoResponse$StatusCode = new int[FamilyManagement.EditPersonalInfoResponse.StatusCode.values().length];
    public static final int[] $SwitchMap$com$garmin$proto$generated$FamilyManagement$LeaveFamilyResponse$StatusCode;

    static {
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditPersonalInfoResponse$StatusCode[FamilyManagement.EditPersonalInfoResponse.StatusCode.OK.ordinal()] = 1;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditPersonalInfoResponse$StatusCode[FamilyManagement.EditPersonalInfoResponse.StatusCode.INVALID_NAME.ordinal()] = 2;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$EditPersonalInfoResponse$StatusCode[FamilyManagement.EditPersonalInfoResponse.StatusCode.NOT_MEMBER_OF_FAMILY.ordinal()] = 3;
        // Leave-family table: OK reads 1, REQUIRES_NOT_ADMIN reads 2, and every other status keeps
        // the default 0.
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$LeaveFamilyResponse$StatusCode = new int[FamilyManagement.LeaveFamilyResponse.StatusCode.values().length];
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$LeaveFamilyResponse$StatusCode[FamilyManagement.LeaveFamilyResponse.StatusCode.OK.ordinal()] = 1;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$LeaveFamilyResponse$StatusCode[FamilyManagement.LeaveFamilyResponse.StatusCode.REQUIRES_NOT_ADMIN.ordinal()] = 2;
    }
}
