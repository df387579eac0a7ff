/*
 * Declares an empty interface that adds no methods or constants to the types that implement it.
 */
package app.kid.sleep;

public interface PromoMarker {

}
