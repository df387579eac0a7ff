/*
 * Declares one abstract method, a, which takes a dm and returns nothing.
 */
package fit.messages;

public interface em {

    void a(dm r);
}
