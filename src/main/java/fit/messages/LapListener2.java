/*
 * Single-method callback interface that receives a VideoMesg through onMesg.
 */
package fit.messages;

public interface LapListener2 {
   void onMesg(VideoMesg videoMesg);
}
