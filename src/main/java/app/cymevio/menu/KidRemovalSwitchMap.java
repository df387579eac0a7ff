/*
 * Holds two tables that turn an enum constant's ordinal into a small case number, one for Gender
 * and one for the remove-kid status code, filled once when the class is initialised.
 */
package app.cymevio.menu;

import com.garmin.android.apps.vivokid.network.dto.family.Gender;
import com.garmin.proto.generated.FamilyManagement;

// Ordinal lookup tables used when switching on Gender and on remove-kid status codes.
public final class KidRemovalSwitchMap {
    /**
     * Sized from values() so every ordinal is a valid index; Male maps to 1, Female to 2, and any
     * other constant keeps the default 0.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$family$Gender = new int[Gender.values().length];
    public static final int[] $SwitchMap$com$garmin$proto$generated$FamilyManagement$RemoveKidResponse$StatusCode;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$family$Gender[Gender.Male.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$family$Gender[Gender.Female.ordinal()] = 2;
        // Must be allocated before the writes below; OK through REQUIRES_ADMIN map to 1 through 4,
        // and unlisted codes read 0.
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$RemoveKidResponse$StatusCode = new int[FamilyManagement.RemoveKidResponse.StatusCode.values().length];
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$RemoveKidResponse$StatusCode[FamilyManagement.RemoveKidResponse.StatusCode.OK.ordinal()] = 1;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$RemoveKidResponse$StatusCode[FamilyManagement.RemoveKidResponse.StatusCode.KID_ID_NOT_VALID.ordinal()] = 2;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$RemoveKidResponse$StatusCode[FamilyManagement.RemoveKidResponse.StatusCode.NOT_MEMBER_OF_FAMILY.ordinal()] = 3;
        $SwitchMap$com$garmin$proto$generated$FamilyManagement$RemoveKidResponse$StatusCode[FamilyManagement.RemoveKidResponse.StatusCode.REQUIRES_ADMIN.ordinal()] = 4;
    }
}
