package fit.messages;

/**
 * Callback that receives RespirationRateMesg objects.
 */
public interface MesgListener5 {

   /**
    * @param mesg the received RespirationRateMesg
    */
   void onMesg(RespirationRateMesg mesg);

}
