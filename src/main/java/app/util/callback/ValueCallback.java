/*
 * Single-method callback that accepts one value of type T; it can be given as a lambda.
 */
package app.util.callback;

@FunctionalInterface
public interface ValueCallback<T> {

    void accept(T t);
}
