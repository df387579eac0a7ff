/*
 * Single-method callback that receives a DebugSampleMesg through handle when invoked.
 */
package fit.messages;

public interface Callback4 {
    void handle(DebugSampleMesg debugSampleMesg);
}
