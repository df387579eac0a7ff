package app.managers;

import app.util.CommonUtils;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Manages bookkeeping and criteria for prompting re: app rating flow.
 */
public class RateAppManager {

    /**
     * Created lazily by getInstance and shared afterwards.
     */
    public static RateAppManager sInstance;

    public boolean mHasPromptedThisSession = false;

    /** Whether the server has the review prompt enabled for the user (its rate-app status). */
    public boolean isPrompted;

    public static RateAppManager getInstance() {
        if (sInstance == null) {
            sInstance = new RateAppManager();
        }
        return sInstance;
    }

    public void setDoNotShowAgain(Boolean doNotShowAgain) {
        VivokidSettingManager.putBooleanOrRemove("keyRateAppDoNotShowAgain", doNotShowAgain);
    }

    /**
     * An absent stored value counts as false.
     */
    public Boolean getDoNotShowAgain() {
        Boolean doNotShowAgain = VivokidSettingManager.getBooleanOrNull("keyRateAppDoNotShowAgain");
        return doNotShowAgain != null ? doNotShowAgain : false;

    }

    /**
     * Record when a goal is met in order to determine availability of the rate app prompt. <br>
     * <br>
     * A goal is counted at most once per day. If a positive experience was already recorded
     * on that day, it is taken back by subtracting one.
     */
    public void recordGoalMet() {

        // An absent timestamp reads as 0, so the very first goal is always counted.
        Long nextGoalAvailable = VivokidSettingManager.getLongOrNull("keyRateAppGoalAvailableTimestamp");
        long nextGoalAvailableMillis = nextGoalAvailable != null ? nextGoalAvailable : 0L;
        long nowMillis = DateTime.now().getMillis();

        // At most one goal per day: after recording, the gate moves to the last millisecond of
        // today, so the next goal counts from midnight on.
        if (nowMillis > nextGoalAvailableMillis) {
            Long nextPositiveExperienceAvailable = VivokidSettingManager.getLongOrNull("keyRateAppPositiveAvailableTimestamp");
            long nextPositiveExperienceAvailableMillis = nextPositiveExperienceAvailable != null ? nextPositiveExperienceAvailable : 0L;

            // A still-closed positive gate means a positive experience was already counted today;
            // it is taken back so the day counts once, as a goal. Example: positive then goal on
            // one day leaves positives 1 -> 0 and goals 0 -> 1.
            if (nowMillis < nextPositiveExperienceAvailableMillis) {
                Integer numPositiveExperiences = VivokidSettingManager.getIntOrNull("keyRateAppPositiveExperience");
                int positiveExperiences = numPositiveExperiences != null ? numPositiveExperiences : 0;
                VivokidSettingManager.putIntOrRemove("keyRateAppPositiveExperience", positiveExperiences - 1);
            }

            // Close the positive gate too, so no positive experience is counted later the same
            // day.
            VivokidSettingManager.putLongOrRemove("keyRateAppPositiveAvailableTimestamp", getEndOfDayMillis());
            VivokidSettingManager.putLongOrRemove("keyRateAppGoalAvailableTimestamp", getEndOfDayMillis());


            Integer goalMet = VivokidSettingManager.getIntOrNull("keyRateAppGoalMet");
            int goalsMet = goalMet != null ? goalMet : 0;
            VivokidSettingManager.putIntOrRemove("keyRateAppGoalMet", goalsMet + 1);
        }
    }

    /**
     * Record when a positive experience occurs re: app rating prompt availability.<br>
     * <br>
     * Only one positive experience can be recorded per day.
     */
    public void recordPositiveExperience() {
        Long nextPositiveAvailable = VivokidSettingManager.getLongOrNull("keyRateAppPositiveAvailableTimestamp");
        long nextPositiveAvailableMillis = nextPositiveAvailable != null ? nextPositiveAvailable : 0L;

        // Counts only when now is strictly past the stored end of day, that is, from the next day
        // on.
        if (DateTime.now().getMillis() > nextPositiveAvailableMillis) {
            VivokidSettingManager.putLongOrRemove("keyRateAppPositiveAvailableTimestamp", getEndOfDayMillis());

            Integer numPositiveExperience = VivokidSettingManager.getIntOrNull("keyRateAppPositiveExperience");
            int positiveExperience = numPositiveExperience != null ? numPositiveExperience : 0;
            VivokidSettingManager.putIntOrRemove("keyRateAppPositiveExperience", positiveExperience + 1);
        }
    }

    public void disableRatePrompt() {
        VivokidSettingManager.putBooleanOrRemove("keyRateAppDoNotShowAgain", true);
    }

    /**
     * Timestamps are left as they are, so today's gates still hold after a reset.
     */
    public void resetCounters() {
        VivokidSettingManager.putIntOrRemove("keyRateAppPositiveExperience", 0);
        VivokidSettingManager.putIntOrRemove("keyRateAppGoalMet", 0);
    }

    /**
     * With both gates at 0, the next call of either record method counts.
     */
    public void resetTimestamps() {
        VivokidSettingManager.putLongOrRemove("keyRateAppPositiveAvailableTimestamp", 0L);
        VivokidSettingManager.putLongOrRemove("keyRateAppGoalAvailableTimestamp", 0L);
    }

    /**
     * Determines if the rate app prompt should be made available.
     * @return boolean Whether the rate app prompt is ready to be shown.
     */
    public boolean shouldShowRatePrompt() {

        Boolean doNotShowAgain = VivokidSettingManager.getBooleanOrNull("keyRateAppDoNotShowAgain");
        boolean doNotShowAgainBool = doNotShowAgain != null ? doNotShowAgain : false;

        Integer numPositiveExperiences = VivokidSettingManager.getIntOrNull("keyRateAppPositiveExperience");
        int positiveExperiences = numPositiveExperiences != null ? numPositiveExperiences : 0;

        Integer numGoalsMet = VivokidSettingManager.getIntOrNull("keyRateAppGoalMet");
        int goalsMet = numGoalsMet != null ? numGoalsMet : 0;


        // Needs at least 5 events in all, of which at least 3 are goals. Example: 3 goals and 2
        // positives gives true; 2 goals and 4 positives gives false.
        return !CommonUtils.isKidMode() &&
                !doNotShowAgainBool &&
                (positiveExperiences + goalsMet) >= 5 &&
                goalsMet >= 3;
    }

    /**
     * The last millisecond of the current day in the default time zone, used as the once-per-day
     * gate.
     */
    public final long getEndOfDayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }
}
