/*
 * Holds two report output settings: the target folder and whether referenced files are copied
 * there. Both start unset, as null and false.
 */
package icons;

import java.io.File;

/** Where a report is written, and whether the files it refers to are copied next to it. */
public class OutputOptions {

	private File outputFolder;
	private boolean copyFiles;

	public File getOutputFolder() {
		return outputFolder;
	}

	public void setOutputFolder(File outputFolder) {
		this.outputFolder = outputFolder;
	}

	public boolean isCopyFiles() {
		return copyFiles;
	}

	public void setCopyFiles(boolean copyFiles) {
		this.copyFiles = copyFiles;
	}
}
