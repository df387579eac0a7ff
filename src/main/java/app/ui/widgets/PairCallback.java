/*
 * Generic callback that receives two values at once, of types M and V.
 */
package app.ui.widgets;

public interface PairCallback<M, V> {
    void accept(M m, V v);
}
