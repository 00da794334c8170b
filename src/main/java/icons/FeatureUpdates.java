/*
 * Checks installed optional features against a list of names by looking for one folder per name
 * under the application base directory.
 */
package icons;

import java.io.File;

/**
 * The on-demand features of the install: each lies in its own folder under "features" in the
 * application folder (see AppLocation).
 */
public final class FeatureUpdates {

	private FeatureUpdates() {
	}

	/** Whether every feature a licence key was issued with is installed. */
	public static boolean isCurrent(String[] features) {
		File folder = new File(AppLocation.getBaseDir(), "features");
		for (String feature : features) {
			// Names are trimmed and blank entries are skipped rather than failing the check, so an
			// empty array gives true.
			if (feature.trim().length() > 0 && !new File(folder, feature.trim()).isDirectory()) {
				return false;
			}
		}
		return true;
	}
}
