/*
 * Single-method callback interface that receives a MetronomeSettingsMesg through onMesg.
 */
package fit.messages;

public interface CourseListener {
   void onMesg(MetronomeSettingsMesg metronomeSettingsMesg);
}
