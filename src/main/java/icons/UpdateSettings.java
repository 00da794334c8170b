/*
 * Holds the proxy settings given at construction, where null is allowed, beside a constant
 * download address. getDownloadAddress always returns that constant, whatever proxy was given.
 * Instances never change, as the only instance field is final.
 */
package icons;

/**
 * Where updates are fetched from: the update server's download address and the proxy to reach
 * it through (none when null). The update server is reached through the licence server stand-in
 * (HttpPoster), which refuses every request.
 */
public class UpdateSettings {
    public static final String DOWNLOAD_ADDRESS = "https://localhost/update/download";

    private final ProxySettings proxySettings;

    public UpdateSettings(ProxySettings proxySettings) {
        this.proxySettings = proxySettings;
    }

    public String getDownloadAddress() {
        return DOWNLOAD_ADDRESS;
    }

    public ProxySettings getProxySettings() {
        return proxySettings;
    }
}
