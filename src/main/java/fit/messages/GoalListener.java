/*
 * Single-method callback interface that receives a GoalMesg through onMesg.
 */
package fit.messages;

public interface GoalListener {
   void onMesg(GoalMesg goalMesg);
}
