/*
 * Abstract base that requires each subclass to report an int through count().
 */
package fit.messages;

public abstract class Countable {

    public abstract int count();
}
