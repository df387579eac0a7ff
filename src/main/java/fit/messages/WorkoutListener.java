/*
 * Single-method callback interface that receives a BikelightControllerAutoSettingsMesg through
 * onMesg.
 */
package fit.messages;

public interface WorkoutListener {
   void onMesg(BikelightControllerAutoSettingsMesg bikelightControllerAutoSettingsMesg);
}
