/*
 * Single-method callback interface that receives a TrainingPlanMesg through onMesg.
 */
package fit.messages;

public interface DeviceInfoListener {
   void onMesg(TrainingPlanMesg trainingPlanMesg);
}
