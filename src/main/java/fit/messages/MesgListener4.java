package fit.messages;

/**
 * Callback that receives MesgEvent4 objects.
 */
public interface MesgListener4 {

   /**
    * @param mesg the received MesgEvent4
    */
   void onMesg(MesgEvent4 mesg);

}
