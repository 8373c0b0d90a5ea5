/*
 * Creates the shared "Wallet.API" PathCanvas once, when the class is first initialized, from a
 * builder and callbacks.
 */
package unnamed;

public abstract class WalletApiHolder {
    public static final PathCanvas walletApi;

    static {
        NullCallbacks callbacks = new NullCallbacks(29);
        ApiClientBuilder builder = new ApiClientBuilder(3);
        walletApi = new PathCanvas("Wallet.API", builder, callbacks);
    }
}
