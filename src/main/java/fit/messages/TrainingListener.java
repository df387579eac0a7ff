/*
 * Single-method callback interface that receives a TrainingMesg through onMesg.
 */
package fit.messages;

public interface TrainingListener {
   void onMesg(TrainingMesg trainingMesg);
}
