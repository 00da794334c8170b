/*
 * Single-method callback that picks a license key for an owner component, given the current
 * license state and a preferred key.
 */
package icons;

import java.awt.Component;

interface LicenseResolver {
    LicenseKey resolveLicense(Component owner, LicenseState state, LicenseKey preferredKey);
}
