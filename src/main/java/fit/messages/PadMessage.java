/*
 * Declares a shared "pad" message template; no fields are added here.
 */
package fit.messages;

public class PadMessage extends Mesg{
 
   public static final Mesg padMessage = new Mesg("pad", 105);
   
   public PadMessage(Mesg mesg) {
      super(mesg);
   }
   
}
