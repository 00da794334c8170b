/*
 * One step of a file format upgrade. It reports the version it reaches and a log line, and
 * upgrades a file in place, into another file, or through an UpgraderWrapper.
 */
package icons;

import java.io.File;

/**
 * Upgrades project files to one newer format version.
 */
public interface DiagramUpgrader {

	/** The format version the upgrade leads to. */
	int getFormatVersion();

	/** A line saying what the upgrade changes, for the log. */
	String getUpgradeDescription();

	void upgradeInPlace(File file) throws Exception;

	void upgradeFile(File inFile, File outFile) throws Exception;

	void performUpgrade(UpgraderWrapper upgraderWrapper) throws Exception;
}
