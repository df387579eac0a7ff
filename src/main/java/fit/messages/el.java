/*
 * Declares one abstract method, a, which takes a dl and returns nothing.
 */
package fit.messages;

public interface el {

    void a(dl e);
}
