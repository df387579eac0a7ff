/*
 * Declares one abstract method, a, which takes an e2 and returns nothing.
 */
package fit.messages;

public interface f2 {

    void a(e2 e);
}
