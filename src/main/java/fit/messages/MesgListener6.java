package fit.messages;

/**
 * Callback that receives MesgEvent6 objects.
 */
public interface MesgListener6 {

   /**
    * @param mesg the received MesgEvent6
    */
   void onMesg(MesgEvent6 mesg);

}
