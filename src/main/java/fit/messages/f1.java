/*
 * Declares one abstract method, a, which takes an e1 and returns nothing.
 */
package fit.messages;

public interface f1 {

    void a(e1 l);
}
