/*
 * Declares an interface with no methods or fields of its own.
 */
package fit.messages;

public interface f3 {
}
