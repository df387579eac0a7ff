/*
 * Callback type whose single method, handle, receives a FileImportMessage.
 */
package fit.messages;

public interface FileImportHandler {

   void handle(FileImportMessage msg);
}
