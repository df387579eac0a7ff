package fit.messages;

/**
 * Callback that receives ShotDataMesg objects.
 */
public interface MesgListener72 {

   /**
    * @param mesg the received ShotDataMesg
    */
   void onMesg(ShotDataMesg mesg);

}
