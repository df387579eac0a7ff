/*
 * Single-method callback interface that receives a Vector3CalMesg through onMesg.
 */
package fit.messages;

public interface EventListener4 {
   void onMesg(Vector3CalMesg vector3CalMesg);
}
