/*
 * Declares a constructor that takes a ProfileType and a FieldValue and has an empty body.
 */
package fit.messages;

public class FieldWriter {
   public FieldWriter(ProfileType type, FieldValue fieldValue) {
   }
}
