/*
 * Single-method callback interface that receives a SwingPathMesg through onMesg.
 */
package fit.messages;

public interface ActivityListener {
   void onMesg(SwingPathMesg swingPathMesg);
}
