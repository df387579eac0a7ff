/*
 * Holds one family member's profile, devices keyed by unsigned id, guardians, display name, avatar
 * link, role, member id, nickname and family name as public mutable fields. The setNickname method
 * assigns its field directly.
 */
package app.family.model;

import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo;
import com.garmin.android.apps.vivokid.network.dto.family.Role;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.primitives.UnsignedInteger;

import java.util.List;
import java.util.Map;

public class FamilyMember {

  public UserProfileDto profile;
  public Map<UnsignedInteger, FamilyManagement.Device> devices;

  public List<GuardianBasicInfo> guardians;

  public String displayName;
  public String avatarUrl;
  public Role role;

  public long memberId;
  public String nickname;

  public String familyName;

  public void setNickname(String nickname){
    this.nickname = nickname;
  }

  public void setEnabled(boolean b) {
  }

  public void setHidden(boolean b) {
  }
}
