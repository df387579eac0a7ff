/*
 * Declares one abstract method, a, which takes a dj and returns nothing.
 */
package fit.messages;

public interface ej {

    void a(dj data);
}
