/*
 * Immutable holder of the connection settings, with protocol, host, port and user name all fixed
 * at construction and stored without validation.
 */
package icons;

/**
 * The settings a teamwork server connection was opened with (see ServerConnection.getSettings):
 * the server's protocol, host and port, and the user name logged in with.
 */
public class ServerConfig {
    private final String protocol;
    private final String host;
    /**
     * Integer rather than int, so that null can stand for the protocol's default port.
     */
    private final Integer port;
    private final String userName;

    /** protocol like "https://", or null for plain http; port null for the protocol's default. */
    public ServerConfig(String protocol, String host, Integer port, String userName) {
        // Stores each argument as given, nulls included; the getters return them unchanged.
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.userName = userName;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }

    public Integer getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }
}
