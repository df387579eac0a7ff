/*
 * Declares one abstract method, a, which takes a dk and returns nothing.
 */
package fit.messages;

public interface ek {

    void a(dk s);
}
