/*
 * Bundles the given Network settings with a new ProgressInfo and a ClientConfig whose CacheConfig
 * uses ConfigHolder's cache directory and the value 16.
 */
package unnamed;

public final class NetworkClientHolder {
    public final ProgressInfo cache;
    public final ClientConfig clientConfig;
    public final Network settings;

    public NetworkClientHolder(final Network settings) {
        this.settings = settings;
        this.cache = new ProgressInfo();
        final ClientConfig clientConfig = new ClientConfig();
        clientConfig.cacheConfig = new CacheConfig(ConfigHolder.instance().getCacheDirectory(), 16);
        this.clientConfig = clientConfig;
    }
}
