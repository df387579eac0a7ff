/*
 * Interface with no methods; implementing it adds a type but no behaviour.
 */
package fit.messages;

public abstract interface MessageMarker
{
}
