package fit.messages;

/**
 * Callback that receives MultisportLegMesg objects.
 */
public interface MesgListener32 {

   /**
    * @param mesg the received MultisportLegMesg
    */
   void onMesg(MultisportLegMesg mesg);

}
