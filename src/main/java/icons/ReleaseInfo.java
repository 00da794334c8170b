/*
 * Immutable holder of two strings set once by the constructor; it does no parsing or comparing of
 * versions.
 */
package icons;

/** A release that an update brings: its version and build number. */
public class ReleaseInfo {
    private final String version;
    private final String build;

    public ReleaseInfo(String version, String build) {
        this.version = version;
        this.build = build;
    }

    public String getVersion() {
        return version;
    }

    public String getBuild() {
        return build;
    }
}
