package fit.messages;

/**
 * Callback that receives SpindleEnterCalModeMesg objects.
 */
public interface MesgListener82 {

   /**
    * @param mesg the received SpindleEnterCalModeMesg
    */
   void onMesg(SpindleEnterCalModeMesg mesg);

}
