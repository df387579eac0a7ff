/*
 * Declares one abstract method, a, which takes an e_2 and returns nothing.
 */
package fit.messages;

public interface f_2 {

    void a(e_2 g);
}
