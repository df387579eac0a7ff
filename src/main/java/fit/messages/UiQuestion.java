/*
 * Describes the ui_question template, message 66, for an indexed question with text, a
 * QUESTION-typed kind, numeric bounds, units, decimal places and two group references, closed by
 * checksum and pad entries; the constructor wraps an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class UiQuestion extends Mesg {
   public static final Mesg uiQuestionMesg = new Mesg("ui_question", 66);

    public UiQuestion(Mesg m) {
        super(m);
    }
   static {
      Field2 f;

      f = new Field2("message_index", 254, 132, 1.0D, 0.0D, "", false, Profile.Type.MESSAGE_INDEX);
      uiQuestionMesg.fields.add(f);

      f = new Field2("text", 0, 7, 1.0D, 0.0D, "", false, Profile.Type.STRING);
      uiQuestionMesg.fields.add(f);

      f = new Field2("type", 1, 0, 1.0D, 0.0D, "", false, Profile.Type.QUESTION);
      uiQuestionMesg.fields.add(f);

      // min and max are both unsigned 32-bit with scale 1, so the bounds are stored as whole
      // numbers.
      f = new Field2("min", 2, 134, 1.0D, 0.0D, "", false, Profile.Type.UINT32);
      uiQuestionMesg.fields.add(f);

      f = new Field2("max", 3, 134, 1.0D, 0.0D, "", false, Profile.Type.UINT32);
      uiQuestionMesg.fields.add(f);

      f = new Field2("units", 4, 7, 1.0D, 0.0D, "", false, Profile.Type.STRING);
      uiQuestionMesg.fields.add(f);

      f = new Field2("decimals", 5, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      uiQuestionMesg.fields.add(f);

      // Both group fields are plain 16-bit numbers with no units or scaling.
      f = new Field2("response_option_group", 6, 132, 1.0D, 0.0D, "", false, Profile.Type.UINT16);
      uiQuestionMesg.fields.add(f);

      f = new Field2("response_bar_graph_group", 7, 132, 1.0D, 0.0D, "", false, Profile.Type.UINT16);
      uiQuestionMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      uiQuestionMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      uiQuestionMesg.fields.add(f);

   }
}
