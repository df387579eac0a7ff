/*
 * Single-method interface, so a lambda can handle each BridgeInterCalBinMesg passed to accept.
 */
package fit.messages;

public interface ChannelCallback {
	void accept(BridgeInterCalBinMesg message);
}
