/*
 * Empty marker interface; implementing it adds no methods to write.
 */
package fit.messages;

public interface MesgMarker {
}
