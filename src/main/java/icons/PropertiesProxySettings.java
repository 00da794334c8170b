/*
 * Read-only ProxySettings backed by a Properties object: each getter reads one proxy_ key and
 * every setter does nothing, so the settings change only when the properties do.
 */
package icons;

import java.util.Properties;

class PropertiesProxySettings implements ProxySettings {
    final Properties properties;
    final LicenseServiceClient outer;

    PropertiesProxySettings(LicenseServiceClient outer, Properties properties) {
        this.outer = outer;
        this.properties = properties;
    }

    public String getProxyHost() {
        return properties.getProperty("proxy_host");
    }
    public void setProxyHost(String proxyHost) {
    }
    public int getProxyPort() {
        // Integer.parseInt throws NumberFormatException when proxy_port is missing or not a
        // number.
        return Integer.parseInt(properties.getProperty("proxy_port"));
    }
    public void setProxyPort(int proxyPort) {
    }
    public String getProxyUsername() {
        return properties.getProperty("proxy_username");
    }
    public void setProxyUsername(String proxyUsername) {
    }
    public String getProxyPassword() {
        return properties.getProperty("proxy_password");
    }
    public void setProxyPassword(String proxyPassword) {
    }
    public boolean isUseProxy() {
        // Boolean.valueOf is true only for "true" ignoring case; a missing key gives false.
        return Boolean.valueOf(
            properties.getProperty("proxy_use_proxy")).booleanValue();
    }
    public void setUseProxy(boolean useProxy) {
    }
    public boolean isNeedLogin() {
        return Boolean.valueOf(
            properties.getProperty("proxy_need_login")).booleanValue();
    }
    public void setNeedLogin(boolean needLogin) {
    }
}
