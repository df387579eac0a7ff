/*
 * Memberless marker passed to SmartMessageHandler.handle; HandlerRequest implements it.
 */
package g.e.g.status;

public interface HandlerToken {
}
