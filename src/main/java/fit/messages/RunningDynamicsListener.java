/*
 * Single-method callback interface that receives a RunningDynamicsMesg through onMesg.
 */
package fit.messages;

public interface RunningDynamicsListener {
   void onMesg(RunningDynamicsMesg runningDynamicsMesg);
}
