/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package fit.messages;

public interface Tagged {
}
