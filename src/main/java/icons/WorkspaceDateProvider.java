/*
 * Reads the date from the licence registry singleton afresh on every call, so the value returned
 * always reflects the registry's current licence.
 */
package icons;

import java.util.Date;

/**
 * The date that the workspace stamps its components with: the expiry date of the licence in the
 * licence registry (null while there is none).
 */
class WorkspaceDateProvider implements DateProvider {
	WorkspaceDateProvider(WorkspaceController controller) {
	}

	public Date getDate() {
		return LicenseRegistry.getInstance().getExpiryDate();
	}
}
