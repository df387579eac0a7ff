package fit.messages;

/**
 * Callback that receives StrainTempCalOffsetMesg objects.
 */
public interface MesgListener92 {

   /**
    * @param mesg the received StrainTempCalOffsetMesg
    */
   void onMesg(StrainTempCalOffsetMesg mesg);

}
