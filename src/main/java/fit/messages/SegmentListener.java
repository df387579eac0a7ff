/*
 * Single-method callback interface that receives a BatSwingPathMesg through onMesg.
 */
package fit.messages;

public interface SegmentListener {
   void onMesg(BatSwingPathMesg batSwingPathMesg);
}
