/*
 * Callback interface that receives one DescriptorFactory result through onResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(DescriptorFactory result);
}
