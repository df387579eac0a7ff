/*
 * Single-method callback interface that receives a NeuralNetworkDataMesg through onMesg.
 */
package fit.messages;

public interface SportListener {
   void onMesg(NeuralNetworkDataMesg neuralNetworkDataMesg);
}
