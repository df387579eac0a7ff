package fit.messages;

/**
 * Callback that receives AccelTempCalOffsetMesg objects.
 */
public interface MesgListener22 {

   /**
    * @param mesg the received AccelTempCalOffsetMesg
    */
   void onMesg(AccelTempCalOffsetMesg mesg);

}
