/*
 * Links each reward icon to a drawable resource and a numeric image id, and offers a static lookup
 * from image id to drawable. The constants carry ids 0 through 39 in declaration order, so each id
 * is unique. The static block runs after every constant is built and fills dictionary from them.
 * After that, getRewardImageResId can turn an id saved elsewhere, such as one gathered by
 * RewardType, back into a drawable.
 */
package com.garmin.android.apps.vivokid.util.enums;

import android.util.SparseIntArray;

import androidx.annotation.DrawableRes;

import com.garmin.android.apps.vivokid.R;

public enum RewardIcon {


    STORY_TIME(R.drawable.vk_reward_0000, 0),
    PLAY_A_GAME(R.drawable.vk_reward_0001, 1),
    ARTS_CRAFTS(R.drawable.vk_reward_0002, 2),
    MAKE_A_STORY(R.drawable.vk_reward_0003, 3),
    DANCE_PARTY(R.drawable.vk_reward_0004, 4),
    PLAY_MUSIC(R.drawable.vk_reward_0005, 5),
    PLAY_OUTSIDE(R.drawable.vk_reward_0006, 6),
    CHOOSE_ACTIVITY(R.drawable.vk_reward_0007, 7),
    VISIT_GRANDPARENT(R.drawable.vk_reward_1000, 8),
    TRIP_TO_MALL(R.drawable.vk_reward_1001, 9),
    VISIT_PLAYGROUND(R.drawable.vk_reward_1002, 10),
    TRIP_TO_PARK(R.drawable.vk_reward_1003, 11),
    TRIP_TO_LIBRARY(R.drawable.vk_reward_1004, 12),
    TRIP_TO_MUSEUM(R.drawable.vk_reward_1005, 13),
    TRIP_TO_ZOO(R.drawable.vk_reward_1006, 14),
    GO_ROLLER_SKATING(R.drawable.vk_reward_1007, 15),
    PLAY_A_SPORT(R.drawable.vk_reward_1008, 16),
    BIKE_RIDE(R.drawable.vk_reward_1009, 17),
    ACTIVITY_WITH_A_FRIEND(R.drawable.vk_reward_2000, 18),
    DAY_TIME_ACTIVITY(R.drawable.vk_reward_2001, 19),
    EVENING_ACTIVITY(R.drawable.vk_reward_2002, 20),
    DISMISS_A_CHORE(R.drawable.vk_reward_3000, 21),
    NO_WEEKEND_CHORES(R.drawable.vk_reward_3001, 22),
    SWAP_A_CHORE(R.drawable.vk_reward_3002, 23),
    CHANGE_CHORE_DUE_DATE(R.drawable.vk_reward_3003, 24),
    SCREEN_TIME(R.drawable.vk_reward_4000, 25),
    VIDEO_GAMES(R.drawable.vk_reward_4001, 26),
    BAKE(R.drawable.vk_reward_5000, 27),
    COOK(R.drawable.vk_reward_5001, 28),
    CHOOSE_BREAKFAST(R.drawable.vk_reward_5002, 29),
    CHOOSE_LUNCH(R.drawable.vk_reward_5003, 30),
    CHOOSE_DINNER(R.drawable.vk_reward_5004, 31),
    CHOOSE_TREAT(R.drawable.vk_reward_5005, 32),
    EAT_OUT(R.drawable.vk_reward_5006, 33),
    PIGGY_BANK(R.drawable.vk_reward_6000, 34),
    AMUSEMENT_PARK(R.drawable.vk_reward_7000, 35),
    BUY_NEW_GAME(R.drawable.vk_reward_7001, 36),
    BUY_NEW_TOY(R.drawable.vk_reward_7002, 37),
    FREE_TIME(R.drawable.vk_reward_7003, 38),
    SPECIAL_ACTIVITY(R.drawable.vk_reward_7004, 39);


    /**
     * Both fields are plain static members read at class load; lastIconId starts as 39, the
     * highest id in the table.
     */
    public static RewardIcon defaultIcon = SPECIAL_ACTIVITY;
    public static int lastIconId = SPECIAL_ACTIVITY.getImageId();

    public final static SparseIntArray dictionary = new SparseIntArray();

    static {
        // Keys come from getImageId, so an id used twice would keep only the drawable of the later
        // constant.
        for (RewardIcon item : values()) {
            dictionary.put(item.getImageId(), item.mRewardImageResId);
        }
    }

    /**
     * Returns the drawable for an image id, e.g. 14 gives vk_reward_1006 (TRIP_TO_ZOO); an id with
     * no entry, such as 40, gives the SparseIntArray default of 0.
     */
    @DrawableRes
    public static int getRewardImageResId(int imageId) {
        return dictionary.get(imageId);
    }

    @DrawableRes
    public int mRewardImageResId;
    public int mImageId;

    RewardIcon(@DrawableRes int rewardImageResId, final int imageId) {
        mRewardImageResId = rewardImageResId;
        mImageId = imageId;
    }

    public int getImageId() {
        return mImageId;
    }

}
