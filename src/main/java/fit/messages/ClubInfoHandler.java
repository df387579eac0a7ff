/*
 * Single-method handler that receives a ClubInfoMessage through handle when invoked.
 */
package fit.messages;

public interface ClubInfoHandler {
    void handle(ClubInfoMessage clubInfoMessage);
}
