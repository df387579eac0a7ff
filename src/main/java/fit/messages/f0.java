/*
 * Declares one abstract method, a, which takes an e0 and returns nothing.
 */
package fit.messages;

public interface f0 {

    void a(e0 s);
}
