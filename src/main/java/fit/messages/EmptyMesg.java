/*
 * BaseMesg subclass that declares no members and relies entirely on inherited behavior.
 */
package fit.messages;

public class EmptyMesg extends BaseMesg {
}
