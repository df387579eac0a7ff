/*
 * Bundles a family's rewards, chore requests and kid reward assignments into one holder whose
 * three list fields are final and never null, so readers can iterate them without null checks.
 */
package app.family.chores;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyChores;

import family.model.KidRewardsData;
import family.model.RewardRequest;

import java.util.ArrayList;
import java.util.List;

public class FamilyChoreData {

  @NonNull public final List<FamilyChores.FamilyReward> rewards;
  @NonNull public final List<RewardRequest> chores;
  @NonNull public final List<KidRewardsData> assignments;

  /**
   * Each null argument becomes a new empty ArrayList, and a non-null list is stored as given, so
   * later changes the caller makes to it show through here.
   */
  public FamilyChoreData(List<FamilyChores.FamilyReward> rewards, List<RewardRequest> chores, List<KidRewardsData> kidRewardsData) {
    if (rewards != null) {
      this.rewards = rewards;
    } else {
      this.rewards = new ArrayList<>();
    }
    if (chores != null) {
      this.chores = chores;
    } else {
      this.chores = new ArrayList<>();
    }
    if (kidRewardsData != null) {
      this.assignments = kidRewardsData;
    } else {
      this.assignments = new ArrayList<>();
    }
  }
}
