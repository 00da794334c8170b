/*
 * A single yes-or-no test; true lets the licence dialog continue.
 */
package icons;

/**
 * A condition the licence dialog checks before going on (see LicenseDialog#verifyAccess).
 */
public interface AccessCheck {
    boolean isAllowed();
}
