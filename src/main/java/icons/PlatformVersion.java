/*
 * Finds the major specification version of org.openide.windows by scanning every
 * META-INF/MANIFEST.MF this class's loader can see. The result is cached under the class lock, so
 * the scan runs at most once. Both platform checks derive from that cached value.
 */
package icons;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Tells which version of the NetBeans window system the program runs on, read from the
 * specification version of the org.openide.windows module. Modern platforms (window system 6 and
 * later) dock editors into named modes; legacy ones only open and close windows.
 */
public final class PlatformVersion {

    private static final String WINDOWS_MODULE = "org.openide.windows";
    private static final int MODERN_MAJOR = 6;

    /** Major specification version, 0 when it could not be read; read once. */
    private static int major = -1;

    private PlatformVersion() {
    }

    public static boolean isModernPlatform() {
        return getMajorVersion() >= MODERN_MAJOR;
    }

    public static boolean isLegacyPlatform() {
        int version = getMajorVersion();
        // The version > 0 test keeps an unreadable version from counting as legacy: 5 is legacy, 6
        // is modern, and 0 is neither.
        return version > 0 && version < MODERN_MAJOR;
    }

    public static synchronized int getMajorVersion() {
        if (major < 0) {
            major = readMajorVersion();
        }
        return major;
    }

    private static int readMajorVersion() {
        try {
            ClassLoader loader = PlatformVersion.class.getClassLoader();
            Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
            while (manifests.hasMoreElements()) {
                InputStream in = manifests.nextElement().openStream();
                try {
                    Attributes attributes = new Manifest(in).getMainAttributes();
                    if (WINDOWS_MODULE.equals(attributes.getValue("OpenIDE-Module"))) {
                        return parseMajor(attributes.getValue("OpenIDE-Module-Specification-Version"));
                    }
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            // Any failure while listing or reading manifests is logged and then treated as version
            // 0.
            ErrorLogger.log(e);
        }
        return 0;
    }

    static int parseMajor(String version) {
        if (version == null) {
            return 0;
        }
        int dot = version.indexOf('.');
        try {
            // Only the part before the first dot is parsed: "6.2.1" gives 6, "7" gives 7, and
            // "abc.1" gives 0.
            return Integer.parseInt((dot < 0 ? version : version.substring(0, dot)).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
